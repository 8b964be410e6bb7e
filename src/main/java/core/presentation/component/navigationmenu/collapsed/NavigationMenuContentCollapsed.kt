/*
 * Renders a collapsed vertical navigation rail for any item type T, taking padding and spacing
 * from the navigation menu component theme. The caller supplies lambdas that give each item its
 * icon, tint, description and selection state. The column stacks an optional leading slot, the
 * item icons, a flexible spacer, a bottom divider and an optional trailing slot. Each click is
 * passed back through onItemClick with its item.
 */
package core.presentation.component.navigationmenu.collapsed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import core.presentation.theme.LocalComponentTheme
import org.jetbrains.compose.resources.DrawableResource

@Composable
fun <T> NavigationMenuContentCollapsed(
    width: Dp,
    itemSelectedBackgroundColor: Color,
    itemUnselectedBackgroundColor: Color,
    horizontalDividerColor: Color,
    leadingSlot: (@Composable () -> Unit)? = null,
    trailingSlot: (@Composable () -> Unit)? = null,
    itemList: List<T>,
    isItemSelected: (T) -> Boolean,
    itemIcon: (T) -> DrawableResource,
    itemIconTint: (T) -> Color,
    itemIconDescription: @Composable (T) -> String,
    onItemClick: (T) -> Unit
) {
    val theme = LocalComponentTheme.current.navigationMenu

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .width(width = width)
            .padding(horizontal = theme.collapsedHorizontalPadding, vertical = theme.collapsedVerticalPadding),
        verticalArrangement = Arrangement.spacedBy(theme.collapsedHeaderItemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top divider appears only when a leading slot is given, so the items then sit
        // directly under the padding.
        leadingSlot?.let { slot ->
            slot()
            HorizontalDivider(thickness = 1.dp, color = horizontalDividerColor)
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(theme.collapsedItemsSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Selection is read once per item and drives both the background color and the
            // isSelected flag, so the two always agree.
            itemList.forEach { item ->
               val isSelected = isItemSelected(item)

                // The click lambda is remembered with onItemClick and item as keys, so a new
                // instance is built only when one of them changes.
                NavigationMenuContentItemCollapsed(
                    iconDrawable = itemIcon(item),
                    iconTint = itemIconTint(item),
                    iconDescription = itemIconDescription(item),
                    backgroundColor = if (isSelected) itemSelectedBackgroundColor else itemUnselectedBackgroundColor,
                    isSelected = isSelected,
                    onClick = remember(onItemClick, item) {
                        { onItemClick(item) }
                    }
                )
            }
        }

        // With the column filling the full height, this weighted spacer takes all leftover space
        // and pushes the bottom divider and trailing slot to the bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        // Unlike the top divider, this one is always drawn, even when there is no trailing slot.
        HorizontalDivider(thickness = 1.dp, color = horizontalDividerColor)

        trailingSlot?.invoke()
    }

}
