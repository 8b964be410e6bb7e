/*
 * Handles dragging on a swipe card stack as an endless loop of gestures. Each pass waits for one
 * drag that moves the offset animatable shared with SwipeCardsState, measures how far the card
 * went as a ratio, and refreshes the state's bound from the current input width. It then passes
 * velocity, ratio and bound to afterSwipe. The loop has no exit condition and stops with the
 * coroutine that runs it.
 */
package core.presentation.component.lazyswipecards

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

/**
 * Implements a suspend function type, so an instance can be passed wherever a block taking a
 * CoroutineScope is expected.
 */
internal class SwipeGestureLoop(
    private val pointerInputScope: PointerInputScope,
    private val state: SwipeCardsState,
    private val onDragOffsetApplied: () -> Unit,
    private val swipeThreshold: Float,
    private val minRatioBound: Float,
    private val animationSpec: AnimationSpec<Float>,
    private val decay: DecayAnimationSpec<Float>,
    private val onSwipe: (targetOffset: Float) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        while (true) {
            val velocity = pointerInputScope.awaitSwipe(
                coroutineScope,
                state.offsetXAnimatable,
                onDragOffsetApplied
            )
            // abs drops the side, so only the distance counts here.
            val ratio = abs(
                calculateRatio(
                    offsetX = state.offsetX,
                    width = state.viewportWidth,
                    swipeThreshold = swipeThreshold
                )
            )
            // The bound follows the current width of the pointer input area plus the edge padding
            state.bound = pointerInputScope.size.width + state.swipeEdgePaddingPx
            // Setting state.bound above also set the animatable's limits to plus or minus that
            // bound, so afterSwipe works within the same range it is given.
            afterSwipe(coroutineScope,
                offsetX = state.offsetXAnimatable,
                velocity = velocity,
                ratio = ratio,
                bound = state.bound,
                minRatioBound = minRatioBound,
                animationSpec = animationSpec,
                decay = decay,
                onSwipe = onSwipe
            )
        }
    }
}
