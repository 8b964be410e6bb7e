// STAND-IN for the camera device (tests only; stubs/ is on the test classpath alone). This machine
// has no camera and CameraX under Robolectric finds none, so the frames that a camera hands to the
// controller's analysis, and the JPEG that ImageCapture saves, are made here from bitmaps.
package core.domain.camera

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.exifinterface.media.ExifInterface
import core.domain.camera.controller.CameraController
import java.io.File
import java.nio.ByteBuffer

object CameraStandIn {
    /** A YUV_420_888 analysis frame: the bitmap's luminance as the Y plane, neutral chroma. */
    class Frame(bitmap: Bitmap) : ImageProxy {
        var closed = false
        private val w = bitmap.width
        private val h = bitmap.height
        private val luminance = IntArray(w * h).also { bitmap.getPixels(it, 0, w, 0, 0, w, h) }
            .map { (Color.red(it) * 299 + Color.green(it) * 587 + Color.blue(it) * 114) / 1000 }
            .map { it.toByte() }.toByteArray()
        private val chroma = ByteArray((w + 1) / 2 * ((h + 1) / 2)) { 128.toByte() }
        private var crop = Rect(0, 0, w, h)

        /**
         * Only sets the flag; the planes stay readable, unlike a closed CameraX frame.
         */
        override fun close() {
            closed = true
        }
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) {
            crop = rect ?: Rect(0, 0, w, h)
        }
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = w
        override fun getHeight() = h
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> =
            arrayOf(plane(luminance, w), plane(chroma, (w + 1) / 2), plane(chroma, (w + 1) / 2))
        /**
         * Throws, whereas CameraX frames carry ImageInfo with rotation and timestamp.
         */
        override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException("no camera metadata here")
        override fun getImage(): Image? = null
    }

    private fun plane(bytes: ByteArray, rowStride: Int) = object : ImageProxy.PlaneProxy {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
    }

    /** Hands [controller]'s analysis a frame of [bitmap], as the camera does with each new image. */
    fun handFrame(controller: CameraController, bitmap: Bitmap): Frame = Frame(bitmap).also { controller.analyzer.analyze(it) }

    /** Saves [bitmap] into [file] as ImageCapture would: a JPEG tagged with [exifOrientation]. */
    fun saveJpeg(bitmap: Bitmap, exifOrientation: Int, file: File): ImageCapture.OutputFileResults {
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        ExifInterface(file).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "$exifOrientation") }.saveAttributes()
        return ImageCapture.OutputFileResults(Uri.fromFile(file))
    }
}
