package core.presentation.component.textfield

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import global.deveng.deveng_core.generated.resources.Res
import global.deveng.deveng_core.generated.resources.shared_ic_password_invisible
import org.jetbrains.compose.resources.painterResource

/**
 * Each lambda here captures nothing, so one shared instance serves every call and its identity
 * stays the same across recompositions, which lets callers receiving it as a parameter skip work.
 */
@Suppress("ktlint", "detekt", "UNCHECKED_CAST")
internal object `ComposableSingletons$CustomTextFieldKt` {
  /**
   * The first argument is the fixed key that identifies this lambda's group in the composition;
   * the boolean marks it as not tracked for changes.
   */
  internal val `lambda$2107175604`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(2107175604, false) { it: Composer, index: Int ->
        if (!it.shouldExecute((index and 3) != 2, index and 1)) {
          // Skipping must still advance the composer past this group so the remaining slots line
          // up with the previous composition.
          it.skipToGroupEnd()
        } else {
          CustomTextField(value = "test", onValueChange = {  }, errorMessage =
              "Error message")
        }
      } as Function2<Composer, Int, Unit>

  internal val `lambda$649152716`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(649152716, false) { it: Composer, index: Int ->
        if (!it.shouldExecute((index and 3) != 2, index and 1)) {
          it.skipToGroupEnd()
        } else {
          CustomTextField(value = "test", onValueChange = {  })
        }
      } as Function2<Composer, Int, Unit>

  internal val `lambda$-181372779`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-181372779, false) { it: Composer, index: Int ->
        if (!it.shouldExecute((index and 3) != 2, index and 1)) {
          it.skipToGroupEnd()
        } else {
          // The icon slot takes the shared lambda instead of an inline one, keeping the argument
          // the same object between recompositions.
          CustomTextField(value = "test", onValueChange = {  }, trailingIcon = `lambda$-2095799095`)
        }
      } as Function2<Composer, Int, Unit>

  internal val `lambda$-2095799095`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-2095799095, false) { it: Composer, index: Int ->
        if (!it.shouldExecute((index and 3) != 2, index and 1)) {
          it.skipToGroupEnd()
        } else {
          Icon(painter =
              painterResource(Res.drawable.shared_ic_password_invisible), contentDescription = "")
        }
      } as Function2<Composer, Int, Unit>

  internal val `lambda$-811563395`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-811563395, false) { it: Composer, index: Int ->
        if (!it.shouldExecute((index and 3) != 2, index and 1)) {
          it.skipToGroupEnd()
        } else {
          CustomTextField(value = "test", onValueChange = {  }, errorMessage = "Error message",
              trailingIcon = `lambda$-526854967`)
        }
      } as Function2<Composer, Int, Unit>

  internal val `lambda$-526854967`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-526854967, false) { it: Composer, index: Int ->
        if (!it.shouldExecute((index and 3) != 2, index and 1)) {
          it.skipToGroupEnd()
        } else {
          Icon(painter =
              painterResource(Res.drawable.shared_ic_password_invisible), contentDescription = "")
        }
      } as Function2<Composer, Int, Unit>
}
