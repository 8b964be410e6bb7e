/*
 * Colours, text styles and shape for a drop-down field and its menu, including the outline colour
 * that changes with focus and the menu's scroll bar.
 */
package core.presentation.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The border turns primary-coloured when focused and stays grey otherwise. The scroll bar track is
 * the hint grey at 20 percent alpha, lighter than the 30 percent divider, and isScrollBarVisible
 * can hide the bar entirely.
 */
data class CustomDropDownMenuTheme(
    val titleColor: Color = coreCustomBlackColor,
    val backgroundColor: Color = Color.White,
    val dropDownMenuBackgroundColor: Color = Color.White,
    val textColor: Color = coreCustomBlackColor,
    val hintTextColor: Color = coreCustomGrayHintColor,
    val unfocusedBorderColor: Color = coreCustomGrayHintColor,
    val focusedBorderColor: Color = corePrimaryColor,
    val dividerColor: Color = coreCustomGrayHintColor.copy(alpha = 0.3f),
    val scrollBarColor: Color = coreCustomGrayHintColor,
    val scrollBarTrackColor: Color = coreCustomGrayHintColor.copy(alpha = 0.2f),
    val isScrollBarVisible: Boolean = true,
    val fieldTextStyle: TextStyle = TextStyle(fontSize = 16.sp),
    val menuItemTextStyle: TextStyle = TextStyle(fontSize = 16.sp),
    val shape: CornerBasedShape = RoundedCornerShape(12.dp),
)
