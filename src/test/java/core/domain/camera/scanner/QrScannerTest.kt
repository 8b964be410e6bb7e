/*
 * Tests QR scanning without a camera. QrScannerView inside AppTheme must show its error state and
 * still pass a decoded code to onQrScanned. QrScannerPlugin attached to a CameraKStateHolder must
 * emit nothing for a blank frame and only one event for a code seen twice. Frames are bitmaps
 * drawn with ZXing and pushed into the controller through CameraStandIn.handFrame, and events are
 * read from the holder's events flow.
 */
package core.domain.camera.scanner

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import core.domain.camera.CameraStandIn
import core.domain.camera.controller.CameraController
import core.domain.camera.enums.CameraLens
import core.domain.camera.state.CameraKStateHolder
import core.presentation.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics gives the bitmaps real pixels for the decoder to read.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrScannerTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * matrix[x, y] is read with x = it % 200 and y = it / 200, the row-major order createBitmap
     * expects, so index 201 is pixel (1, 1).
     */
    private fun qrBitmap(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        val pixels = IntArray(200 * 200) { if (matrix[it % 200, it / 200]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888)
    }

    // The holder that QrScannerView remembered, found in the composition's slots.
    private fun CompositionData.holder(): CameraKStateHolder? = compositionGroups.firstNotNullOfOrNull { group ->
        group.data.firstNotNullOfOrNull { it as? CameraKStateHolder } ?: group.holder()
    }

    @Test
    fun qrCodeInAFrameReachesOnQrScannedWhileTheMissingCameraShowsTheErrorState() {
        var scanned: String? = null
        lateinit var composition: CompositionData
        compose.setContent {
            // Keeps the composition data so that holder() can later find the controller
            // QrScannerView created.
            composition = currentComposer.compositionData
            AppTheme { QrScannerView(onQrScanned = { scanned = it }) }
        }
        // Robolectric has no camera, so waiting for the "Camera unavailable" text ensures the view
        // has settled before any frame is handed in.
        compose.waitUntil(20_000) {
            compose.onAllNodesWithText("Camera unavailable", substring = true).fetchSemanticsNodes().isNotEmpty()
        }

        // holder()!! fails the test if no CameraKStateHolder is in the composition. The frame goes
        // straight to that holder's controller.
        CameraStandIn.handFrame(composition.holder()!!.controller, qrBitmap("hello, scanner"))
        // Uses waitUntil's default timeout, since the result may arrive after handFrame returns.
        compose.waitUntil { scanned != null }
        assertEquals("hello, scanner", scanned)
    }

    @Test
    fun pluginEmitsNothingForAFrameWithoutACodeAndARepeatedCodeOnce() {
        val controller = CameraController(ApplicationProvider.getApplicationContext(), CameraLens.BACK)
        // The plugin is attached with a default QrScannerConfig before any frame arrives.
        val holder = CameraKStateHolder(controller).apply { attachPlugin(QrScannerPlugin(QrScannerConfig())) }
        val events = mutableListOf<Any>()
        // The Unconfined collector starts collecting at once on this thread, so events emitted
        // during handFrame are already in the list at the assertions.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { holder.events.collect { events += it } }

        val blank = CameraStandIn.handFrame(controller, Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) })
        // A frame without a code must produce no event and must still be closed.
        assertTrue(events.isEmpty() && blank.closed)
        repeat(2) { CameraStandIn.handFrame(controller, qrBitmap("abc")) }
        // Two identical frames give exactly one event, so a repeated code is not emitted again.
        assertEquals(listOf(QrScannerPlugin.QrScannerEvent("abc")), events)
        // There is no @After here, so the collector and controller are cleaned up by hand.
        collector.cancel()
        controller.release()
    }
}
