package core.domain.camera.result

import androidx.compose.ui.graphics.ImageBitmap

/**
 * Image capture result.
 */
sealed class ImageCaptureResult {
    
    /**
     * Successful capture.
     * 
     * @property byteArray Raw image data
     * @property bitmap Decoded bitmap, if any
     */
    data class Success(
        val byteArray: ByteArray,
        val bitmap: ImageBitmap? = null
    ) : ImageCaptureResult() {

        // Compares the image data by content rather than by array reference
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Exact class match is required, so a subclass instance never equals a Success even
            // with identical data.
            if (javaClass != other?.javaClass) return false
            other as Success
            // Bitmap is compared with its own equals, so equal bytes with different bitmap
            // instances may still differ.
            return byteArray.contentEquals(other.byteArray) && bitmap == other.bitmap
        }

        /**
         * Hash is built from the array contents, matching equals, so two results with equal bytes
         * land in the same hash bucket.
         */
        override fun hashCode(): Int {
            var result = byteArray.contentHashCode()
            result = 31 * result + (bitmap?.hashCode() ?: 0)
            return result
        }
    }
    
    /**
     * Capture failed.
     * 
     * @property exception The exception that occurred
     */
    data class Error(val exception: Exception) : ImageCaptureResult()
}
