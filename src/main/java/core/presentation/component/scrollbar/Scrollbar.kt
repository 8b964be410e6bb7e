package core.presentation.component.scrollbar

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Draws a vertical track and a thumb at the right edge, sized and placed from [state]. */
fun Modifier.scrollbarWithScrollState(
    state: ScrollState,
    scrollBarTrackColor: Color,
    scrollBarThumbColor: Color,
    width: Dp = 4.dp,
): Modifier = drawWithContent {
    drawContent()
    // Nothing is drawn when there is nothing to scroll (maxValue 0). The upper bound also excludes
    // Int.MAX_VALUE, the value held before measurement.
    if (state.maxValue in 1 until Int.MAX_VALUE) {
        val barWidth = width.toPx()
        val x = size.width - barWidth
        // The thumb's share of the track equals the viewport over the total content. A 400px view
        // with maxValue 600 gives 400*400/1000 = 160px.
        val thumbHeight = size.height * size.height / (size.height + state.maxValue)
        // At value 300 of 600, the thumb top sits at (400-160)*300/600 = 120px.
        val thumbTop = (size.height - thumbHeight) * state.value / state.maxValue
        drawRect(scrollBarTrackColor, Offset(x, 0f), Size(barWidth, size.height))
        drawRect(scrollBarThumbColor, Offset(x, thumbTop), Size(barWidth, thumbHeight))
    }
}

/**
 * Draws a thumb at the right edge of a lazy list, between [topPadding] and [bottomPadding], sized by
 * the share of items in view and placed by the first visible one.
 */
fun Modifier.scrollbarWithLazyListState(
    state: LazyListState,
    width: Dp,
    color: Color,
    topPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp,
): Modifier = drawWithContent {
    drawContent()
    val info = state.layoutInfo
    val total = info.totalItemsCount
    val visible = info.visibleItemsInfo.size
    // The thumb is hidden when the list is empty or every item is in view.
    if (total > 0 && visible < total) {
        val top = topPadding.toPx()
        val trackHeight = size.height - top - bottomPadding.toPx()
        // Item counts stand in for pixels. With 5 of 20 items visible, the thumb is a quarter of
        // the track.
        val thumbTop = top + trackHeight * state.firstVisibleItemIndex / total
        drawRect(color, Offset(size.width - width.toPx(), thumbTop), Size(width.toPx(), trackHeight * visible / total))
    }
}
