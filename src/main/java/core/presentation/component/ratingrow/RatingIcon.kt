/*
 * Draws a single rating star by choosing one of two icon-and-tint pairs from isFilled. The caller
 * decides which stars are filled.
 */
package core.presentation.component.ratingrow

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/** One star of [RatingRow]: the filled icon and tint when [isFilled], else the unfilled ones. */
@Composable
fun RatingIcon(
    modifier: Modifier = Modifier,
    filledIcon: DrawableResource,
    filledIconTint: Color,
    unFilledIcon: DrawableResource,
    unFilledIconTint: Color,
    iconDescription: String,
    isFilled: Boolean,
) {
    // The icon and the tint switch on the same flag, so a filled icon never gets the unfilled
    // tint.
    Icon(
        painter = painterResource(if (isFilled) filledIcon else unFilledIcon),
        contentDescription = iconDescription,
        modifier = modifier,
        tint = if (isFilled) filledIconTint else unFilledIconTint
    )
}
