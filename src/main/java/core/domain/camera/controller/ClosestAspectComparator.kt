package core.domain.camera.controller

import android.util.Size

import java.util.Comparator

/** Orders sizes by the distance of their short/long side ratio from [targetAspect], closest first. */
class ClosestAspectComparator(
    private val targetAspect: Double,
) : Comparator<Size> {
    override fun compare(a: Size, b: Size): Int {
        // Short side over long side keeps orientation out of the ratio: 4000x3000 and 3000x4000
        // both give 0.75, distance 0 from a 0.75 target.
        val aDist = kotlin.math.abs(minOf(a.width, a.height).toDouble() / maxOf(a.width, a.height).toDouble() - targetAspect)
        val bDist = kotlin.math.abs(minOf(b.width, b.height).toDouble() / maxOf(b.width, b.height).toDouble() - targetAspect)
        // Equal distances give 0, which leaves the order to the tie-breaking comparators wrapped
        // around this one.
        return compareValues(aDist, bDist)
    }
}
