/*
 * Positions the cards of a swipe stack. The top card gets gesture handling plus an x offset and
 * rotation taken from the state, and each lower card gets a scale and an upward shift based on its
 * depth. swipeListener measures the card to set the state's edge padding and bound, then runs
 * SwipeGestureLoop in the pointer input block. awaitSwipe streams drag deltas into the offset
 * Animatable and returns the release velocity. afterSwipe then settles, finishes or flings the
 * card and hands the result to AfterSwipeAction.
 */
package core.presentation.component.lazyswipecards

import androidx.compose.animation.splineBasedDecay
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Places a card of the stack. The top card ([cardIndex] 0) takes the swipe gestures, follows the
 * state's offset and turns by up to [rotateDegree]; each card below it is made smaller by
 * [scaleFactor] and moved up by [translateSize] per step, and moves up a step as the top card is
 * dragged away when [stackTracksDragRatio] is set.
 */
internal fun Modifier.swipe(
    cardIndex: Int,
    state: SwipeCardsState,
    rotateDegree: Float,
    minRatioBound: Float,
    scaleFactor: ScaleFactor,
    translateSize: Dp,
    visibleItemCount: Int,
    swipeThreshold: Float,
    density: Float,
    animationSpec: AnimationSpec<Float>,
    onSwipe: (targetOffset: Float) -> Unit,
    onDragOffsetApplied: () -> Unit,
    stackTracksDragRatio: Boolean,
): Modifier = if (cardIndex == 0) {
    swipeListener(
        state,
        rotateDegree,
        translateSize.value,
        density,
        swipeThreshold,
        minRatioBound,
        animationSpec,
        onSwipe,
        onDragOffsetApplied,
    ).graphicsLayer {
        translationX = state.offsetX
        // The tilt is rotateDegree scaled by the ratio from calculateRatio, so it changes sign
        // with the drag direction.
        rotationZ = rotateDegree * calculateRatio(state.offsetX, state.viewportWidth, swipeThreshold)
    }
} else {
    graphicsLayer {
        // Example: cardIndex 2 with a ratio magnitude of 0.5 gives depth 1.5. With scaleX 0.1 the
        // card is drawn at 0.85.
        val depth = if (stackTracksDragRatio) {
            cardIndex - abs(calculateRatio(state.offsetX, state.viewportWidth, swipeThreshold))
        } else {
            cardIndex.toFloat()
        }
        scaleX = 1f - scaleFactor.scaleX * depth
        scaleY = 1f - scaleFactor.scaleY * depth
        // Converts dp to pixels with density and negates the result to move up. For example, 8dp
        // at density 2 and depth 1 gives -16px.
        translationY = -translateSize.value * density * depth
    }
}

fun Modifier.swipeListener(
    state: SwipeCardsState,
    rotateDegree: Float,
    translateSize: Float,
    layoutDensity: Float,
    swipeThreshold: Float,
    minRatioBound: Float,
    animationSpec: AnimationSpec<Float>,
    onSwipe: (targetOffset: Float) -> Unit,
    onDragOffsetApplied: () -> Unit,
): Modifier = this
    .onSizeChanged { cardSize ->
        val centerX = cardSize.width / 2f
        // Half sizes give the rotation center. Degrees are converted to radians for sin and cos.
        val centerY = cardSize.height / 2f

        val sin =
            sin(rotateDegree * Math.PI / 180f)
        val cos =
            cos(rotateDegree * Math.PI / 180f)

        // x of the card's left edge after rotating around its center
        val translateRotateAssembledValue =
            ((-centerX) * cos + centerY * sin + centerX).toFloat()
        // Example: a 200x300 card at 90 degrees gives -100*0 + 150*1 + 100 = 250, and at 0 degrees
        // it gives 0.
        val additionalTranslateSize =
            abs(translateSize) * layoutDensity
        val additionalXBound =
            abs(translateRotateAssembledValue) + additionalTranslateSize

        state.swipeEdgePaddingPx = additionalXBound
        // Example: width 200 and padding 30 give bound 230. afterSwipe compares the fling target
        // against this value.
        state.bound = cardSize.width + additionalXBound
    }
    .pointerInput(
        state,
        rotateDegree,
        translateSize,
        layoutDensity,
        swipeThreshold,
        minRatioBound,
        animationSpec,
        onSwipe,
        onDragOffsetApplied,
    ) {
        // Uses the pointer scope as the Density for the decay.
        val decay = splineBasedDecay<Float>(this)

        // When any key above changes, this block restarts and the running gesture loop is
        // cancelled.
        coroutineScope(
            SwipeGestureLoop(
                this,
                state,
                onDragOffsetApplied,
                swipeThreshold,
                minRatioBound,
                animationSpec,
                decay,
                onSwipe,
            )
        )
    }

internal suspend fun PointerInputScope.awaitSwipe(
    coroutineScope: CoroutineScope,
    offsetX: Animatable<Float, AnimationVector1D>,
    onDragOffsetApplied: () -> Unit,
): Float {
    val velocityTracker = VelocityTracker()
    // An unlimited buffer means trySend from the pointer handler does not fail for lack of space.
    val dragDeltas = Channel<Float>(Channel.UNLIMITED)
    val consumeDragDeltas = coroutineScope.launch {
        for (first in dragDeltas) {
            // merge all deltas already queued into a single snap
            var combined = first
            var nextDelta = dragDeltas.tryReceive().getOrNull()
            while (nextDelta != null) {
                combined += nextDelta
                nextDelta = dragDeltas.tryReceive().getOrNull()
            }
            // Each batch becomes a single snap followed by a single onDragOffsetApplied call,
            // however many events were queued.
            offsetX.snapTo(offsetX.value + combined)
            onDragOffsetApplied()
        }
    }
    try {
        awaitPointerEventScope {
            // Tracks only the first pressed pointer until horizontalDrag returns.
            val pointerId = awaitFirstDown().id
            horizontalDrag(pointerId) { change ->
                dragDeltas.trySend(change.positionChange().x)
                velocityTracker.addPosition(change.uptimeMillis, change.position)
            }
        }
    } finally {
        // Closing the channel ends the consumer loop once the queue is drained. The join then
        // waits for every delta to be applied, so offsetX is final before the velocity is
        // returned.
        dragDeltas.close()
        consumeDragDeltas.join()
    }
    // Only the horizontal velocity matters, in pixels per second.
    return velocityTracker.calculateVelocity().x
}

internal fun afterSwipe(
    coroutineScope: CoroutineScope,
    offsetX: Animatable<Float, AnimationVector1D>,
    velocity: Float,
    ratio: Float,
    bound: Float,
    minRatioBound: Float,
    animationSpec: AnimationSpec<Float>,
    decay: DecayAnimationSpec<Float>,
    onSwipe: (targetOffset: Float) -> Unit,
) {
    // This is where a free decay from the current offset at the release velocity would stop.
    val targetOffsetX = decay.calculateTargetValue(offsetX.value, velocity)
    coroutineScope.launch {
        // Example: offset 50 with a target of 120 against bound 230, and ratio 0.6 with
        // minRatioBound 0.5, animates to upperBound. With ratio 0.3 the card returns to 0. The !!
        // requires the Animatable to have bounds set.
        if (abs(targetOffsetX) < bound) {
            offsetX.animateTo(
                targetValue = if (ratio >= minRatioBound) {
                    if (offsetX.value > 0f) offsetX.upperBound!! else offsetX.lowerBound!!
                } else {
                    0f
                },
                animationSpec = animationSpec,
                initialVelocity = velocity,
            )
        } else {
            // A target past the bound flings the card with the decay.
            offsetX.animateDecay(velocity, decay)
        }
    }.invokeOnCompletion {
        coroutineScope.launch(
            block = AfterSwipeAction(
                it,
                targetOffsetX,
                bound,
                ratio,
                minRatioBound,
                onSwipe,
                offsetX,
            )
        )
    }
}
