/*
 * Takes CameraX's saved-file callback for one capture and turns it into an ImageCaptureResult for
 * the suspended caller. On success, the file is read and decoded on the controller's image
 * processing executor. Each path shown (capture error, read failure, finished read) decrements
 * controller.pendingCaptures, deletes the cache file and resumes the continuation. The read paths
 * post that decrement and resume to the main looper.
 */
package core.domain.camera.controller

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.compose.ui.graphics.ImageBitmap

import core.domain.camera.result.ImageCaptureResult
import core.util.image.JpegDebugProbe

import java.io.File

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class CaptureToFileCallback internal constructor(
    private val cacheFile: File,
    private val controller: CameraController,
    private val isFront: Boolean,
    private val continuation: CancellableContinuation<ImageCaptureResult>,
) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        val path = cacheFile.absolutePath

        // Reads and decodes the saved file on the image processing executor.
        controller.imageProcessingExecutor.execute {
            saveCapturedImage(
                cacheFile = cacheFile,
                controller = controller,
                path = path,
                isFront = isFront,
                continuation = continuation,
            )
        }
    }

    override fun onError(exc: ImageCaptureException) {
        Log.e("CameraK", "Image capture failed: ${exc.message}", exc)
        controller.pendingCaptures.decrementAndGet()
        cacheFile.delete()
        continuation.resume(ImageCaptureResult.Error(exc))
    }

    private fun saveCapturedImage(
        cacheFile: File,
        controller: CameraController,
        path: String,
        isFront: Boolean,
        continuation: CancellableContinuation<ImageCaptureResult>,
    ) {
        val byteArray =
            try {
                // The bytes are read before the decode and before deletion, so the file must still
                // exist at this point.
                cacheFile.readBytes().also {
                    Log.d("CameraK", "captureSaved lens=${controller.cameraLens.name} ${JpegDebugProbe.describe(it)}")
                }
            } catch (e: Exception) {
                // If the read fails, no decode is tried and the caller gets Error instead of a
                // partial result.
                cacheFile.delete()
                Handler(Looper.getMainLooper()).post {
                    controller.pendingCaptures.decrementAndGet()
                    continuation.resume(ImageCaptureResult.Error(e))
                }
                return
            }

        val bitmap: ImageBitmap? =
            try {
                // A decode failure is not fatal: the caller still gets Success with the JPEG bytes
                // and a null bitmap.
                controller.decodeThumbnailBitmapWithExifRotation(path, isFront)
            } catch (e: Exception) {
                Log.e("CameraK", "Failed to decode bitmap from file", e)
                null
            }

        // Deletion waits until after the decode because the decode reads from path, not from
        // byteArray.
        cacheFile.delete()
        // The decrement and the resume run in the same main-thread task, so pendingCaptures drops
        // just as the caller is resumed.
        Handler(Looper.getMainLooper()).post {
            controller.pendingCaptures.decrementAndGet()
            continuation.resume(ImageCaptureResult.Success(byteArray, bitmap))
        }
    }
}
