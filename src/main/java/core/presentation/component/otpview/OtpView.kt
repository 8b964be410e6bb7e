/*
 * Renders a one-time-code entry as a row of character boxes, backed by a single invisible text
 * field that receives all keyboard input. Tapping any box focuses that hidden field and shows the
 * soft keyboard. Edited text is filtered, uppercased when letters are allowed, and passed to
 * onDigitChanged. The caller must pass that value back in as otpDigits, because the view holds no
 * text state of its own.
 */
package core.presentation.component.otpview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import core.presentation.component.textfield.CustomTextField
import core.presentation.theme.AppTheme
import core.presentation.theme.LocalComponentTheme
import core.util.EMPTY
import org.jetbrains.compose.ui.tooling.preview.Preview

@Composable
fun OtpView(
    modifier: Modifier = Modifier,
    otpDigits: String,
    isError: Boolean = false,
    onDigitChanged: (String) -> Unit,
    otpSize: OtpSize = OtpSize.SIX,
    textStyle: TextStyle? = null,
    requestFocusOnFirstDisplay: Boolean = true,
    allowLetters: Boolean = false
) {
    val otpViewTheme = LocalComponentTheme.current.otpView
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on Unit, so this runs only when the view first enters composition. A later change to
    // requestFocusOnFirstDisplay does not run it again.
    LaunchedEffect(Unit) {
        if (requestFocusOnFirstDisplay) {
            focusRequester.requestFocus()
        }
    }

    val focusManager = LocalFocusManager.current
    // Re-runs on every change to otpDigits. Once the text fills every box, focus is cleared so no
    // further input is taken until a box is tapped.
    LaunchedEffect(otpDigits) {
        if (otpDigits.length == otpSize.size) {
            focusManager.clearFocus()
        }
    }

    Column(modifier = modifier) {
        Row(horizontalArrangement = Arrangement.spacedBy(space = otpViewTheme.digitSpacing)) {
            // The box whose index equals the current length is marked focused. With "12" entered,
            // index 2 is highlighted. When the text is full, no index matches, so no box is
            // highlighted.
            repeat(otpSize.size) { index ->
                val digit = otpDigits.getOrNull(index)?.toString() ?: String.EMPTY
                OtpDigit(
                    modifier = Modifier.weight(1f),
                    value = digit,
                    isError = isError,
                    isFocused = index == otpDigits.length,
                    onDigitClick = {
                        focusRequester.requestFocus()
                        keyboardController?.show()
                    }
                )
            }
        }

        // Invisible input field that receives the typed characters for the digit boxes above.
        CustomTextField(
            containerModifier =
                Modifier
                    .size(1.dp)
                    .alpha(0F)
                    .focusRequester(focusRequester)
                    .pointerInput(Unit) {},
            value = otpDigits,
            textFieldModifier = Modifier.size(1.dp).alpha(0F),
            textStyle = textStyle,
            keyboardType = if (allowLetters) KeyboardType.Text else KeyboardType.Number,
            maxLength = otpSize.size,
            containerColor = Color.Transparent,
            isBorderActive = false,
            onValueChange = {
                val isAllowedCharacter = if (allowLetters) ::isAllowedLetter else ::isAllowedDigit
                if (it.length <= otpSize.size && it.all { char -> isAllowedCharacter(char) }) {
                    // The whole edit is dropped if it is too long or contains any rejected
                    // character, so an invalid paste leaves the old value unchanged. When letters
                    // are allowed, lowercase letters are uppercased, so "a1" becomes "A1".
                    val result = if (allowLetters) it.map { char ->
                        if (char.isLetter()) char.uppercaseChar()
                        else char
                    }.joinToString("")
                    else it
                    onDigitChanged(result)
                }
            }
        )
    }
}

@Preview
@Composable
fun OtpViewPreview() {
    AppTheme {
        // Local state here closes the loop that OtpView expects from its caller, so typing in the
        // preview updates the boxes.
        var text by remember { mutableStateOf(value = "") }
        OtpView(
            otpDigits = text,
            onDigitChanged = { text = it }
        )
    }
}
