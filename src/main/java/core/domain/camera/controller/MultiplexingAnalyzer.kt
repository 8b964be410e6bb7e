package core.domain.camera.controller

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import java.util.concurrent.atomic.AtomicInteger

/**
 * Forwards each frame to every child analyzer.
 *
 * Single-child case forwards the frame directly. Multi-child case wraps the frame in a
 * [RefCountedImageProxy] per analyzer, all sharing one count, so only the last analyzer to close
 * its wrapper closes the underlying frame. When the list is empty the inbound frame is closed
 * immediately.
 */
internal class MultiplexingAnalyzer(
    private val analyzers: List<ImageAnalysis.Analyzer>,
) : ImageAnalysis.Analyzer {
    override fun analyze(imageProxy: ImageProxy) {
        if (analyzers.isEmpty()) {
            imageProxy.close()
            return
        }
        if (analyzers.size == 1) {
            analyzers[0].analyze(imageProxy)
            return
        }
        // One shared count per frame; each wrapper's close takes one away, so the frame closes
        // only after every analyzer has closed its wrapper.
        val refCount = AtomicInteger(analyzers.size)
        for (analyzer in analyzers) {
            // Every analyzer must close its wrapper, or the underlying frame is never released.
            analyzer.analyze(RefCountedImageProxy(imageProxy, refCount))
        }
    }
}
