package core.domain.camera.scanner

import androidx.compose.runtime.Composable

/**
 * Composable singletons for lambda caching.
 */
object `ComposableSingletons$QrScannerViewKt` {
  /**
   * Holds a single overlay lambda, so every use shares one instance.
   */
  internal val `lambda$_1312392933`: @Composable () -> Unit = {
    DefaultScannerOverlay()
  }
}
