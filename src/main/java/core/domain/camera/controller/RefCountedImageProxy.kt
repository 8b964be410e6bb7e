package core.domain.camera.controller

import android.annotation.SuppressLint
import android.graphics.Rect
import android.media.Image

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy

import java.util.concurrent.atomic.AtomicInteger

/**
 * Pass-through wrapper over [delegate] whose [close] only propagates once [refCount] reaches zero,
 * so a single frame can be fanned out to multiple analyzers in [MultiplexingAnalyzer].
 */
internal class RefCountedImageProxy(
    private val delegate: ImageProxy,
    private val refCount: AtomicInteger,
) : ImageProxy {
    override fun close() {
        // Using <= 0 rather than == 0 means extra close calls after the count reaches zero close
        // the delegate again instead of leaking it; delegate close may be called more than once.
        if (refCount.decrementAndGet() <= 0) delegate.close()
    }

    override fun getCropRect(): Rect = delegate.cropRect

    /**
     * The crop rect belongs to the shared frame, so setting it here changes it for every other
     * analyzer's wrapper too.
     */
    override fun setCropRect(rect: Rect?) {
        delegate.setCropRect(rect)
    }

    override fun getFormat(): Int = delegate.format

    override fun getHeight(): Int = delegate.height

    override fun getWidth(): Int = delegate.width

    @SuppressLint("ArrayReturn")
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = delegate.planes

    override fun getImageInfo(): ImageInfo = delegate.imageInfo

    @ExperimentalGetImage
    override fun getImage(): Image? = delegate.image
}
