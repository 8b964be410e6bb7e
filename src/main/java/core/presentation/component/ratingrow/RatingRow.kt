/*
 * Draws a row of maxRating tappable icons. Icons up to the current rating are filled and the rest
 * are unfilled. A tap sets the rating to that icon's position, or clears it to zero if that
 * position is already the rating, and then reports the new value through onRatingChanged. Size and
 * animation parameters left null fall back to the ratingRow entry of LocalComponentTheme. Each
 * icon keeps its own flag that drives a spring scale animation: a tap raises the flag, and the
 * finished listener lowers it again.
 */
package core.presentation.component.ratingrow

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

import core.presentation.theme.LocalComponentTheme
import core.presentation.theme.coreCustomAmberYellow
import core.presentation.theme.coreCustomGrayHintColor

import global.deveng.deveng_core.generated.resources.Res
import global.deveng.deveng_core.generated.resources.shared_content_dest_icon_star
import global.deveng.deveng_core.generated.resources.shared_ic_star_filled
import global.deveng.deveng_core.generated.resources.shared_ic_star_unfilled

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun RatingRow(
    modifier: Modifier = Modifier,
    maxRating: Int = 5,
    initialRating: Int = 0,
    iconSize: Dp? = null,
    horizontalSpacing: Dp? = null,
    isEditable: Boolean = true,
    filledIcon: DrawableResource = Res.drawable.shared_ic_star_filled,
    filledIconTint: Color = coreCustomAmberYellow,
    unFilledIcon: DrawableResource = Res.drawable.shared_ic_star_unfilled,
    unFilledIconTint: Color = coreCustomGrayHintColor,
    iconDescription: String = stringResource(Res.string.shared_content_dest_icon_star),
    animationScale: Float? = null,
    animationDampingRatio: Float? = null,
    animationStiffness: Float? = null,
    onRatingChanged: (Int) -> Unit
) {
    // Only the size and the three spring values have theme fallbacks. A null horizontalSpacing
    // instead falls back to Arrangement.Start.
    val ratingRowTheme = LocalComponentTheme.current.ratingRow
    val usedIconSize = iconSize ?: ratingRowTheme.iconSize
    val usedAnimationScale = animationScale ?: ratingRowTheme.animationScale
    val usedAnimationDampingRatio = animationDampingRatio ?: ratingRowTheme.animationDampingRatio
    val usedAnimationStiffness = animationStiffness ?: ratingRowTheme.animationStiffness

    // One interaction source is shared by every icon's clickable, and indication is null on each,
    // so taps draw no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // remember has no key, so initialRating is read only on first composition and later changes to
    // it do not reset the rating. No range check is made: an initialRating above maxRating fills
    // every icon.
    var rating by remember { mutableIntStateOf(initialRating) }
    val arrangement =
        horizontalSpacing?.let { Arrangement.spacedBy(it) } ?: Arrangement.Start

    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // For a maxRating below 1 the range is empty and no icons are drawn.
        for (i in 1..maxRating) {
            // Each icon has its own animate flag, so only the tapped icon pulses.
            var animate by remember { mutableStateOf(false) }
            val scale by animateFloatAsState(
                targetValue = if (animate) usedAnimationScale else 1f,
                animationSpec = spring(
                    dampingRatio = usedAnimationDampingRatio,
                    stiffness = usedAnimationStiffness
                ),
                finishedListener = {
                    if (it == usedAnimationScale) {
                        // The flag is lowered only when the spring settles at the raised scale.
                        // The target then returns to 1f and the icon springs back, so one tap
                        // gives a grow-and-return pulse.
                        animate = false
                    }
                }
            )

            // With rating 3 and maxRating 5, icons 1 to 3 are filled and 4 to 5 are unfilled.
            // Tapping icon 3 again sets the rating to 0, and tapping icon 4 sets it to 4.
            val isFilled = i <= rating
            // weight(1f) splits the row width equally between icons. The whole cell is the tap
            // target, and it is disabled when isEditable is false.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            animate = true
                            rating = if (rating == i) 0 else i  // Toggle functionality
                            onRatingChanged(rating)
                        },
                        enabled = isEditable
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The icon box has a fixed size and is scaled about its centre by graphicsLayer,
                // so the pulse changes only drawing and never the row layout.
                Box(
                    modifier = Modifier
                        .size(usedIconSize)
                        .fillMaxSize()
                        .graphicsLayer(
                            scaleX = scale,
                            scaleY = scale,
                            transformOrigin = TransformOrigin(0.5f, 0.5f)
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // RatingIcon chooses between the filled and unfilled icon and tint from
                    // isFilled.
                    RatingIcon(
                        modifier = Modifier.fillMaxSize(),
                        filledIcon = filledIcon,
                        filledIconTint = filledIconTint,
                        unFilledIcon = unFilledIcon,
                        unFilledIconTint = unFilledIconTint,
                        iconDescription = iconDescription,
                        isFilled = isFilled
                    )
                }
            }
        }
    }
}
