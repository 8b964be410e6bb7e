package core.presentation.component.lazyswipecards

import kotlinx.coroutines.CoroutineScope

/**
 * The revert button's action: brings the card of [entry] back, then notifies [onRevert] with its
 * key.
 */
internal class RevertSwipeAction(
    private val state: SwipeCardsState,
    private val entry: Pair<Any, SwipeDirection>,
    private val onRevert: ((Any) -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The animation finishes before onRevert runs, so the listener sees the card already back.
        state.animateBackSwipe(entry.second)
        onRevert?.invoke(entry.first)
    }
}
