/*
 * Bundles the look of a QR code: dark and light colors, an overlay fraction, and qrose pixel, ball
 * and frame shapes, each with a default.
 */
package core.presentation.theme

import androidx.compose.ui.graphics.Color
import io.github.alexzhirkevich.qrose.options.QrBallShape
import io.github.alexzhirkevich.qrose.options.QrFrameShape
import io.github.alexzhirkevich.qrose.options.QrPixelShape

/**
 * Being a data class, copy() can change one option while keeping the rest.
 */
data class QrCodeViewTheme(
    val darkColor: Color = Color.Black,
    val lightColor: Color = Color.White,
    val overlayFraction: Float = .25f,
    val pixelShape: QrPixelShape = QrCodeViewDefaultShapes.darkPixel,
    val ballShape: QrBallShape = QrCodeViewDefaultShapes.ball,
    val frameShape: QrFrameShape = QrCodeViewDefaultShapes.frame
)
