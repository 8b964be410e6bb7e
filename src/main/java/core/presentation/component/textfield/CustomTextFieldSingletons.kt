/*
 * Holds ready-made composable lambdas that render CustomTextField in fixed states: plain, with an
 * error message, with a trailing icon, and with both. Each passes the text "test" and an empty
 * change handler, so typing never changes the shown value.
 */
package core.presentation.component.textfield

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import global.deveng.deveng_core.generated.resources.Res
import global.deveng.deveng_core.generated.resources.shared_ic_password_invisible
import org.jetbrains.compose.resources.painterResource

@Suppress("ktlint", "detekt", "UNCHECKED_CAST")
internal object CustomTextFieldSingletons {
  internal val fieldWithError: @Composable () -> Unit = {
          CustomTextField(value = "test", onValueChange = {  }, errorMessage =
              "Error message")
      }

  internal val plainField: @Composable () -> Unit = {
          CustomTextField(value = "test", onValueChange = {  })
      }

  /**
   * trailingIcon is read only when this lambda runs, after the object has finished initializing,
   * so declaring it further down is fine.
   */
  internal val fieldWithTrailingIcon: @Composable () -> Unit = {
          CustomTextField(value = "test", onValueChange = {  }, trailingSlot = trailingIcon)
      }

  internal val trailingIcon: @Composable () -> Unit = {
          Icon(painter =
              painterResource(Res.drawable.shared_ic_password_invisible), contentDescription = "")
      }

  /**
   * Uses its own icon lambda, errorFieldTrailingIcon, which is also resolved only when this lambda
   * runs.
   */
  internal val fieldWithErrorAndTrailingIcon: @Composable () -> Unit = {
          CustomTextField(value = "test", onValueChange = {  }, errorMessage = "Error message",
              trailingSlot = errorFieldTrailingIcon)
      }

  internal val errorFieldTrailingIcon: @Composable () -> Unit = {
          Icon(painter =
              painterResource(Res.drawable.shared_ic_password_invisible), contentDescription = "")
      }
}
