package core.presentation.component.lazyswipecards

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Supplies the cards and receives the swipe progress and the completed swipes. */
internal interface SwipeCardsItemProvider : LazyLayoutItemProvider {

    /**
     * Takes the top card's offset and the ratio computed from it.
     */
    fun onSwiping(offset: Float, ratio: Float)

    /** Completes the swipe of the top card to [targetOffset]'s side; false when no card is left. */
    fun onSwiped(targetOffset: Float): Boolean
}

/** Runs [content] and remembers the provider built from it. */
@Composable
internal fun rememberSwipeCardsItemProvider(
    content: SwipeCardsScope.() -> Unit,
    isEndless: Boolean,
    state: SwipeCardsState,
    contentSeedKey: Any?,
    onAllItemsConsumed: (() -> Unit)?,
    onSwipeLeft: ((Any) -> Unit)?,
    onSwipeRight: ((Any) -> Unit)?,
): SwipeCardsItemProvider = remember(content, isEndless, state, contentSeedKey, onAllItemsConsumed, onSwipeLeft, onSwipeRight) {
    // content runs again only when one of the remember keys changes, rebuilding the intervals and
    // the listeners.
    val scope = SwipeCardsScopeImpl().apply(content)
    // Null callbacks become no-ops, so the provider never checks for null.
    SwipeCardsItemProviderImpl(
        scope.intervals,
        scope.onSwiped,
        scope.onSwiping,
        isEndless,
        state,
        onAllItemsConsumed ?: {},
        onSwipeLeft ?: {},
        onSwipeRight ?: {},
    )
}
