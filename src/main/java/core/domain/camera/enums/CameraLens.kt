package core.domain.camera.enums

/** The lens a camera session opens. */
enum class CameraLens {
    /**
     * Opens the default front camera. Any other value opens the default back camera.
     */
    FRONT,
    BACK,
}
