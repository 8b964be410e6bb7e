package core.presentation.component.navigationmenu.expanded

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import core.presentation.theme.ComponentTheme
import core.presentation.theme.LocalComponentTheme
import org.jetbrains.compose.resources.DrawableResource

/**
 * Displays the vertical navigation menu in the **expanded** state.
 *
 * This component renders an optional [leadingSlot] above a vertical
 * list of navigation items. Each item is rendered using [NavigationMenuContentItemExpanded],
 * with text, style, icon, tint, and description provided via builder callbacks:
 *
 * - [itemText] → the text to display for the item
 * - [itemTextStyle] → the [TextStyle] to apply to the text
 * - [itemIcon] → the [DrawableResource] representing the icon
 * - [itemIconTint] → the tint [Color] applied to the icon
 * - [itemIconDescription] → the accessibility content description for the icon
 *
 * The component also manages selection visuals via [isItemSelected], applying either
 * [itemSelectedBackgroundColor] or [itemUnselectedBackgroundColor].
 *
 * Optional [trailingSlot] is pinned at the bottom, below a divider.
 *
 * Styling values are taken from [ComponentTheme.navigationMenu].
 *
 * @param width The total width of the expanded menu.
 * @param itemSelectedBackgroundColor Background color for selected navigation items.
 * @param itemUnselectedBackgroundColor Background color for unselected navigation items.
 * @param leadingSlot Optional composable rendered above the item list.
 * @param trailingSlot Optional composable rendered at the bottom.
 * @param horizontalDividerColor Color applied to dividers between slots.
 * @param itemList The list of navigation items to render.
 * @param isItemSelected Returns true if the given item corresponds to the current selection.
 * @param itemText Returns the display label for a given item.
 * @param itemTextStyle Returns the text style for a given item.
 * @param itemIcon Returns the [DrawableResource] used for the item's icon.
 * @param itemIconTint Returns the tint color for the item's icon.
 * @param itemIconDescription Returns the accessibility content description for the item's icon.
 * @param onItemClick Callback invoked with the selected item when tapped.
 */
@Composable
fun <T> NavigationMenuContentExpanded(
    width: Dp,
    itemSelectedBackgroundColor: Color,
    itemUnselectedBackgroundColor: Color,
    leadingSlot: @Composable (() -> Unit)? = null,
    trailingSlot: @Composable (() -> Unit)? = null,
    horizontalDividerColor: Color,
    itemList: List<T>,
    isItemSelected: (T) -> Boolean,
    itemText: @Composable (T) -> String,
    itemTextStyle: @Composable (T) -> TextStyle,
    itemIcon: (T) -> DrawableResource,
    itemIconTint: (T) -> Color,
    itemIconDescription: @Composable (T) -> String,
    onItemClick: (T) -> Unit
) {
    // All paddings and spacings come from the current component theme, so changing the theme
    // restyles every expanded menu.
    val navigationMenuTheme = LocalComponentTheme.current.navigationMenu

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .width(width)
            .padding(horizontal = navigationMenuTheme.expandedHorizontalPadding, vertical = navigationMenuTheme.expandedVerticalPadding),
        verticalArrangement = Arrangement.spacedBy(navigationMenuTheme.expandedHeaderItemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The leading divider appears only together with a leading slot, so a null slot leaves no
        // stray line at the top.
        if (leadingSlot != null) {
            leadingSlot()

            HorizontalDivider(
                thickness = 1.dp,
                color = horizontalDividerColor
            )
        }

        // The inner column uses its own spacing so item gaps differ from the outer header-to-item
        // gap.
        Column(
            verticalArrangement = Arrangement.spacedBy(navigationMenuTheme.expandedItemsSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Items render in list order; an empty list leaves only the slots, dividers and
            // spacer. Duplicate items share the same remember keys but still render separately.
            itemList.forEach { item ->
                val isSelected = isItemSelected(item)
                // Text, style and description are read in composition because their builders are
                // composable, for example to resolve string resources.
                val text = itemText(item)
                val textStyle = itemTextStyle(item)
                val icon = itemIcon(item)
                val tint = itemIconTint(item)
                val description = itemIconDescription(item)
                // Selection only picks between the two supplied colors here; isSelected is also
                // passed down for the item's own visuals.
                val backgroundColor = if (isSelected) itemSelectedBackgroundColor else itemUnselectedBackgroundColor

                // Remembering per item and onItemClick keeps the same lambda instance across
                // recompositions, so the item is not handed a new onClick each time; a changed
                // onItemClick rebuilds it.
                val itemClick = remember(item, onItemClick) {
                    { onItemClick(item) }
                }

                NavigationMenuContentItemExpanded(
                    text = text,
                    textStyle = textStyle,
                    icon = icon,
                    iconTint = tint,
                    iconDescription = description,
                    isSelected = isSelected,
                    backgroundColor = backgroundColor,
                    onClick = itemClick
                )
            }
        }

        // The weight(1F) spacer absorbs all height left over inside fillMaxHeight, which pushes
        // the divider and trailing slot to the bottom; without it they would sit directly under
        // the last item.
        Spacer(modifier = Modifier.weight(1F)) //content height takes the min required space, so we add a spacer to take the remaining space before trailing slot

        // This divider is drawn even when trailingSlot is null, so the menu always ends with a
        // bottom divider.
        HorizontalDivider(
            thickness = 1.dp,
            color = horizontalDividerColor
        )

        if (trailingSlot != null) {
            trailingSlot()
        }
    }
}
