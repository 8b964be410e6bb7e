/*
 * Robolectric tests for CameraController's capture and frame-analysis paths without a real camera.
 * CameraStandIn writes JPEGs and builds frames, captures are driven by calling the save callback
 * directly, and awaitOnMain pumps the main looper until a suspending result arrives. Together the
 * tests check the Success payload and its rotated bitmap, the Error result when no camera is
 * bound, the order the still-capture resolution filter produces, and how a frame shared by several
 * analyzers gets closed.
 */
package core.domain.camera.controller

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.exifinterface.media.ExifInterface
import androidx.test.core.app.ApplicationProvider
import core.domain.camera.CameraStandIn
import core.domain.camera.enums.CameraLens
import core.domain.camera.result.ImageCaptureResult
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics makes Robolectric really encode, decode and hold pixels, which the JPEG and
 * thumbnail assertions depend on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraControllerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit creates a new instance for each test, so every test gets its own controller, and
     * release() frees it afterwards.
     */
    private val controller = CameraController(context, CameraLens.BACK)

    @After
    fun release() = controller.release()

    // Results are delivered through the main looper, which the test thread drives.
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private fun <T> awaitOnMain(block: suspend () -> T): T {
        // Unconfined starts the block at once on this thread, so it runs until its first
        // suspension before the loop below begins.
        val result = CoroutineScope(Dispatchers.Unconfined).async { block() }
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds, idling the main looper so that posted results are
        // delivered; the short sleep gives other threads time to progress.
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If the deadline passed first, getCompleted throws IllegalStateException, so the test
        // fails instead of hanging.
        return result.getCompleted()
    }

    @Test
    fun savedJpegBecomesSuccessWithItsBytesAndAnUprightThumbnail() {
        // Landscape 40x20, left half red, right half blue, saved with "rotate 90" in its EXIF.
        val bitmap = Bitmap.createBitmap(IntArray(800) { if (it % 40 < 20) Color.RED else Color.BLUE }, 40, 20, Bitmap.Config.ARGB_8888)
        val file = File(context.cacheDir, "capture.jpg")
        // Pixels with it % 40 < 20 are red: index 45 (x = 5) is red and index 65 (x = 25) is blue.
        // The returned value is what onImageSaved receives below.
        val saved = CameraStandIn.saveJpeg(bitmap, ExifInterface.ORIENTATION_ROTATE_90, file)
        // The bytes are read now because the file is expected to be gone once the callback has
        // run.
        val bytes = file.readBytes()
        // Marks one capture as in flight by hand, since no takePicture call did; the callback is
        // expected to bring the counter back to zero.
        controller.pendingCaptures.incrementAndGet()

        val result = awaitOnMain {
            // The continuation goes to the callback, and onImageSaved is called directly. The cast
            // fails the test with ClassCastException if the result is an Error.
            suspendCancellableCoroutine { CaptureToFileCallback(file, controller, false, it).onImageSaved(saved) }
        } as ImageCaptureResult.Success

        // The payload must be the file's bytes, unchanged.
        assertArrayEquals(bytes, result.byteArray)
        val thumbnail = result.bitmap!!.asAndroidBitmap()
        // A 90 degree turn swaps the sides, so the 40x20 source becomes 20 wide and 40 high.
        assertEquals(Size(20, 40), Size(thumbnail.width, thumbnail.height))
        assertTrue(Color.red(thumbnail.getPixel(10, 5)) > 200) // turned clockwise: the left half is on top
        assertTrue(Color.blue(thumbnail.getPixel(10, 35)) > 200)
        // After the callback, the in-flight counter is back at zero and the capture file has been
        // deleted.
        assertEquals(0, controller.pendingCaptures.get())
        assertFalse(file.exists())
    }

    @Test
    fun takePictureWithNoBoundCameraEndsInError() {
        // Nothing was bound in this test, so the capture must end in Error rather than wait
        // forever.
        assertTrue(awaitOnMain { controller.takePicture() } is ImageCaptureResult.Error)
        // A failed attempt must not leave the in-flight counter raised.
        assertEquals(0, controller.pendingCaptures.get())
    }

    @Test
    fun stillCaptureSizesRankByTheAspectOfTheLargestThenAreaThenPortrait() {
        // The !! fails the test if the selector has no resolution filter.
        val filter = controller.createImageCaptureResolutionSelector().resolutionFilter!!
        // The largest is 16:9, so the small 16:9 size beats both 4:3 ones.
        val sizes = listOf(Size(3000, 2250), Size(1920, 1080), Size(2250, 3000), Size(4032, 2268))
        // Areas: 4032x2268 is 9,144,576, the largest, and 16:9 like 1920x1080; both 4:3-shaped
        // sizes are 6,750,000. So the 16:9 sizes come first, larger first, and the tie on area
        // goes to portrait 2250x3000 ahead of 3000x2250. The 0 is the rotation in degrees.
        assertEquals(
            listOf(Size(4032, 2268), Size(1920, 1080), Size(2250, 3000), Size(3000, 2250)),
            filter.filter(sizes, 0),
        )
    }

    @Test
    fun sharedFrameClosesOnlyAfterEveryAnalyzerClosedIt() {
        val received = mutableListOf<ImageProxy>()
        val frame = CameraStandIn.Frame(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))
        // Each analyzer records the proxy it receives, so received holds one proxy per analyzer,
        // both over the same frame.
        MultiplexingAnalyzer(List(2) { ImageAnalysis.Analyzer { received += it } }).analyze(frame)
        received[0].close()
        // Closing one proxy must leave the frame open for the other analyzer.
        assertFalse(frame.closed)
        received[1].close()
        assertTrue(frame.closed)
    }
}
