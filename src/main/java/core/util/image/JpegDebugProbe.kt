/*
 * Reads JPEG bytes without decoding any pixels.
 */
package core.util.image

import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface

/** One-line description of JPEG bytes for debug logs: size, start marker, dimensions, EXIF orientation. */
object JpegDebugProbe {
    fun describe(bytes: ByteArray): String {
        // The size check keeps empty or single-byte arrays from being indexed out of range.
        val startsWithSoi = bytes.size > 1 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte()
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // inJustDecodeBounds fills only outWidth and outHeight. If the bytes cannot be decoded,
        // those fields are set to -1.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        // Returns 0 when the image has no orientation tag.
        val orientation = ExifInterface(bytes.inputStream()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
        return "bytes=${bytes.size} soi=$startsWithSoi size=${bounds.outWidth}x${bounds.outHeight} orientation=$orientation"
    }
}
