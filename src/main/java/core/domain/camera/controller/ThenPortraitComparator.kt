/*
 * Tie-breaker: it keeps the previous comparator's order, and when that order sees two sizes as
 * equal, portrait sizes come first.
 */
package core.domain.camera.controller

import android.util.Size

import java.util.Comparator

class ThenPortraitComparator(
    private val previous: Comparator<Size>,
) : Comparator<Size> {
    override fun compare(
        a: Size,
        b: Size,
    ): Int {
        val primary = previous.compare(a, b)
        if (primary != 0) return primary
        // height >= width == portrait; prefer portrait sizes
        return compareValues(
            if (b.height >= b.width) 1 else 0,
            if (a.height >= a.width) 1 else 0,
        )
    }
}
