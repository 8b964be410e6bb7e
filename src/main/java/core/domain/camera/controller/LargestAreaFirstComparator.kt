package core.domain.camera.controller

import android.util.Size

import java.util.Comparator

/** Orders sizes by area, largest first. */
class LargestAreaFirstComparator : Comparator<Size> {
    /**
     * Int multiplication of width by height; a 4000x3000 size gives area 12,000,000, which fits
     * easily in Int.
     */
    override fun compare(a: Size, b: Size): Int = compareValues(b.width * b.height, a.width * a.height)
}
