package core.domain.camera.state

import androidx.camera.core.ImageAnalysis

/** A feature of a camera session, attached with [CameraKStateHolder.attachPlugin]. */
interface CameraKPlugin {
    /**
     * Called once when attached to [holder]; returns the analyzer that gets every analysis frame
     * and closes each one.
     */
    fun onAttach(holder: CameraKStateHolder): ImageAnalysis.Analyzer
}
