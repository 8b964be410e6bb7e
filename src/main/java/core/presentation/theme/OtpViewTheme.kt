/*
 * Look of a one-time-code entry row: the text, the border colours for focus and error, the dot
 * size, and the size, spacing, border and shape of each digit box.
 */
package core.presentation.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * errorTextColor and errorBorderColor default to the same value. The shape is typed as a general
 * Shape, unlike the CornerBasedShape fields in the other themes.
 */
data class OtpViewTheme(
    val textStyle: TextStyle = TextStyle(fontSize = 20.sp),
    val textColor: Color = coreCustomBlackColor,
    val errorTextColor: Color = Color(0xFFD32F2F),
    val focusedBorderColor: Color = corePrimaryColor,
    val unfocusedBorderColor: Color = coreCustomGrayHintColor,
    val errorBorderColor: Color = Color(0xFFD32F2F),
    val dotColor: Color = coreCustomGrayHintColor,
    val dotSize: Dp = 8.dp,
    val digitWidth: Dp = 44.dp,
    val digitHeight: Dp = 52.dp,
    val digitSpacing: Dp = 8.dp,
    val borderWidth: Dp = 1.dp,
    val shape: Shape = RoundedCornerShape(8.dp),
)
