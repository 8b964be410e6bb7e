/*
 * Groups the colors and dimensions for progress indicator bars, defaulting filled bars to the
 * primary color and the others to the gray hint color.
 */
package core.presentation.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ProgressIndicatorBarsTheme(
    val filledIndicatorColor: Color = corePrimaryColor,
    val defaultIndicatorColor: Color = coreCustomGrayHintColor,
    val indicatorHeight: Dp = 8.dp,
    val indicatorSpacing: Dp = 3.dp,
    val indicatorCornerRadius: Dp = 3.dp
)
