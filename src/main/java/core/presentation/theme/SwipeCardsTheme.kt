/*
 * Sizes and colours for the swipe-card action buttons and for the negative and positive highlights
 * shown while swiping.
 */
package core.presentation.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The action buttons default to 56 dp white circles with a 4 dp shadow.
 */
data class SwipeCardsTheme(
    val buttonSize: Dp = 56.dp,
    val buttonIconTint: Color = coreCustomBlackColor,
    val buttonBackgroundColor: Color = Color.White,
    val buttonShadowElevation: Dp = 4.dp,
    val negativeSwipeHighlightColor: Color = Color(0xFFE53935),
    val positiveSwipeHighlightColor: Color = Color(0xFF43A047),
    val swipeHighlightIconTintBlend: Float = 1f,
)
