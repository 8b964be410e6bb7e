/*
 * Draws a chip: a text label inside a rounded, clickable surface, with an optional leading icon
 * and an optional count badge. Every styling argument left null falls back to the chip values in
 * LocalComponentTheme. The isSelected flag then picks between the selected and unselected values
 * for background, border, text colour and icon tint. Clicks go through a debounced clickable with
 * no ripple. The three previews wrap the chip in AppTheme to show its plain, selected and icon
 * forms.
 */
package core.presentation.component.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import org.jetbrains.compose.ui.tooling.preview.Preview

import core.presentation.component.RoundedSurface
import core.presentation.theme.AppTheme
import core.presentation.theme.LocalComponentTheme
import core.util.debouncedCombinedClickable
import global.deveng.deveng_core.generated.resources.Res
import global.deveng.deveng_core.generated.resources.back_icon

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

@Composable
fun ChipItem(
    modifier: Modifier = Modifier,
    text: String,
    leadingIcon: DrawableResource? = null,
    leadingIconModifier: Modifier = Modifier,
    leadingIconContentDescription: String? = null,
    isSelected: Boolean = false,
    onClick: (() -> Unit)? = null,
    count: Int? = null,
    isCountSectionVisible: Boolean = false,
    selectedBackgroundColor: Color? = null,
    unselectedBackgroundColor: Color? = null,
    selectedBorderStroke: BorderStroke? = null,
    unselectedBorderStroke: BorderStroke? = null,
    shape: CornerBasedShape? = null,
    horizontalPadding: Dp? = null,
    verticalPadding: Dp? = null,
    contentSpacing: Dp? = null,
    textStyle: TextStyle? = null,
    selectedTextColor: Color? = null,
    unselectedTextColor: Color? = null,
    selectedLeadingIconTint: Color? = null,
    unselectedLeadingIconTint: Color? = null,
    countSectionBackgroundColor: Color? = null,
    countSectionTextColor: Color? = null,
    countSectionTextStyle: TextStyle? = null,
    countSectionHeight: Dp? = null,
    countSectionWidth: Dp? = null,
    countSectionShape: CornerBasedShape? = null
) {
    // This is read from the composition at this point, so a theme provided higher up changes every
    // style the caller leaves unset.
    val chipTheme = LocalComponentTheme.current.chipItem

    // Resolve all parameters with theme defaults
    val resolvedSelectedBackgroundColor = selectedBackgroundColor ?: chipTheme.selectedBackgroundColor
    val resolvedUnselectedBackgroundColor = unselectedBackgroundColor ?: chipTheme.unselectedBackgroundColor
    val resolvedSelectedBorderStroke = selectedBorderStroke ?: chipTheme.selectedBorderStroke
    val resolvedUnselectedBorderStroke = unselectedBorderStroke ?: chipTheme.unselectedBorderStroke
    val resolvedShape = shape ?: chipTheme.shape
    val resolvedHorizontalPadding = horizontalPadding ?: chipTheme.horizontalPadding
    val resolvedVerticalPadding = verticalPadding ?: chipTheme.verticalPadding
    val resolvedContentSpacing = contentSpacing ?: chipTheme.contentSpacing
    val resolvedTextStyle = textStyle ?: chipTheme.textStyle
    val resolvedSelectedTextColor = selectedTextColor ?: chipTheme.selectedTextColor
    val resolvedUnselectedTextColor = unselectedTextColor ?: chipTheme.unselectedTextColor
    val resolvedSelectedLeadingIconTint = selectedLeadingIconTint ?: chipTheme.selectedLeadingIconTint
    val resolvedUnselectedLeadingIconTint = unselectedLeadingIconTint ?: chipTheme.unselectedLeadingIconTint
    // The count section values are resolved even when the badge is hidden; they are only used if
    // isCountSectionVisible is true.
    val resolvedCountSectionBackgroundColor = countSectionBackgroundColor
        ?: chipTheme.countSectionBackgroundColor
    val resolvedCountSectionTextColor = countSectionTextColor
        ?: chipTheme.countSectionTextColor
    val resolvedCountSectionTextStyle = countSectionTextStyle
        ?: chipTheme.countSectionTextStyle
    val resolvedCountSectionHeight = countSectionHeight ?: chipTheme.countSectionHeight
    val resolvedCountSectionWidth = countSectionWidth ?: chipTheme.countSectionWidth
    val resolvedCountSectionShape = countSectionShape ?: chipTheme.countSectionShape

    // Selection switches only these four values. Shape, padding, spacing, text style and the whole
    // count section look the same in both states.
    val backgroundColor = if (isSelected) resolvedSelectedBackgroundColor else resolvedUnselectedBackgroundColor
    val textColor = if (isSelected) resolvedSelectedTextColor else resolvedUnselectedTextColor
    val leadingIconTint = if (isSelected) resolvedSelectedLeadingIconTint else resolvedUnselectedLeadingIconTint
    val border = if (isSelected) resolvedSelectedBorderStroke else resolvedUnselectedBorderStroke

    // With no drawable, leadingIconModifier and leadingIconContentDescription have no effect,
    // because the Icon is never composed.
    val leadingIconVisible = leadingIcon != null

    // One resolved shape both clips the modifier chain and is passed to RoundedSurface. The click
    // lambda is remembered with onClick as its key, so the wrapper is rebuilt only when the caller
    // passes a different onClick. With a null onClick the chip is still clickable, but a click
    // does nothing.
    RoundedSurface(
        modifier = modifier
            .clip(resolvedShape)
            .debouncedCombinedClickable(
                showRipple = false,
                onClick = remember(onClick) { { onClick?.invoke() } }
            ),
        borderStroke = border,
        color = backgroundColor,
        shape = resolvedShape
    ) {
        // The padding sits inside the surface. spacedBy puts the content spacing only between the
        // children that are composed, so a chip with no icon and no badge gets no extra gap next
        // to its text.
        Row(
            modifier = Modifier.padding(
                horizontal = resolvedHorizontalPadding,
                vertical = resolvedVerticalPadding
            ),
            horizontalArrangement = Arrangement.spacedBy(resolvedContentSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (leadingIconVisible) {
                Icon(
                    painter = painterResource(leadingIcon),
                    contentDescription = leadingIconContentDescription,
                    modifier = leadingIconModifier,
                    tint = leadingIconTint
                )
            }

            Text(
                text = text,
                style = resolvedTextStyle.copy(color = textColor)
            )

            // Only this flag decides whether the badge is shown, whatever count holds. The badge
            // is a box with a fixed height and width, and the count text is centred in it rather
            // than sizing the box.
            if (isCountSectionVisible) {
                Box(
                    modifier = Modifier.height(resolvedCountSectionHeight)
                        .width(resolvedCountSectionWidth)
                        .clip(resolvedCountSectionShape)
                        .background(resolvedCountSectionBackgroundColor)
                ) {
                    // The count is shown as plain digits, so a count of 12 draws "12". The badge
                    // uses its own text style and colour, separate from the label.
                    Text(
                        text = count.toString(),
                        modifier = Modifier.align(Alignment.Center),
                        style = resolvedCountSectionTextStyle.copy(
                            color = resolvedCountSectionTextColor
                        )
                    )
                }
            }
        }
    }
}

/**
 * Uses only the text argument, so every style comes from the theme in its unselected state.
 */
@Preview
@Composable
fun ChipPreview() {
    AppTheme {
        ChipItem(
            text = "Chip Item",
        )
    }
}

/**
 * Same chip, but with isSelected true, so the selected background, border and text colour are
 * used.
 */
@Preview
@Composable
fun ChipSelectedPreview() {
    AppTheme {
        ChipItem(
            text = "Chip Item",
            isSelected = true
        )
    }
}

/**
 * Adds a drawable, so the icon row is composed and the icon takes the selected tint because
 * isSelected is true.
 */
@Preview
@Composable
fun ChipWithIconPreview() {
    AppTheme {
        ChipItem(
            text = "Chip Item",
            isSelected = true,
            leadingIcon = Res.drawable.back_icon
        )
    }
}
