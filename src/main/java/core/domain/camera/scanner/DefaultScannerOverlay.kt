/*
 * Draws a fixed viewfinder outline centred over whatever fills the parent, with nothing inside it.
 */
package core.domain.camera.scanner

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** QrScannerView's default viewfinder: a rounded square frame in the middle of the preview. */
@Composable
fun DefaultScannerOverlay() {
    // The outer box fills the preview so that the centre alignment puts the frame in its middle.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // A 240 dp square with only a 3 dp white border and 16 dp corners and no background, so
        // the preview stays visible inside it.
        Box(modifier = Modifier.size(240.dp).border(3.dp, Color.White, RoundedCornerShape(16.dp)))
    }
}
