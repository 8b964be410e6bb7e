package core.presentation.component.lazyswipecards

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.MutableIntervalList
import androidx.compose.runtime.Composable

/** Receiver of the [SwipeCards] content: the cards and the swipe listeners. */
interface SwipeCardsScope {

    /** Adds a card for each of [items]; [key] gives each card a stable key. */
    fun <T : Any> items(
        items: List<T>,
        key: ((item: T) -> Any)? = null,
        itemContent: @Composable (item: T) -> Unit,
    )

    /** [listener] receives the swiped item and the side it went to. */
    fun onSwiped(listener: (item: Any, direction: SwipeDirection) -> Unit)

    /** [listener] receives the top card's offset, its ratio and the side it leans to. */
    fun onSwiping(listener: (offset: Float, ratio: Float, direction: SwipeDirection) -> Unit)
}

/** One [SwipeCardsScope.items] block. */
internal class SwipeCardsIntervalContent(
    val list: List<Any>,
    override val key: ((index: Int) -> Any)?,
    val item: @Composable (index: Int) -> Unit,
) : LazyLayoutIntervalContent.Interval

/**
 * Collects the blocks and listeners while the content lambda runs.
 */
internal class SwipeCardsScopeImpl : SwipeCardsScope {
    val intervals = MutableIntervalList<SwipeCardsIntervalContent>()
    var onSwiped: ((Any, SwipeDirection) -> Unit)? = null
    var onSwiping: ((Float, Float, SwipeDirection) -> Unit)? = null

    override fun <T : Any> items(
        items: List<T>,
        key: ((item: T) -> Any)?,
        itemContent: @Composable (item: T) -> Unit,
    ) {
        // Each call appends one block of items.size cards. The index given to key and item is
        // local to the block, since both index into items.
        intervals.addInterval(
            items.size,
            SwipeCardsIntervalContent(
                list = items,
                key = key?.let { { index -> it(items[index]) } },
                item = { index -> itemContent(items[index]) },
            ),
        )
    }

    override fun onSwiped(listener: (item: Any, direction: SwipeDirection) -> Unit) {
        // Only the last listener is kept; a later call replaces an earlier one.
        onSwiped = listener
    }

    override fun onSwiping(listener: (offset: Float, ratio: Float, direction: SwipeDirection) -> Unit) {
        onSwiping = listener
    }
}
