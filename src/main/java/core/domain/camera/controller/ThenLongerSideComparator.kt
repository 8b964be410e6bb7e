/*
 * Tie-breaker: it keeps the previous comparator's order, and when that order sees two sizes as
 * equal, the size with the longer side comes first.
 */
package core.domain.camera.controller

import android.util.Size

import java.util.Comparator

class ThenLongerSideComparator(
    private val previous: Comparator<Size>,
) : Comparator<Size> {
    override fun compare(
        a: Size,
        b: Size,
    ): Int {
        val primary = previous.compare(a, b)
        if (primary != 0) return primary
        // Arguments are swapped to sort descending, so 1920x1080 comes before 1440x1080.
        return compareValues(maxOf(b.width, b.height).toLong(), maxOf(a.width, a.height).toLong())
    }
}
