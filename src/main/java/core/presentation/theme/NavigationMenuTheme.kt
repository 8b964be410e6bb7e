/*
 * Padding and spacing for a navigation menu in its collapsed and expanded states.
 */
package core.presentation.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * With the defaults, the two states differ only in horizontal padding: 8 dp collapsed and 16 dp
 * expanded.
 */
data class NavigationMenuTheme(
    val collapsedHorizontalPadding: Dp = 8.dp,
    val collapsedVerticalPadding: Dp = 16.dp,
    val collapsedHeaderItemSpacing: Dp = 24.dp,
    val collapsedItemsSpacing: Dp = 8.dp,
    val expandedHorizontalPadding: Dp = 16.dp,
    val expandedVerticalPadding: Dp = 16.dp,
    val expandedHeaderItemSpacing: Dp = 24.dp,
    val expandedItemsSpacing: Dp = 8.dp,
)
