package core.presentation.component.lazyswipecards

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * While an animation runs, emits the (offset, width) pairs of the top card; the threshold is applied
 * by the collector downstream.
 */
internal class AnimatingOffsetEmitter(
    private val state: SwipeCardsState,
    private val swipeThrRef: State<Float>
) : suspend (FlowCollector<Pair<Float, Int>>, Boolean) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Pair<Float, Int>>, isAnimationRunning: Boolean) {
        if (isAnimationRunning) {
            // snapshotFlow emits again whenever offsetX or viewportWidth changes. Nothing is
            // emitted while no animation runs.
            collector.emitAll(snapshotFlow { state.offsetX to state.viewportWidth })
        }
    }
}
