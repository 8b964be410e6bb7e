/*
 * Drives CustomTextField through the Compose test rule under Robolectric and checks both what
 * shows on screen and what reaches its callbacks. Each test keeps the value in state that
 * onValueChange writes, so typed text appears only once the field recomposes with it, as a caller
 * hoisting the value would. The first test covers the title, hint, error, n/max counter,
 * max-length cutoff and IME done action. The second covers the password mask toggle, and the third
 * an inline suffix that is drawn after the text but kept out of the value.
 */
package core.presentation.component.textfield

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.input.KeyboardType
import core.presentation.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomTextFieldTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun typingShowsTitleHintCountAndErrorUpToMaxLengthAndDoneClearsFocus() {
        // Created outside setContent so the test body can read it, while each write from
        // onValueChange recomposes the field with the new text.
        var value by mutableStateOf("")
        var done = 0
        var focusCleared = 0
        compose.setContent {
            AppTheme {
                CustomTextField(
                    textFieldModifier = Modifier.testTag("field"),
                    value = value,
                    hint = "Your name",
                    title = "Name",
                    maxLength = 5,
                    isTextCharCountVisible = true,
                    errorMessage = "Required",
                    onDone = { done++ },
                    onFocusCleared = { focusCleared++ },
                    onValueChange = { value = it },
                )
            }
        }
        compose.onNodeWithText("Name").assertExists()
        compose.onNodeWithText("Required").assertExists()
        compose.onNodeWithText("Your name").assertExists()
        // The counter reads current length over maxLength, so it starts at 0/5 and shows 3/5 after
        // typing abc.
        compose.onNodeWithText("0/5").assertExists()
        compose.onNodeWithTag("field").performTextInput("abc")
        compose.onNodeWithText("3/5").assertExists()
        // "abcdef" would pass maxLength: the whole change is dropped
        compose.onNodeWithTag("field").performTextInput("def")
        assertEquals("abc", value)
        // One IME action is expected to call onDone and onFocusCleared exactly once each.
        compose.onNodeWithTag("field").performImeAction()
        assertEquals(1, done)
        assertEquals(1, focusCleared)
    }

    @Test
    fun passwordIsMaskedUntilTheToggleShowsIt() {
        compose.setContent {
            // Kept inside the composition so the toggle callback, which receives the new
            // visibility, changes what the field shows.
            var visible by remember { mutableStateOf(false) }
            AppTheme {
                CustomTextField(
                    textFieldModifier = Modifier.testTag("field"),
                    value = "abc",
                    keyboardType = KeyboardType.Password,
                    isPasswordVisible = visible,
                    onPasswordToggleClick = { visible = it },
                    onValueChange = {},
                )
            }
        }
        // While masked, the field shows one bullet per character of abc, and the toggle's content
        // description switches from Show password to Hide password after each click.
        compose.onNodeWithTag("field").assertTextEquals("\u2022\u2022\u2022")
        compose.onNodeWithContentDescription("Show password").performClick()
        compose.onNodeWithTag("field").assertTextEquals("abc")
        compose.onNodeWithContentDescription("Hide password").performClick()
        compose.onNodeWithTag("field").assertTextEquals("\u2022\u2022\u2022")
    }

    @Test
    fun inlineSuffixFollowsTheTextOnlyOnceThereIsText() {
        var value by mutableStateOf("")
        compose.setContent {
            AppTheme {
                CustomTextField(
                    textFieldModifier = Modifier.testTag("field"),
                    value = value,
                    inlineSuffix = ".com",
                    onValueChange = { value = it },
                )
            }
        }
        compose.onNodeWithTag("field").assertTextEquals("")
        compose.onNodeWithTag("field").performTextInput("google")
        // The suffix belongs to the displayed text only, so the value passed to onValueChange
        // stays google.
        compose.onNodeWithTag("field").assertTextEquals("google.com")
        assertEquals("google", value)
    }
}
