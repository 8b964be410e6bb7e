package core.presentation.component.lazyswipecards

/**
 * The top card's onSwipe: completes its swipe in [itemProvider], which moves the stack on.
 */
internal class TopCardSwipedCallback(
    private val itemProvider: SwipeCardsItemProvider
) : (Float) -> Unit {

    override fun invoke(targetOffset: Float) {
        // The Boolean result, false when no card is left, is ignored.
        itemProvider.onSwiped(targetOffset)
    }
}
