package core.presentation.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Defines the theme for the WheelDatePicker.
 *
 * This data class holds all customizable UI properties for the date picker,
 * such as colors and text styles.
 */
data class WheelDatePickerTheme(
    val trailingIconTint: Color = coreCustomBlackColor,

    // Dialog Colors
    val dialogContainerColor: Color = Color.White,
    val dialogContentColor: Color = coreCustomBlackColor,

    // Text Styles
    val selectedItemTextStyle: TextStyle = TextStyle(color = coreCustomBlackColor, fontSize = 18.sp),
    val unselectedItemTextStyle: TextStyle = TextStyle(color = coreCustomGrayHintColor, fontSize = 14.sp),
    val labelTextStyle: TextStyle = TextStyle(color = coreCustomGrayHintColor, fontSize = 12.sp),

    // Line Color for the selector
    val selectorLineColor: Color = coreCustomGrayHintColor.copy(alpha = 0.5f),

    // Button Colors
    val confirmButtonTextColor: Color = corePrimaryColor,
    val dismissButtonTextColor: Color = corePrimaryColor,
)
