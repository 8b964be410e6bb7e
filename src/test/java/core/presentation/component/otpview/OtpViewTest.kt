/*
 * Hosts OtpView with its digits and letter flag in snapshot state and types into its single
 * editable field, found by its set-text action. Typed digits must show as cell text. Input that
 * would overflow the four cells, or that holds a disallowed character, is dropped whole. With
 * letters allowed, input is uppercased.
 */
package core.presentation.component.otpview

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import core.presentation.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OtpViewTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun typedDigitsFillTheCellsAndTooLongOrDisallowedInputIsDropped() {
        var code by mutableStateOf("")
        var allowLetters by mutableStateOf(false)
        compose.setContent {
            AppTheme {
                OtpView(otpDigits = code, onDigitChanged = { code = it }, otpSize = OtpSize.FOUR, allowLetters = allowLetters)
            }
        }
        val field = compose.onNode(hasSetTextAction())
        field.performTextInput("12")
        compose.onNodeWithText("1").assertExists()
        compose.onNodeWithText("2").assertExists()
        // "a" is refused while letters are off, and "345" would make five characters for
        // OtpSize.FOUR, so the whole input is dropped rather than cut to "1234", leaving "12".
        field.performTextInput("a")
        field.performTextInput("345")
        assertEquals("12", code)

        // Clears the code and allows letters; waitForIdle lets OtpView recompose before the next
        // input.
        code = ""
        allowLetters = true
        compose.waitForIdle()
        field.performTextInput("a1b")
        // Letters come back uppercased, so "a1b" becomes "A1B".
        assertEquals("A1B", code)
        compose.onNodeWithText("B").assertExists()
        // "-" is neither digit nor letter, so it is refused and the code stays "A1B".
        field.performTextInput("-")
        assertEquals("A1B", code)
    }
}
