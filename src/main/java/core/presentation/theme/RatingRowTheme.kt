/*
 * Gathers the settings for a row of rating icons: size, filled and unfilled drawables with their
 * tints, a description, and three animation values.
 */
package core.presentation.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource

/**
 * Both icons and the description default to null, while the two tints default to core color
 * constants and the size to 45 dp.
 */
data class RatingRowTheme(
    val iconSize: Dp = 45.dp,
    val filledIcon: DrawableResource? = null,
    val filledIconTint: Color = coreCustomAmberYellow,
    val unFilledIcon: DrawableResource? = null,
    val unFilledIconTint: Color = coreCustomGrayHintColor,
    val iconDescription: String? = null,
    val animationScale: Float = 1.2f,
    val animationDampingRatio: Float = 0.5f,
    val animationStiffness: Float = 9000f
)
