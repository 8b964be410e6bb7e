package core.domain.camera.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import core.domain.camera.controller.CameraController
import core.domain.camera.state.CameraConfiguration
import core.domain.camera.state.CameraKStateHolder

/**
 * Creates and remembers the [CameraKStateHolder] of [config], runs [setup] on it (e.g. to attach
 * plugins) and then exposes it; the state is null until [setup] has finished. Leaving the
 * composition releases the camera.
 */
@Composable
fun rememberCameraKState(
    config: CameraConfiguration,
    setup: (suspend (CameraKStateHolder) -> Unit)? = null,
): State<CameraKStateHolder?> {
    val context = LocalContext.current
    // Keyed on setup as well, so a setup lambda that is a new instance on each recomposition
    // creates a new holder and controller each time.
    val holder = remember(config, setup) {
        // The application context keeps the controller from holding the activity.
        CameraKStateHolder(CameraController(context.applicationContext, config.lens))
    }
    // Keyed on holder, so a new holder is exposed as null again until its setup has run.
    val state = remember(holder) { mutableStateOf<CameraKStateHolder?>(null) }
    LaunchedEffect(holder) {
        setup?.invoke(holder)
        state.value = holder
    }
    // onDispose also runs when holder changes, so the old controller is released before the new
    // one is used.
    DisposableEffect(holder) {
        onDispose { holder.controller.release() }
    }
    return state
}
