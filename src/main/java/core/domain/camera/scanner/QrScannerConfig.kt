package core.domain.camera.scanner

/**
 * Options of [QrScannerPlugin]: the same code read again in a row is reported again only after
 * [repeatDelayMillis], so a code held in view doesn't fire on every frame.
 */
data class QrScannerConfig(
    val repeatDelayMillis: Long = 2_000L,
)
