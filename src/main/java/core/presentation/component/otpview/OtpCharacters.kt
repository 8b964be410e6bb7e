package core.presentation.component.otpview

/** Whether [char] may be typed into a digits-only [OtpView]. */
fun isAllowedDigit(char: Char): Boolean = char in '0'..'9'

/** Whether [char] may be typed into an [OtpView] that allows letters: a letter or a digit. */
fun isAllowedLetter(char: Char): Boolean = char.isLetter() || isAllowedDigit(char)
