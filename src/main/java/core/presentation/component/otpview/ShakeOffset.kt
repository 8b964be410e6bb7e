package core.presentation.component.otpview

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

/** A horizontal offset in dp that shakes each time [isError] turns true and rests at 0 otherwise. */
@Composable
fun rememberShakeOffset(isError: Boolean): Float {
    // Remembered so the animation state and its value survive recomposition.
    val offset = remember { Animatable(0f) }
    LaunchedEffect(isError) {
        if (isError) {
            // Each step takes 50ms, so a shake lasts 250ms and ends at 0. A new isError value
            // restarts the effect and cancels any shake in progress.
            listOf(10f, -10f, 6f, -6f, 0f).forEach { offset.animateTo(it, tween(durationMillis = 50)) }
        } else {
            offset.snapTo(0f)
        }
    }
    return offset.value
}
