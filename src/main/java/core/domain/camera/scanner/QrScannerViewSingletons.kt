package core.domain.camera.scanner

import androidx.compose.runtime.Composable

/**
 * Composable singletons for lambda caching.
 */
object QrScannerViewSingletons {
  /**
   * Holds a single overlay lambda, so every use shares one instance.
   */
  internal val defaultOverlay: @Composable () -> Unit = {
    DefaultScannerOverlay()
  }
}
