/*
 * Shows a camera preview that reports decoded QR codes to the caller. A QR plugin built from the
 * scanner config is attached to the camera state holder from the holder's setup callback, which
 * also stores the holder in a shared reference. An effect keyed on that holder collects its events
 * and passes each QR code to the newest callback.
 */
package core.domain.camera.scanner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import core.domain.camera.compose.CameraKScreen
import core.domain.camera.compose.rememberCameraKState
import core.domain.camera.enums.CameraLens
import core.domain.camera.state.CameraConfiguration
import core.domain.camera.state.CameraKStateHolder
import kotlinx.coroutines.flow.filterIsInstance

@Composable
fun QrScannerView(
    onQrScanned: (String) -> Unit,
    modifier: Modifier = Modifier,
    overlay: @Composable () -> Unit = QrScannerViewSingletons.defaultOverlay,
    config: CameraConfiguration = CameraConfiguration(lens = CameraLens.BACK),
    scannerConfig: QrScannerConfig = QrScannerConfig(),
) {
    // Keyed on scannerConfig, so a changed config builds a new plugin.
    val qrPlugin = remember(scannerConfig) { QrScannerPlugin(scannerConfig) }

    // Lets the running collector call the latest onQrScanned without restarting the effect.
    val currentOnQrScanned by rememberUpdatedState(onQrScanned)

    val holderRef = remember { HolderRef() }

    val rememberedCallback: (suspend (CameraKStateHolder) -> Unit)? =
        remember(qrPlugin, holderRef) {
            { holder: CameraKStateHolder ->
                holder.attachPlugin(qrPlugin)
                // Stored so the effect below can reach the holder.
                holderRef.value = holder
            }
        }

    val cameraState by rememberCameraKState(config, rememberedCallback)

    val holder = holderRef.value

    // Forward scanned codes from the attached holder's event stream.
    LaunchedEffect(holder) {
        // Returns early while no holder has been attached yet.
        val h = holderRef.value ?: return@LaunchedEffect
        // Passes only QR events, and collects until the effect is cancelled.
        h.events.filterIsInstance<QrScannerPlugin.QrScannerEvent>().collect { event ->
            currentOnQrScanned(event.qrCode)
        }
    }

    CameraKScreen(
        modifier,
        cameraState,
        enableVideo = true,
    ) {
        // The overlay fills the screen and is anchored top-start.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            overlay()
        }
    }
}
