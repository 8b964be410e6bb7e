/*
 * Turns each (offset, width) pair into a swipe ratio, stores that ratio in the shared state and
 * forwards the offset and ratio to the current item provider.
 */
package core.presentation.component.lazyswipecards

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects (offset, width) pairs, updates the swipe ratio and reports the swipe progress.
 */
internal class SwipeProgressCollector(
    private val swipeThrRef: State<Float>,
    private val state: SwipeCardsState,
    private val itemProviderRef: State<SwipeCardsItemProvider>
) : FlowCollector<Pair<Float, Int>> {

    override suspend fun emit(value: Pair<Float, Int>) {
        val ox = value.first
        val w = value.second
        // Both the threshold and the item provider are read from State on every emission, so
        // updates to either take effect on the next pair.
        val thr = swipeThrRef.value

        val r = calculateRatio(ox, w, thr)

        // The ratio is stored in the state before onSwiping is called.
        state.syncRatioForCallbacks(r)

        itemProviderRef.value.onSwiping(ox, r)
    }
}
