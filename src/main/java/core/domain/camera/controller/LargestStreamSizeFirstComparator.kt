package core.domain.camera.controller

import android.util.Size

import java.util.Comparator

/** Orders sizes by area, largest first. */
class LargestStreamSizeFirstComparator : Comparator<Size> {
    /**
     * Only the first factor is widened to Long, which makes the whole product Long and avoids
     * overflow.
     */
    override fun compare(a: Size, b: Size): Int =
        compareValues(b.width.toLong() * b.height, a.width.toLong() * a.height)
}
