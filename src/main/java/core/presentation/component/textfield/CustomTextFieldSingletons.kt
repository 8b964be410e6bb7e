package core.presentation.component.textfield

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import global.deveng.deveng_core.generated.resources.Res
import global.deveng.deveng_core.generated.resources.shared_ic_password_invisible
import org.jetbrains.compose.resources.painterResource

/**
 * Each lambda here captures nothing, so one shared instance serves every call and its identity
 * stays the same across recompositions, which lets callers receiving it as a parameter skip work.
 */
@Suppress("ktlint", "detekt", "UNCHECKED_CAST")
internal object ComposableSingletonsCustomTextFieldKt {
  internal val `lambda$2107175604`: @Composable () -> Unit = {
          CustomTextField(value = "test", onValueChange = {  }, errorMessage =
              "Error message")
      }

  internal val `lambda$649152716`: @Composable () -> Unit = {
          CustomTextField(value = "test", onValueChange = {  })
      }

  internal val `lambda$-181372779`: @Composable () -> Unit = {
          // The icon slot takes the shared lambda instead of an inline one, keeping the argument
          // the same object between recompositions.
          CustomTextField(value = "test", onValueChange = {  }, trailingSlot = `lambda$-2095799095`)
      }

  internal val `lambda$-2095799095`: @Composable () -> Unit = {
          Icon(painter =
              painterResource(Res.drawable.shared_ic_password_invisible), contentDescription = "")
      }

  internal val `lambda$-811563395`: @Composable () -> Unit = {
          CustomTextField(value = "test", onValueChange = {  }, errorMessage = "Error message",
              trailingSlot = `lambda$-526854967`)
      }

  internal val `lambda$-526854967`: @Composable () -> Unit = {
          Icon(painter =
              painterResource(Res.drawable.shared_ic_password_invisible), contentDescription = "")
      }
}
