package core.presentation.component.lazyswipecards

/** The side a card is swiped to. */
enum class SwipeDirection {
    /**
     * An offset of exactly 0 counts as LEFT.
     */
    LEFT,
    RIGHT,
}

/** A positive offset is a swipe to the right; any other is a swipe to the left. */
internal fun getSwipeDirection(offset: Float): SwipeDirection =
    if (offset > 0f) SwipeDirection.RIGHT else SwipeDirection.LEFT
