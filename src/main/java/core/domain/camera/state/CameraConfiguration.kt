package core.domain.camera.state

import core.domain.camera.enums.CameraLens

/** Settings of a camera session. */
data class CameraConfiguration(
    val lens: CameraLens = CameraLens.BACK,
)
