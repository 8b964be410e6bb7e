package core.presentation.component.lazyswipecards

/**
 * The top card's onSwipe: completes its swipe in [itemProvider], which moves the stack on.
 */
internal class SwipeCardsSwipeCardsStackModifierClosure4x1x1x1(
    private val itemProvider: SwipeCardsItemProvider
) : (Float) -> Unit {

    override fun invoke(targetOffset: Float) {
        itemProvider.onSwiped(targetOffset)
    }
}
