package core.presentation.component.lazyswipecards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable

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
