/*
 * Gathers the styling for a picker field into one immutable value with a default for every
 * property, so callers can keep the defaults or override single values through the data class copy
 * function.
 */
package core.presentation.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Every text style defaults to 16 sp except the error style at 12 sp. Enabled and disabled states
 * each get their own background, border and text colors. The enabled border is transparent with
 * zero width by default.
 */
data class PickerFieldTheme(
    val titleTextStyle: TextStyle = TextStyle(
        color = coreCustomBlackColor,
        fontSize = 16.sp
    ),
    val textStyle: TextStyle = TextStyle(
        color = coreCustomBlackColor,
        fontSize = 16.sp
    ),
    val hintTextStyle: TextStyle = TextStyle(
        color = coreCustomGrayHintColor,
        fontSize = 16.sp
    ),
    val errorTextStyle: TextStyle = TextStyle(
        color = Color(0xFFD32F2F),
        fontSize = 12.sp
    ),
    val shape: CornerBasedShape = RoundedCornerShape(12.dp),
    val enabledBackgroundColor: Color = Color.White,
    val enabledBorderColor: Color = Color.Transparent,
    val enabledBorderWidth: Dp = 0.dp,
    val enabledTextColor: Color = coreCustomBlackColor,
    val hintTextColor: Color = coreCustomGrayHintColor,

    val disabledBackgroundColor: Color = Color.Transparent,
    val disabledBorderColor: Color = Color.White,
    val disabledTextColor: Color = Color.White
)
