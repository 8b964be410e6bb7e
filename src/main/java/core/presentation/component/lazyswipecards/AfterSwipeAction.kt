package core.presentation.component.lazyswipecards

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

/**
 * Runs once the settle or fling animation has ended. Unless it was cancelled, a card that was sent
 * to a bound is reported through [onSwipe] with its offset, and the offset is reset for the next
 * card; a card that went back to 0 is not reported.
 */
internal class AfterSwipeAction(
    private val cause: Throwable?,
    private val targetOffsetX: Float,
    private val bound: Float,
    private val ratio: Float,
    private val minRatioBound: Float,
    private val onSwipe: (Float) -> Unit,
    private val offsetX: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // A non-null cause means the animation was cancelled. Otherwise the swipe counts when the
        // target reaches the bound or the ratio reaches minRatioBound.
        if (cause == null && (abs(targetOffsetX) >= bound || ratio >= minRatioBound)) {
            onSwipe(offsetX.value)
            // The reset comes after onSwipe, so the listener sees the final offset and the next
            // card starts centred.
            offsetX.snapTo(0f)
        }
    }
}
