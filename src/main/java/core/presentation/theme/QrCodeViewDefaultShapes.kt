package core.presentation.theme

import io.github.alexzhirkevich.qrose.options.QrBallShape
import io.github.alexzhirkevich.qrose.options.QrFrameShape
import io.github.alexzhirkevich.qrose.options.QrPixelShape
import io.github.alexzhirkevich.qrose.options.square

/** The plain square qrose shapes that a QR code view draws unless told otherwise. */
object QrCodeViewDefaultShapes {
    /**
     * These are object properties, so each is built once and the same instance is shared by every
     * view that takes the defaults.
     */
    val darkPixel: QrPixelShape = QrPixelShape.square()
    val ball: QrBallShape = QrBallShape.square()
    val frame: QrFrameShape = QrFrameShape.square()
}
