package core.domain.camera.controller

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Range
import android.util.Size
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LifecycleOwner
import core.domain.camera.enums.CameraLens
import core.domain.camera.result.ImageCaptureResult
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The CameraX session of one lens: preview, still capture and frame analysis, bound to a lifecycle.
 * Each analysis frame goes to every analyzer in [analyzers]; stills come from [takePicture].
 */
class CameraController internal constructor(
    private val context: Context,
    internal val cameraLens: CameraLens,
) {
    /**
     * A single thread, so captures are decoded one at a time in order. It is shut down by release.
     */
    internal val imageProcessingExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Analyzers all run on this one thread, one frame at a time, so per-plugin state is never
     * touched by two frames at once.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()

    /** Captures taken but not yet delivered. */
    internal val pendingCaptures = AtomicInteger(0)

    /** The analyzers of the attached plugins. */
    internal val analyzers = CopyOnWriteArrayList<ImageAnalysis.Analyzer>()

    /** The analyzer of [imageAnalysis]: hands each frame to every one of [analyzers]. */
    internal val analyzer: ImageAnalysis.Analyzer = MultiplexingAnalyzer(analyzers)

    /**
     * Created once and reused across rebinds. The resolution selector is fixed at construction.
     */
    private val imageCapture =
        ImageCapture.Builder().setResolutionSelector(createImageCaptureResolutionSelector()).build()
    /**
     * KEEP_ONLY_LATEST drops older frames while the analyzers are busy instead of queueing them.
     * The analyzer is set once here; plugins attached later join the analyzers list.
     */
    private val imageAnalysis =
        ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
            .apply { setAnalyzer(analysisExecutor, analyzer) }
    private var provider: ProcessCameraProvider? = null
    private var preview: Preview? = null

    /**
     * Binds preview (shown by [surfaceProvider]), still capture and analysis of [cameraLens] to
     * [lifecycleOwner]; throws when no camera has that lens. With [enableVideo] the preview runs at
     * 60 fps where the lens suggests 60 fps video.
     */
    internal suspend fun bind(
        lifecycleOwner: LifecycleOwner,
        surfaceProvider: Preview.SurfaceProvider,
        enableVideo: Boolean,
    ) {
        // Kept so that release can unbind.
        val provider = ProcessCameraProvider.awaitInstance(context).also { this.provider = it }
        val selector =
            if (cameraLens == CameraLens.FRONT) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        // A lens with no camera fails here. A null map only turns off the 60 fps option.
        val streamMap = Camera2CameraInfo.from(provider.getCameraInfo(selector))
            .getCameraCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        // Range(60, 60) fixes both the lower and upper bound at 60 fps.
        val preview = Preview.Builder()
            .apply { if (enableVideo && streamMap?.suggests60FpsVideo() == true) setTargetFrameRate(Range(60, 60)) }
            .build()
            .apply { setSurfaceProvider(surfaceProvider) }
        // On a rebind the old preview is unbound first, so only the new preview stays bound.
        // imageCapture and imageAnalysis are the same instances every time.
        this.preview?.let { provider.unbind(it) }
        this.preview = preview
        provider.bindToLifecycle(lifecycleOwner, selector, preview, imageCapture, imageAnalysis)
    }

    /** Unbinds this session's use cases and stops its executors. */
    internal fun release() {
        // A null preview means bind never ran and there is nothing to unbind. After shutdown the
        // executors take no new tasks, so the controller can't be used again.
        preview?.let { provider?.unbind(it, imageCapture, imageAnalysis) }
        analysisExecutor.shutdown()
        imageProcessingExecutor.shutdown()
    }

    /** Takes a still photo: its JPEG bytes with an upright thumbnail, or the error. */
    suspend fun takePicture(): ImageCaptureResult = performCaptureToFile()

    private suspend fun performCaptureToFile(): ImageCaptureResult {
        // The callback deletes this file on every outcome.
        val cacheFile = File.createTempFile("capture_", ".jpg", context.cacheDir)
        // Raised before the capture starts. The callback lowers it once on every outcome.
        pendingCaptures.incrementAndGet()
        return suspendCancellableCoroutine { continuation ->
            imageCapture.takePicture(
                ImageCapture.OutputFileOptions.Builder(cacheFile).build(),
                imageProcessingExecutor,
                CaptureToFileCallback(cacheFile, this, cameraLens == CameraLens.FRONT, continuation),
            )
        }
    }

    /**
     * Decodes the JPEG at [path] as a thumbnail of at most [THUMBNAIL_MAX_SIDE] px a side, turned
     * upright by its EXIF orientation and mirrored for the front lens.
     */
    internal fun decodeThumbnailBitmapWithExifRotation(path: String, isFront: Boolean): ImageBitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sampleSize = 1
        // Halves until the long side fits. For example, 4000x3000 gives 4000 and then 2000, both
        // over 1024, and then 1000, so sampleSize is 4, which decodes to about 1000x750.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > THUMBNAIL_MAX_SIDE) sampleSize *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: return null
        val matrix = Matrix().apply {
            // The rotation is applied first, so the front-lens mirror flips the already upright
            // image horizontally.
            postRotate(ExifInterface(path).rotationDegrees.toFloat())
            if (isFront) postScale(-1f, 1f)
        }
        // filter = true smooths the rotated and mirrored pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true).asImageBitmap()
    }

    /**
     * Still-capture sizes, best first: short/long side ratio closest to [targetAspect], then the
     * larger area, portrait, and the longer side.
     */
    internal fun rankStillCaptureSizes(sizes: List<Size>, targetAspect: Double): List<Size> =
        sizes.sortedWith(
            ThenLongerSideComparator(
                ThenPortraitComparator(
                    ThenLargerAreaComparator(
                        ClosestAspectComparator(targetAspect),
                    ),
                ),
            ),
        )

    /** Chooses the still-capture size: sizes ranked against the aspect of the largest one, the full sensor. */
    internal fun createImageCaptureResolutionSelector(): ResolutionSelector =
        ResolutionSelector.Builder()
            .setResolutionFilter { sizes, _ ->
                val largest = sizes
                    .sortedWith(LargestAreaFirstComparator())
                    .firstOrNull() ?: return@setResolutionFilter sizes
                // For a largest size of 4000x3000, the target aspect is 3000 / 4000 = 0.75.
                rankStillCaptureSizes(sizes, minOf(largest.width, largest.height).toDouble() / maxOf(largest.width, largest.height))
            }
            .build()

    /** True when the largest preview size can stream at 60 fps (a frame every 1/60 s or faster). */
    private fun StreamConfigurationMap.suggests60FpsVideo(): Boolean {
        // With no SurfaceTexture sizes, the answer is false.
        val largest = getOutputSizes(SurfaceTexture::class.java)
            ?.sortedWith(LargestStreamSizeFirstComparator())
            ?.firstOrNull() ?: return false
        // Durations are in nanoseconds: 1_000_000_000 / 60 = 16,666,666 ns per frame.
        return getOutputMinFrameDuration(SurfaceTexture::class.java, largest) <= 1_000_000_000L / 60
    }

    private companion object {
        /**
         * The longest side a thumbnail may have before the sample size is doubled.
         */
        const val THUMBNAIL_MAX_SIDE = 1024
    }
}
