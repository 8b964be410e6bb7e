/*
 * Holds chip spacing and start and end brush widths, defaulting to 10, 30 and 30 dp.
 */
package core.presentation.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ChipsMenuTheme(
    val spaceBetweenItems: Dp = 10.dp,
    val startBrushWidth: Dp = 30.dp,
    val endBrushWidth: Dp = 30.dp,
)
