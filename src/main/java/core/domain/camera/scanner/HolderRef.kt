package core.domain.camera.scanner

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import core.domain.camera.state.CameraKStateHolder

/**
 * The holder that QrScannerView's setup stores. Snapshot state, so that the effect keyed on it
 * restarts when the holder arrives.
 */
internal class HolderRef {
    /**
     * Starts null. Readers inside composition or an effect key see the change when the holder is
     * set.
     */
    var value: CameraKStateHolder? by mutableStateOf(null)
}
