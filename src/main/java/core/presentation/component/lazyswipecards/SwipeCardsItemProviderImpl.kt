/*
 * Builds a generic provider from the swipe-card intervals and passes item count, composition, keys
 * and content types straight through to it. On top of that it handles swipes, using
 * SwipeCardsState as shared state. onSwiping reports drag progress with a direction. onSwiped
 * resolves the selected card, records the swipe in the state, fires the callbacks and then
 * advances the selection.
 */
package core.presentation.component.lazyswipecards

import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.runtime.Composable

internal class SwipeCardsItemProviderImpl(
    val intervals: IntervalList<SwipeCardsIntervalContent>,
    val onSwiped: ((Any, SwipeDirection) -> Unit)?,
    val onSwiping: ((Float, Float, SwipeDirection) -> Unit)?,
    val isEndless: Boolean,
    val state: SwipeCardsState,
    val onAllItemsConsumed: () -> Unit,
    val onSwipeLeft: ((Any) -> Unit),
    val onSwipeRight: ((Any) -> Unit),
) : SwipeCardsItemProvider {

    private val lazyItems = createLazyLayoutItemProvider(intervals) { interval, index ->
        interval.item(index)
    }

    override val itemCount: Int get() = lazyItems.itemCount

    @Composable
    override fun Item(index: Int, key: Any) {
        lazyItems.Item(index, key)
    }

    override fun getKey(index: Int): Any = lazyItems.getKey(index)

    override fun getContentType(index: Int): Any? = lazyItems.getContentType(index)

    override fun onSwiping(offset: Float, ratio: Float) {
        onSwiping?.invoke(offset, ratio, getSwipeDirection(offset))
    }

    override fun onSwiped(targetOffset: Float): Boolean {
        val currentIndex = state.selectedItemIndex
        // In endless mode the index wraps: with 4 items, selected index 9 maps to 1. In
        // non-endless mode an index past the end returns false, and nothing is recorded or
        // reported.
        val actualIndex = when {
            isEndless -> currentIndex % itemCount
            currentIndex < itemCount -> currentIndex
            else -> return false
        }

        val key = getKey(actualIndex)
        val intervalForIndex = intervals[actualIndex]
        // onSwiped receives the underlying list element, while onSwipeLeft and onSwipeRight
        // receive only the key.
        val itemForIndex = intervalForIndex.value.list[actualIndex - intervalForIndex.startIndex]
        val direction = getSwipeDirection(targetOffset)

        // The swipe is recorded in the state before any callback runs, and the selection advances
        // only after all callbacks have run.
        state.pushSwipe(key, direction)
        onSwiped?.invoke(itemForIndex, direction)

        when (direction) {
            SwipeDirection.LEFT -> onSwipeLeft(key)
            SwipeDirection.RIGHT -> onSwipeRight(key)
        }

        state.selectNextItem()
        // This check only triggers on the swipe that consumes the last card; any later swipe
        // returns false at the index check above.
        if (!isEndless && state.selectedItemIndex >= itemCount) {
            onAllItemsConsumed()
        }

        return true
    }
}
