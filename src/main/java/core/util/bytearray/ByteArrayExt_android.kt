/*
 * Converts between encoded image bytes and Compose ImageBitmap on Android. Decoding goes through
 * BitmapFactory, while both encoders unwrap the Android Bitmap and compress it to JPEG, returning
 * null when compression reports failure or no Android Bitmap backs the image.
 */
package core.util.bytearray

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.io.ByteArrayOutputStream

fun ByteArray.toImageBitmap(): ImageBitmap {
    val bmp = BitmapFactory.decodeByteArray(this, 0, size)
    return bmp.asImageBitmap()
}

fun ImageBitmap.toByteArray(): ByteArray? {
    return try {
        val bitmap = this.asAndroidBitmap()
        ByteArrayOutputStream().use { out ->
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) out.toByteArray() else null
        }
    } catch (e: UnsupportedOperationException) {
        // Not backed by an Android Bitmap
        null
    }
}

/**
 * Same steps as toByteArray, but at JPEG quality 50 instead of 95, trading detail for a smaller
 * payload.
 */
fun ImageBitmap.toVideoThumbnailByteArray(): ByteArray? {
    return try {
        val bitmap = this.asAndroidBitmap()
        ByteArrayOutputStream().use { out ->
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)) out.toByteArray() else null
        }
    } catch (e: UnsupportedOperationException) {
        null
    }
}
