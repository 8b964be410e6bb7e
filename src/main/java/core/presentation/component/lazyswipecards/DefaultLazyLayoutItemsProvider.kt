/*
 * Adapts an interval list to LazyLayoutItemProvider by mapping each global item index to the
 * interval that holds it and to an offset inside that interval. That offset drives the composed
 * content, the key and the content type, so all three agree on which item an index means.
 */
package core.presentation.component.lazyswipecards

import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.getDefaultLazyLayoutKey
import androidx.compose.runtime.Composable

internal class DefaultLazyLayoutItemsProvider<IntervalContent : LazyLayoutIntervalContent.Interval>(
    val itemContentProvider: @Composable (IntervalContent, Int) -> Unit,
    val intervals: IntervalList<IntervalContent>,
) : LazyLayoutItemProvider {

    override val itemCount: Int get() = intervals.size

    @Composable
    override fun Item(index: Int, key: Any) {
        val interval = intervals[index]
        // Worked example: for an interval starting at 5, global index 7 gives offset 2 within that
        // interval.
        val indexInInterval = index - interval.startIndex
        interval.value.let {
            itemContentProvider(it, indexInInterval)
        }
    }

    override fun getKey(index: Int): Any {
        val interval = intervals[index]
        val indexInInterval = index - interval.startIndex
        // When the interval supplies no key lambda, the key is derived from the global index
        // instead, so it follows the position rather than the item.
        return interval.value.key?.invoke(indexInInterval) ?: getDefaultLazyLayoutKey(index)
    }

    override fun getContentType(index: Int): Any? {
        val interval = intervals[index]
        val indexInInterval = index - interval.startIndex
        // The content type lambda is always invoked with the offset inside the interval, never
        // with the global index.
        return interval.value.type.invoke(indexInInterval)
    }
}

/** Builds the item provider of [intervals], drawing each item through [itemContent]. */
internal fun <IntervalContent : LazyLayoutIntervalContent.Interval> createLazyLayoutItemProvider(
    intervals: IntervalList<IntervalContent>,
    itemContent: @Composable (IntervalContent, Int) -> Unit,
): LazyLayoutItemProvider = DefaultLazyLayoutItemsProvider(itemContentProvider = itemContent, intervals = intervals)
