package core.domain.camera.state

import core.domain.camera.controller.CameraController
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * One camera session: its [controller] and the plugins attached to it, which publish what they find
 * on [events].
 */
class CameraKStateHolder internal constructor(val controller: CameraController) {
    /**
     * With 16 extra slots and DROP_OLDEST, tryEmit never suspends or fails. Events emitted while
     * no one collects are not kept.
     */
    private val eventFlow =
        MutableSharedFlow<Any>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** Events of every attached plugin, e.g. QrScannerPlugin.QrScannerEvent. */
    val events: SharedFlow<Any> = eventFlow.asSharedFlow()

    /** Attaches [plugin]: its analyzer gets every analysis frame from then on. */
    fun attachPlugin(plugin: CameraKPlugin) {
        // The analyzers list can grow while frames are being delivered. Attaching the same plugin
        // twice adds two analyzers.
        controller.analyzers += plugin.onAttach(this)
    }

    /** Publishes [event] on [events]; plugins call it from any thread. */
    fun emit(event: Any) {
        eventFlow.tryEmit(event)
    }
}
