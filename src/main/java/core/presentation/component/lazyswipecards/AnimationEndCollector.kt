package core.presentation.component.lazyswipecards

import androidx.compose.runtime.State
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects isAnimationRunning; when an animation stops, the settled offset is sampled so the ratio
 * and onSwiping end on where the card came to rest.
 */
internal class AnimationEndCollector(
    private val wasRunning: AtomicReference<Boolean?>,
    private val state: SwipeCardsState,
    private val swipeThrRef: State<Float>,
    private val itemProviderRef: State<SwipeCardsItemProvider>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // getAndSet returns the previous value, so only a running-to-stopped change samples. The
        // initial null never does.
        if (wasRunning.getAndSet(value) == true && !value) {
            applySwipePeekSample(state, swipeThrRef.value, itemProviderRef.value)
        }
    }
}
