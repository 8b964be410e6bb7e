package core.presentation.component.lazyswipecards

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.IntSize

/**
 * State of a [SwipeCards] stack: the index of the top card, its horizontal offset, the viewport
 * width and the history of swipes that a revert takes back.
 */
class SwipeCardsState(initialSelectedItemIndex: Int) {

    /** The provider attached by [bind]; a programmatic swipe completes through it. */
    internal var itemProvider: SwipeCardsItemProvider? = null

    /** Index of the top card; in endless mode it keeps growing and is wrapped by the item count. */
    var selectedItemIndex by mutableIntStateOf(initialSelectedItemIndex)
        private set

    /** Horizontal offset of the top card, bounded by ±[bound]. */
    val offsetXAnimatable = Animatable(0f)

    val offsetX: Float get() = offsetXAnimatable.value

    val isAnimationRunning: Boolean get() = offsetXAnimatable.isRunning

    var viewportWidth by mutableIntStateOf(0)
        private set

    /** Extra travel that rotation and translation add to the card's edge, in pixels. */
    var swipeEdgePaddingPx = 0f

    /** Offset at which the top card has left the stack; it bounds [offsetXAnimatable] both ways. */
    var bound = 0f
        set(value) {
            field = value
            offsetXAnimatable.updateBounds(-value, value)
        }

    /** Direction of the last swipe asked for through the buttons. */
    var lastSwipeDirection: SwipeDirection? = null

    private var ratio by mutableFloatStateOf(0f)
    private val history = mutableStateListOf<Pair<Any, SwipeDirection>>()

    /** How far the top card is dragged to the left, from 0 to 1. */
    val swipeNegativeButtonHighlight: Float get() = (-ratio).coerceIn(0f, 1f)

    /** How far the top card is dragged to the right, from 0 to 1. */
    val swipePositiveButtonHighlight: Float get() = ratio.coerceIn(0f, 1f)

    val canRevert: Boolean get() = history.isNotEmpty()

    fun onSizeChanged(size: IntSize) {
        viewportWidth = size.width
    }

    fun syncRatioForCallbacks(ratio: Float) {
        this.ratio = ratio
    }

    fun pushSwipe(key: Any, direction: SwipeDirection) {
        history.add(key to direction)
    }

    fun popLastSwipe(): Pair<Any, SwipeDirection>? = history.removeLastOrNull()

    /** The next card comes up at rest. */
    fun selectNextItem() {
        selectedItemIndex++
        ratio = 0f
    }

    suspend fun snapTo(index: Int) {
        selectedItemIndex = index
    }

    /** Moves the top card out to [direction]'s side and completes the swipe as a gesture would. */
    suspend fun swipe(direction: SwipeDirection) {
        val provider = itemProvider ?: return
        val target = if (direction == SwipeDirection.RIGHT) bound else -bound
        offsetXAnimatable.animateTo(target)
        provider.onSwiped(target)
        offsetXAnimatable.snapTo(0f)
    }

    /** Brings the previous card back from the side it was swiped to. */
    suspend fun animateBackSwipe(direction: SwipeDirection) {
        offsetXAnimatable.snapTo(if (direction == SwipeDirection.RIGHT) bound else -bound)
        selectedItemIndex--
        offsetXAnimatable.animateTo(0f)
    }

    companion object {
        val saver: Saver<SwipeCardsState, Int> = Saver(
            save = { it.selectedItemIndex },
            restore = { SwipeCardsState(it) },
        )
    }
}

/**
 * Attaches [itemProvider] to this state while in composition and emits the visible
 * cards through [cardComposable], from the bottom of the stack to the top.
 */
@Composable
internal fun SwipeCardsState.bind(
    isEndless: Boolean,
    visibleItemCount: Int,
    itemProvider: SwipeCardsItemProvider,
    cardComposable: @Composable (localIndex: Int, content: @Composable () -> Unit) -> Unit
) {
    // The provider is cleared on dispose so the state never holds one that has left composition.
    DisposableEffect(itemProvider) {
        this@bind.itemProvider = itemProvider
        onDispose {
            this@bind.itemProvider = null
        }
    }

    val selectedIndex = selectedItemIndex
    val numCards = selectedIndex.run {
        if (isEndless) {
            minOf(visibleItemCount, itemProvider.itemCount)
        } else {
            // In finite mode only the cards from the selected index to the end are shown, so 5
            // visible cards with 3 items left yields 3; past the end it clamps to 0.
            minOf(visibleItemCount, itemProvider.itemCount - this)
        }.coerceAtLeast(0)
    }

    // Cards are emitted from the highest local index down, so the selected card (local index 0) is
    // composed last and drawn on top.
    repeat(numCards) { count ->
        val localIndex = numCards - count - 1

        cardComposable(localIndex) {
            val itemIndex = if (isEndless) {
                (selectedIndex + localIndex) % itemProvider.itemCount
            } else {
                selectedIndex + localIndex
            }
            itemProvider.Item(
                index = itemIndex,
                key = itemProvider.getKey(itemIndex)
            )
        }
    }
}

@Composable
fun rememberSwipeCardsState(
    initialSelectedItemIndex: Int = 0,
    rememberKey: Any? = null
): SwipeCardsState {
    // With a key the state is only remembered and is not restored after process death; without one
    // it is saved through the saver.
    return if (rememberKey != null) {
        remember(rememberKey.toString()) {
            SwipeCardsState(
                initialSelectedItemIndex,
            )
        }
    } else {
        rememberSaveable(
            saver = SwipeCardsState.saver,
            key = initialSelectedItemIndex.toString()
        ) {
            SwipeCardsState(
                initialSelectedItemIndex,
            )
        }
    }
}
