/*
 * Renders one cell of an OTP input: a bordered, clickable box that shows the entered character, or
 * a small dot when empty and unfocused. Colors, sizes and shape come from the otpView entry of the
 * component theme. The error state takes priority over focus for border and text colors, and it
 * also feeds rememberShakeOffset to move the cell sideways.
 */
package core.presentation.component.otpview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import core.presentation.theme.AppTheme
import core.presentation.theme.LocalComponentTheme
import org.jetbrains.compose.ui.tooling.preview.Preview

@Composable
fun OtpDigit(
    modifier: Modifier,
    value: String,
    isError: Boolean,
    isFocused: Boolean,
    onDigitClick: () -> Unit = {},
) {
    val otpViewStyle = LocalComponentTheme.current.otpView
    // The returned number is applied as dp on the x axis, so the cell moves sideways while its
    // size and border stay the same.
    val animatedOffset = rememberShakeOffset(isError)
    // Error is checked first, so a focused digit in error still gets the error border.
    val borderColor = when {
        isError -> otpViewStyle.errorBorderColor
        isFocused -> otpViewStyle.focusedBorderColor
        else -> otpViewStyle.unfocusedBorderColor
    }
    // Copying the theme style keeps its other fields and overrides only color, size, weight and
    // alignment.
    val digitTextStyle = otpViewStyle.textStyle.copy(
        color = if (isError) otpViewStyle.errorTextColor else otpViewStyle.textColor,
        fontSize = 25.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
    val digitModifier = modifier
        .offset(x = animatedOffset.dp)
        .alpha(1f)
        .width(otpViewStyle.digitWidth)
        .height(otpViewStyle.digitHeight)
        .background(Color.Transparent, otpViewStyle.shape)
        .border(otpViewStyle.borderWidth, borderColor, otpViewStyle.shape)
        .clickable { onDigitClick() }
    Box(modifier = digitModifier, contentAlignment = Alignment.Center) {
        // A focused empty digit shows nothing inside, leaving only the focused border.
        if (value.isNotEmpty()) {
            Text(text = value, style = digitTextStyle)
        } else if (!isFocused) {
            // Empty, unfocused digits show a placeholder dot
            DotShape(color = otpViewStyle.dotColor, size = otpViewStyle.dotSize)
        }
    }
}

/**
 * A corner of 50 percent turns the square into a circle, for example 8dp across by default.
 */
@Composable
fun DotShape(color: Color = Color.Gray, size: Dp = 8.dp) {
    Box(
        modifier = Modifier
            .size(size)
            .background(color, RoundedCornerShape(50))
    )
}

@Preview
@Composable
fun OtpDigitPreview() {
    AppTheme {
    }
}
