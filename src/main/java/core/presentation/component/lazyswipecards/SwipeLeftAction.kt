package core.presentation.component.lazyswipecards

import kotlinx.coroutines.CoroutineScope

/**
 * The negative button's action: swipes the top card to the left.
 */
internal class SwipeLeftAction(
    private val state: SwipeCardsState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Runs the same swipe as a drag to the left would.
        state.swipe(SwipeDirection.LEFT)
    }
}
