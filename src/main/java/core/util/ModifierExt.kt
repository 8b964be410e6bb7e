package core.util

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Applies [block] to this modifier only when [condition] holds. */
inline fun Modifier.ifTrue(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this

/**
 * A combinedClickable whose clicks count once per [debounceMillis]: a click that comes sooner
 * after the last one that counted is dropped.
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.debouncedCombinedClickable(
    showRipple: Boolean = true,
    debounceMillis: Long = 500L,
    onLongClick: (() -> Unit)? = null,
    onClick: () -> Unit,
): Modifier = composed {
    // A one-slot array is remembered across recompositions, so the last counted time survives and
    // writing it triggers no recomposition. It starts at 0, so the first click always counts.
    val lastClick = remember { longArrayOf(0L) }
    combinedClickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = if (showRipple) ripple() else null,
        onLongClick = onLongClick,
    ) {
        // This is wall-clock time. If the clock moves back, the difference goes negative and
        // clicks are dropped until the clock passes the stored time.
        val now = System.currentTimeMillis()
        // With the 500 ms default, clicks at 1000 and 1300 ms count only once, and a click at 1500
        // counts again. onLongClick is never debounced.
        if (now - lastClick[0] >= debounceMillis) {
            lastClick[0] = now
            onClick()
        }
    }
}
