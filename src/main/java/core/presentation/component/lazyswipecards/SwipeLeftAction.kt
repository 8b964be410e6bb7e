package core.presentation.component.lazyswipecards

import kotlinx.coroutines.CoroutineScope

/**
 * The negative button's action: swipes the top card to the left.
 */
internal class SwipeCardsSwipeCardsClosure4x2x1x1x1(
    private val state: SwipeCardsState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        state.swipe(SwipeDirection.LEFT)
    }
}
