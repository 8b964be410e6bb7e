/*
 * Sorts sizes by the wrapped comparator first and uses area, largest first, only to break its
 * ties.
 */
package core.domain.camera.controller

import android.util.Size

import java.util.Comparator

class ThenLargerAreaComparator(
    private val previous: Comparator<Size>,
) : Comparator<Size> {
    override fun compare(
        a: Size,
        b: Size,
    ): Int {
        val primary = previous.compare(a, b)
        if (primary != 0) return primary
        // Areas are multiplied as Long so that large sizes can't overflow Int, and comparing b to
        // a puts the larger area first.
        return compareValues(b.width.toLong() * b.height.toLong(), a.width.toLong() * a.height.toLong())
    }
}
