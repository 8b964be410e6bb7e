/*
 * Bundles the default look of a custom text field as one immutable value: text styles for its
 * title, character count, input, hint and error message, plus its container shape, border, colours
 * and a border flag.
 */
package core.presentation.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Every parameter has a default, so callers can override only the values they need, or call copy()
 * on an instance. The default border is zero width and transparent even though isBorderActive
 * defaults to true. Error text is 12 sp while the other styles are 16 sp. Disabled and read-only
 * text share the gray hint colour.
 */
data class CustomTextFieldTheme(
    val titleTextStyle: TextStyle = TextStyle(color = coreCustomBlackColor, fontSize = 16.sp),
    val charCountTextStyle: TextStyle = TextStyle(color = coreCustomGrayHintColor, fontSize = 16.sp),
    val textStyle: TextStyle = TextStyle(color = coreCustomBlackColor, fontSize = 16.sp),
    val hintTextStyle: TextStyle = TextStyle(color = coreCustomGrayHintColor, fontSize = 16.sp),
    val errorTextStyle: TextStyle = TextStyle(color = Color(0xFFD32F2F), fontSize = 12.sp),
    val containerShape: CornerBasedShape = RoundedCornerShape(12.dp),
    val borderStroke: BorderStroke = BorderStroke(0.dp, Color.Transparent),
    val containerColor: Color = Color.White,
    val disabledContainerColor: Color = Color.White,
    val textColor: Color = coreCustomBlackColor,
    val disabledTextColor: Color = coreCustomGrayHintColor,
    val readOnlyTextColor: Color = coreCustomGrayHintColor,
    val cursorColor: Color = coreCustomBlackColor,
    val isBorderActive: Boolean = true
)
