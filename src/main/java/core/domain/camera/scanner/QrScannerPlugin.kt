package core.domain.camera.scanner

import android.os.SystemClock
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import core.domain.camera.state.CameraKPlugin
import core.domain.camera.state.CameraKStateHolder

/**
 * Reads QR codes from analysis frames (their luminance plane) with ZXing and emits a
 * [QrScannerEvent] for each on the holder's events, the same code in a row only after
 * [QrScannerConfig.repeatDelayMillis].
 */
class QrScannerPlugin(private val config: QrScannerConfig) : CameraKPlugin {
    /** A QR code read from a frame. */
    data class QrScannerEvent(val qrCode: String)

    private val reader = QRCodeReader()
    /**
     * Read and written only on the analysis thread, together with lastCodeMillis.
     */
    private var lastCode: String? = null
    private var lastCodeMillis = 0L

    override fun onAttach(holder: CameraKStateHolder) = ImageAnalysis.Analyzer { frame ->
        val code = frame.use { decode(it) } ?: return@Analyzer
        val now = SystemClock.elapsedRealtime()
        // elapsedRealtime is monotonic, so changes to the wall clock don't shorten or stretch the
        // repeat delay.
        if (code == lastCode && now - lastCodeMillis < config.repeatDelayMillis) return@Analyzer
        lastCode = code
        lastCodeMillis = now
        holder.emit(QrScannerEvent(code))
    }

    private fun decode(frame: ImageProxy): String? {
        val plane = frame.planes[0]
        // A duplicate, so the shared buffer keeps its position for the other analyzers.
        val luminance = plane.buffer.duplicate().let { buffer -> ByteArray(buffer.remaining()).also { buffer.get(it) } }
        // rowStride is used as the data width because rows may carry padding. The crop to
        // frame.width drops that padding.
        val source =
            PlanarYUVLuminanceSource(luminance, plane.rowStride, frame.height, 0, 0, frame.width, frame.height, false)
        return try {
            reader.decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            null
        } finally {
            // The reader is reused for every frame, so it is reset after each decode, whether it
            // succeeded or failed.
            reader.reset()
        }
    }
}
