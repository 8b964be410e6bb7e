package core.presentation.component.tabrow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import core.presentation.theme.AppTheme
import core.presentation.theme.LocalComponentTheme
import core.util.ifTrue
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * A customizable, reusable TabRow component for switching between different views or content sections.
 *
 * This component features:
 * - Fixed (equal width) or scrollable layouts.
 * - Support for selected/unselected indicators and advanced appearance customization.
 * - Optional gradient brushes (fading edges) to indicate scrollable content overflow.
 *
 * @param modifier The [Modifier] to be applied to the outer container Column.
 * @param tabs The complete list of items representing the tabs.
 * @param selectedTab The item currently selected in the tab row.
 * @param tabTitle Lambda to extract and map the display name for each tab item.
 * @param tabHeight Height of each tab item. Defaults to provider value.
 * @param contentSpacing Vertical space between the tab row and the [content] composable.
 * @param selectedTabBackgroundColor Background color for the selected tab item.
 * @param unSelectedTabBackgroundColor Background color for unselected tab items.
 * @param selectedTabTitleTextStyle Defines the appearance of a selected tab item's text.
 * @param unSelectedTabTitleTextStyle Defines the appearance of an unselected tab item's text.
 * @param selectedTabNameColor dynamic text color when an tab is selected.
 * @param unSelectedTabNameColor dynamic text color when an tab is unSelected.
 * @param selectedTabLineColor Color of the underline indicator for the selected tab.
 * @param unSelectedTabLineColor Color of the underline for non-selected tab items (use [Color.Transparent] to hide).
 * @param selectedTabLineHeight Thickness of the selected tab underline.
 * @param unSelectedTabLineHeight Thickness of the unselected tab underline.
 * @param startBrushWidth Width of the fading gradient visible when the row can scroll backward. Defaults to provider value.
 * @param endBrushWidth Width of the fading gradient visible when the row can scroll forward. Defaults to provider value.
 * @param isSelectedTabLineVisible Toggle for showing the active indicator underline.
 * @param isStartBrushVisible Toggle for enabling the start scrolling gradient mask.
 * @param isEndBrushVisible Toggle for enabling the end scrolling gradient mask.
 * @param layoutStyle Defines how the tabs are displayed (e.g., fixed equal width or scrollable). A null value is treated as fixed.
 * @param onClickTabItem Lambda triggered when a user taps a tab item.
 * @param content Composable area displayed below the tab row, typically the content associated with the selected tab.
 */
@Composable
fun <T> TabRow(
    modifier: Modifier = Modifier,
    tabs: List<T>,
    selectedTab: T,
    tabTitle: @Composable (T) -> String,
    tabHeight: Dp? = null,
    contentSpacing: Dp? = null,
    selectedTabBackgroundColor: Color? = null,
    unSelectedTabBackgroundColor: Color? = null,
    selectedTabTitleTextStyle: TextStyle? = null,
    unSelectedTabTitleTextStyle: TextStyle? = null,
    selectedTabNameColor: Color? = null,
    unSelectedTabNameColor: Color? = null,
    selectedTabLineColor: Color? = null,
    unSelectedTabLineColor: Color? = null,
    selectedTabLineHeight: Dp? = null,
    unSelectedTabLineHeight: Dp? = null,
    startBrushWidth: Dp? = null,
    endBrushWidth: Dp? = null,
    isSelectedTabLineVisible: Boolean = true,
    isStartBrushVisible: Boolean = true,
    isEndBrushVisible: Boolean = true,
    layoutStyle: LayoutStyle? = LayoutStyle.FIXED,
    onClickTabItem: (T) -> Unit,
    content: @Composable (T) -> Unit
) {
    // Fetch global theme defaults from the CompositionLocal
    val tabRowTheme = LocalComponentTheme.current.tabRow

    // Resolve all component parameters: use provided value or fall back to global theme default
    val resolvedTabHeight = tabHeight ?: tabRowTheme.tabHeight
    // Each parameter left null falls back to the matching field of the tabRow entry in
    // LocalComponentTheme. An explicit value, even a transparent color or 0.dp, is used as given.
    val resolvedContentSpacing = contentSpacing ?: tabRowTheme.contentSpacing
    val resolvedSelectedTabBackgroundColor = selectedTabBackgroundColor ?:tabRowTheme.selectedTabBackgroundColor
    val resolvedUnselectedTabBackgroundColor = unSelectedTabBackgroundColor ?:tabRowTheme.unselectedTabBackgroundColor
    val resolvedSelectedTabTitleTextStyle = selectedTabTitleTextStyle ?:tabRowTheme.selectedTabTitleTextStyle
    val resolvedUnselectedTabTitleTextStyle = unSelectedTabTitleTextStyle ?:tabRowTheme.unselectedTabTitleTextStyle
    val resolvedSelectedTabNameColor = selectedTabNameColor ?:tabRowTheme.selectedTabNameColor
    val resolvedUnselectedTabNameColor = unSelectedTabNameColor ?:tabRowTheme.unselectedTabNameColor
    val resolvedSelectedTabLineColor = selectedTabLineColor ?:tabRowTheme.selectedTabLineColor
    val resolvedUnselectedTabLineColor = unSelectedTabLineColor ?:tabRowTheme.unselectedTabLineColor
    val resolvedSelectedTabLineHeight = selectedTabLineHeight ?:tabRowTheme.selectedTabLineHeight
    val resolvedUnselectedTabLineHeight = unSelectedTabLineHeight ?:tabRowTheme.unselectedTabLineHeight
    val resolvedStartBrushWidth = startBrushWidth ?: tabRowTheme.startBrushWidth
    val resolvedEndBrushWidth = endBrushWidth ?: tabRowTheme.endBrushWidth

    // A null layoutStyle is not SCROLLABLE, so it falls back to fixed equal widths, as the doc
    // describes.
    val isScrollable = layoutStyle == LayoutStyle.SCROLLABLE
    val lazyRowState = rememberLazyListState()

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LazyRow(
            state = lazyRowState,
            modifier = Modifier
                .fillMaxWidth()
                .ifTrue(isScrollable) {
                    // Offscreen compositing is needed for the DstIn gradients below: without a
                    // separate layer, DstIn would cut into whatever sits behind the row and not
                    // just the tab content, so the fade would show as a hole in place of a blend.
                    graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                        .drawWithContent {
                            drawContent()
                            // Draw a scrim on the start edge if content can scroll backward
                            if (isStartBrushVisible && lazyRowState.canScrollBackward) {
                                // DstIn keeps content in proportion to the brush alpha. The
                                // gradient runs from startBrushWidth back to 0, so the content is
                                // fully kept at that width and fully transparent at the very start
                                // edge.
                                drawRect(
                                    brush = Brush.horizontalGradient(
                                        colors = listOf(Color.Black, Color.Transparent),
                                        startX = resolvedStartBrushWidth.toPx(),
                                        endX = 0f,
                                    ),
                                    blendMode = BlendMode.DstIn,
                                )
                            }
                            // Draw a scrim on the end edge if content can scroll forward
                            if (isEndBrushVisible && lazyRowState.canScrollForward) {
                                // With a width of 360px and an end brush of 48dp at density 2, the
                                // fade covers 264px..360px. It goes from opaque at 264 to
                                // transparent at the right edge.
                                val endX = size.width
                                drawRect(
                                    brush = Brush.horizontalGradient(
                                        colors = listOf(Color.Black, Color.Transparent),
                                        startX = endX - resolvedEndBrushWidth.toPx(),
                                        endX = endX,
                                    ),
                                    blendMode = BlendMode.DstIn,
                                )
                            }
                        }
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Tabs are added one at a time through item, not through items(tabs), so each tab is
            // added with no key. Its slot is tied to its position in the list.
            tabs.forEach { tab ->
                val isSelected = tab == selectedTab
                val tabBackgroundColor =
                    if (isSelected) resolvedSelectedTabBackgroundColor else resolvedUnselectedTabBackgroundColor
                val tabTextStyle =
                    if (isSelected) resolvedSelectedTabTitleTextStyle else resolvedUnselectedTabTitleTextStyle
                val tabLineColor =
                    if (isSelected) resolvedSelectedTabLineColor else resolvedUnselectedTabLineColor
                val tabLineHeight =
                    if (isSelected) resolvedSelectedTabLineHeight else resolvedUnselectedTabLineHeight


                item {
                    // Unselected tabs always take the line branch, and the line is hidden only by
                    // the color or height their resolved style gives. isSelectedTabLineVisible
                    // only hides the selected tab's indicator.
                    val shouldDrawLine = (isSelected && isSelectedTabLineVisible) || !isSelected

                    Box(
                        modifier = Modifier
                            .height(resolvedTabHeight)
                            .ifTrue(!isScrollable) { fillParentMaxWidth(1f / tabs.size) }
                            .background(tabBackgroundColor)
                            .clickable { onClickTabItem(tab) },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = tabTitle(tab),
                            style = tabTextStyle.copy(
                                color = if (isSelected) resolvedSelectedTabNameColor else resolvedUnselectedTabNameColor
                            ),
                            modifier = Modifier
                                .ifTrue(isScrollable) { padding(horizontal = 16.dp) },
                            textAlign = TextAlign.Center,
                        )

                        if (shouldDrawLine) {
                            // This overlay matches the tab's size without changing it, so the line
                            // lies on the bottom edge on top of the background and does not push
                            // the title upward.
                            Box(
                                modifier = Modifier.matchParentSize(),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(tabLineHeight)
                                        .background(tabLineColor)
                                        .align(Alignment.BottomCenter)
                                )
                            }
                        }
                    }
                }
            }
        }

        // A zero or negative spacing adds no Spacer, so the content sits directly under the row.
        if (resolvedContentSpacing > 0.dp) {
            Spacer(modifier = Modifier.height(resolvedContentSpacing))
        }

        // The content always gets selectedTab, even when it is not in tabs.
        content(selectedTab)
    }
}


@Preview
@Composable
fun TabRowPreview() {
    AppTheme {
        val categories = listOf("All", "Android", "iOS", "Web")
        // This holds the selection locally so the preview can switch tabs on click. TabRow itself
        // keeps no selection state.
        var selectedCategory by remember { mutableStateOf(categories[0]) }

        TabRow(
            tabs = categories,
            selectedTab = selectedCategory,
            onClickTabItem = { selectedCategory = it },
            tabTitle = { it },
        ) { selectedCategory ->
            when (selectedCategory) {
                "All" -> "123"
                "Android" -> "456"
                "iOS" -> "6753"
                else -> ""
            }
        }
    }
}
