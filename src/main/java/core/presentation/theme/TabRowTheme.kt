/*
 * Groups the default measurements, colors and text styles for a tab row into one immutable value,
 * so callers override single fields through named arguments or copy().
 */
package core.presentation.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Most selected and unselected pairs share the same defaults, so by default only the underline
 * color sets a selected tab apart: coreCustomBlackColor versus coreSecondaryColor.
 */
data class TabRowTheme(
    val tabHeight: Dp = 50.dp,
    val contentSpacing:Dp = 16.dp,
    // Background colors
    val selectedTabBackgroundColor: Color = coreSecondaryColor,
    val unselectedTabBackgroundColor: Color = coreSecondaryColor,
    // Text styles
    val selectedTabTitleTextStyle: TextStyle = TextStyle(color = Color.White, fontSize = 14.sp),
    val unselectedTabTitleTextStyle: TextStyle = TextStyle(color = Color.White, fontSize = 14.sp),
    // Tab name colors
    val selectedTabNameColor: Color = Color.White,
    val unselectedTabNameColor: Color = Color.White,
    // Tab line colors
    val selectedTabLineColor: Color = coreCustomBlackColor,
    val unselectedTabLineColor: Color = coreSecondaryColor,
    // Tab line heights
    val selectedTabLineHeight: Dp = 3.dp,
    val unselectedTabLineHeight: Dp = 3.dp,
    val startBrushWidth: Dp = 30.dp,
    val endBrushWidth: Dp = 30.dp
)
