package core.presentation.component.lazyswipecards

import kotlinx.coroutines.CoroutineScope

/**
 * The positive button's action: swipes the top card to the right.
 */
internal class SwipeRightAction(
    private val state: SwipeCardsState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Runs the same swipe as a drag to the right would.
        state.swipe(SwipeDirection.RIGHT)
    }
}
