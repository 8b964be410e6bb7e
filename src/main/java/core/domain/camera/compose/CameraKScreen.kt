package core.domain.camera.compose

import android.util.Log
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import core.domain.camera.state.CameraKStateHolder
import kotlinx.coroutines.CancellationException

/**
 * The camera preview of [cameraState] with [content] on top. Shows a progress indicator while the
 * holder is null, and an error text when the camera can't be bound (e.g. no camera has the lens).
 * With [enableVideo] the preview runs at 60 fps where the lens suggests 60 fps video.
 */
@Composable
fun CameraKScreen(
    modifier: Modifier,
    cameraState: CameraKStateHolder?,
    enableVideo: Boolean = false,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // One PreviewView per composition. AndroidView's factory returns this same instance, so the
    // surface provider given to bind is the one on screen.
    val previewView = remember { PreviewView(context) }
    // Keyed on cameraState, so a new holder starts with no error.
    var bindError by remember(cameraState) { mutableStateOf<Exception?>(null) }

    // Runs again when the holder or enableVideo changes; bind unbinds the previous preview before
    // binding the new one.
    LaunchedEffect(cameraState, enableVideo) {
        val holder = cameraState ?: return@LaunchedEffect
        try {
            holder.controller.bind(lifecycleOwner, previewView.surfaceProvider, enableVideo)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("CameraK", "Camera binding failed", e)
            bindError = e
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        val error = bindError
        // An error wins over the loading state.
        when {
            error != null -> Text(text = "Camera unavailable: ${error.message}")
            cameraState == null -> CircularProgressIndicator()
            else -> {
                AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
                content()
            }
        }
    }
}
