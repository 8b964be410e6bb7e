/*
 * Exercises SwipeCards end to end and calls its helpers directly. setCards composes a 400 dp stack
 * of 200 dp cards tagged by item text, two visible at a time, with swipe and revert buttons whose
 * callbacks append to events. pendingRevertKey and state are snapshot state, so tests can change
 * them after composition and SwipeCards recomposes with the new values. The top card is recognised
 * by its full 200 dp width. The last tests call calculateRatio, getSwipeDirection,
 * AfterSwipeAction and SwipeCardsItemProviderImpl without any UI.
 */
package core.presentation.component.lazyswipecards

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.width
import core.presentation.theme.AppTheme
import global.deveng.deveng_core.generated.resources.Res
import global.deveng.deveng_core.generated.resources.shared_ic_arrow_left
import global.deveng.deveng_core.generated.resources.shared_ic_arrow_next
import global.deveng.deveng_core.generated.resources.shared_ic_cameraswitch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwipeCardsTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Callback text in call order; each test asserts the exact sequence.
     */
    private val events = mutableListOf<String>()
    private var pendingRevertKey by mutableStateOf<Any?>(null)
    /**
     * Assigning a new SwipeCardsState here recomposes the stack with that object.
     */
    private var state by mutableStateOf(SwipeCardsState(0))
    /**
     * Every ratio reported through onSwiping, in order.
     */
    private val ratios = mutableListOf<Float>()

    private fun setCards(items: List<String>, isEndless: Boolean = false) = compose.setContent {
        AppTheme {
            SwipeCards(
                modifier = Modifier.size(400.dp),
                cardModifier = Modifier.size(200.dp),
                visibleItemCount = 2,
                isEndless = isEndless,
                showSwipeButtons = true,
                negativeButtonIcon = Res.drawable.shared_ic_arrow_left,
                positiveButtonIcon = Res.drawable.shared_ic_arrow_next,
                revertButtonIcon = Res.drawable.shared_ic_cameraswitch,
                onAllItemsConsumed = { events += "consumed" },
                onSwipeLeft = { events += "left $it" },
                onSwipeRight = { events += "right $it" },
                onRevert = { events += "revert $it" },
                pendingRevertKey = pendingRevertKey,
                state = state,
            ) {
                // Each string is its own key, and the tag equals the text, so bounds("A") finds
                // card A.
                items(items, key = { it }) { Box(Modifier.fillMaxSize().testTag(it)) }
                onSwiping { _, ratio, _ -> ratios += ratio }
            }
        }
    }

    /**
     * getBoundsInRoot gives bounds in dp clipped to the root.
     */
    private fun bounds(tag: String) = compose.onNodeWithTag(tag).getBoundsInRoot()

    // The top card is the one drawn at full size; the cards below are scaled down.
    private fun assertTop(tag: String) = assertEquals(200f, bounds(tag).width.value, 0.5f)

    /**
     * Finds a button by its content description, "Swipe left", "Swipe right" or "Revert".
     */
    private fun click(description: String) = compose.onNodeWithContentDescription(description).performClick()

    @Test
    fun buttonsSwipeTheTopCardLeftAndRight() {
        setCards(listOf("A", "B", "C"))
        assertTop("A")
        // The second card is 180 dp wide, 0.9 of 200, and its top sits above card A; C, third with
        // visibleItemCount 2, is not composed.
        assertEquals(180f, bounds("B").width.value, 0.5f)
        assertTrue(bounds("B").top < bounds("A").top)
        compose.onNodeWithTag("C").assertDoesNotExist()
        // Each button acts on the current top card, so A goes left and then B goes right.
        click("Swipe left")
        assertTop("B")
        click("Swipe right")
        assertTop("C")
        assertEquals(listOf("left A", "right B"), events)
    }

    @Test
    fun longDragSwipesAndShortDragSettlesBack() {
        setCards(listOf("A", "B"))
        val left = bounds("A").left
        // A 40 dp drag spread over 1000 ms does not swipe; the card must return to its starting
        // left edge and no callback may fire.
        compose.onNodeWithTag("A").performTouchInput { swipeLeft(centerX, centerX - 40.dp.toPx(), 1000) }
        assertEquals(left.value, bounds("A").left.value, 0.5f)
        assertEquals(emptyList<String>(), events)
        // A 250 dp drag to the right sends A away and reports "right A".
        compose.onNodeWithTag("A").performTouchInput { swipeRight(centerX, centerX + 250.dp.toPx()) }
        assertTop("B")
        assertEquals(listOf("right A"), events)
    }

    @Test
    fun aNewStateTakesTheDragsAndTheButtonSwipes() {
        setCards(listOf("A", "B", "C"))
        // A short drag starts the gesture loop with the first state; it settles back.
        compose.onNodeWithTag("A").performTouchInput { swipeLeft(centerX, centerX - 40.dp.toPx(), 1000) }
        // Replaced while the gesture loop already holds the first state; the following drag and
        // button swipe must act on this new object, shown by B then C reaching the top.
        state = SwipeCardsState(0)
        compose.waitForIdle()
        compose.onNodeWithTag("A").performTouchInput { swipeRight(centerX, centerX + 250.dp.toPx()) }
        assertTop("B")
        // Cleared so only the button swipe's values count; a left swipe must report at least one
        // negative ratio.
        ratios.clear()
        click("Swipe left")
        assertTop("C")
        assertTrue(ratios.any { it < 0f })
        assertEquals(listOf("right A", "left B"), events)
    }

    @Test
    fun revertBringsTheLastSwipedCardBack() {
        setCards(listOf("A", "B", "C"))
        // No revert button exists before anything is swiped.
        compose.onNodeWithContentDescription("Revert").assertDoesNotExist()
        click("Swipe left")
        click("Swipe right")
        // The first revert restores the last swiped card, B, and reports "revert B".
        click("Revert")
        assertTop("B")
        // With a pending key set, the next revert reports that key, "P", and A returns to the top.
        pendingRevertKey = "P"
        click("Revert")
        assertTop("A")
        assertEquals(listOf("left A", "right B", "revert B", "revert P"), events)
    }

    @Test
    fun swipingTheLastCardConsumesTheStack() {
        setCards(listOf("A", "B"))
        click("Swipe left")
        click("Swipe left")
        // After both cards go, B is gone, "consumed" follows the last swipe, and both swipe
        // buttons are removed.
        compose.onNodeWithTag("B").assertDoesNotExist()
        assertEquals(listOf("left A", "left B", "consumed"), events)
        compose.onNodeWithContentDescription("Swipe left").assertDoesNotExist()
        compose.onNodeWithContentDescription("Swipe right").assertDoesNotExist()
    }

    @Test
    fun endlessCardsWrapAround() {
        // Endless mode wraps, so after A and B are swiped A is on top again.
        setCards(listOf("A", "B"), isEndless = true)
        click("Swipe left")
        click("Swipe right")
        assertTop("A")
        assertEquals(listOf("left A", "right B"), events)
    }

    @Test
    fun ratioDirectionAndHighlightRules() {
        // The expected values fit offset over width times fraction, clamped to -1..1:
        // 250/(1000*0.5) = 0.5, while ±800 gives ±1.6, clamped to ±1.
        assertEquals(0.5f, calculateRatio(250f, 1000, 0.5f))
        assertEquals(-1f, calculateRatio(-800f, 1000, 0.5f))
        assertEquals(1f, calculateRatio(800f, 1000, 0.5f))
        assertEquals(SwipeDirection.RIGHT, getSwipeDirection(1f))
        // A ratio of 0 maps to LEFT, so only positive ratios count as right.
        assertEquals(SwipeDirection.LEFT, getSwipeDirection(0f))
        val state = SwipeCardsState(0)
        // A ratio of -0.4 lights the negative button at 0.4 and leaves the positive one at 0.
        state.syncRatioForCallbacks(-0.4f)
        assertEquals(0.4f, state.swipeNegativeButtonHighlight)
        assertEquals(0f, state.swipePositiveButtonHighlight)
    }

    @Test
    fun afterSwipeReportsOnlyCardsSentAway() {
        // Runs AfterSwipeAction once on an Animatable starting at 120 and returns the offsets
        // passed to its callback; whenever a card is reported, offsetX must be back at 0
        // afterwards.
        fun reported(cause: Throwable?, targetOffsetX: Float, ratio: Float): List<Float> {
            val offsets = mutableListOf<Float>()
            val offsetX = Animatable(120f)
            runBlocking {
                // The action is a suspend function of a coroutine scope, invoked here with
                // runBlocking's own scope.
                AfterSwipeAction(cause, targetOffsetX, 500f, ratio, 1f, { offsets += it }, offsetX)(this)
            }
            if (offsets.isNotEmpty()) assertEquals(0f, offsetX.value)
            return offsets
        }
        // A full ratio reports even for a small target, and a far target of -600 reports even at
        // ratio 0.2; the reported value is the starting offset 120.
        assertEquals(listOf(120f), reported(null, 100f, 1f))
        assertEquals(listOf(120f), reported(null, -600f, 0.2f))
        // A small target with a small ratio reports nothing, and a CancellationException cause
        // reports nothing even with a far target and a full ratio.
        assertEquals(emptyList<Float>(), reported(null, 100f, 0.2f))
        assertEquals(emptyList<Float>(), reported(CancellationException(), 600f, 1f))
    }

    @Test
    fun providerFindsItemsAcrossIntervalsAndStopsAtTheEnd() {
        val state = SwipeCardsState(0)
        val swiped = mutableListOf<String>()
        var consumed = 0
        // Two intervals: "a" without keys, then "b" and "c" keyed as "kb" and "kc".
        val scope = SwipeCardsScopeImpl().apply {
            items(listOf("a")) {}
            items(listOf("b", "c"), key = { "k$it" }) {}
            onSwiped { item, direction -> swiped += "$item $direction" }
        }
        val provider = SwipeCardsItemProviderImpl(scope.intervals, scope.onSwiped, null, false, state, { consumed++ }, {}, {})
        // Each call swipes the next item across interval boundaries, positive ratios RIGHT and
        // negative LEFT, and returns true; the fourth call finds no item left and returns false.
        assertTrue(provider.onSwiped(1f))
        assertTrue(provider.onSwiped(-1f))
        assertTrue(provider.onSwiped(1f))
        assertFalse(provider.onSwiped(1f))
        assertEquals(listOf("a RIGHT", "b LEFT", "c RIGHT"), swiped)
        // The consumed callback fires exactly once, when the stack runs out.
        assertEquals(1, consumed)
        // popLastSwipe gives the key and direction of the last swipe, and the keyed interval maps
        // "c" to "kc".
        assertEquals("kc" to SwipeDirection.RIGHT, state.popLastSwipe())
    }
}
