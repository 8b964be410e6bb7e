/*
 * Exercises two helpers from core.util: the debounced click modifier, through real clicks on a
 * Compose node, and the ImageBitmap and JPEG byte conversions. Robolectric's native graphics mode
 * is used so that bitmaps really encode and decode.
 */
package core.util

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import core.util.bytearray.toByteArray
import core.util.bytearray.toImageBitmap
import core.util.bytearray.toVideoThumbnailByteArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UtilTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun repeatedClicksWithinTheDebounceWindowCountOnce() {
        var clicks = 0
        compose.setContent { Box(Modifier.size(20.dp).testTag("box").debouncedCombinedClickable(debounceMillis = 300) { clicks++ }) }
        // Two back-to-back clicks fall inside the 300 ms window, so only the first runs the
        // handler. The real 350 ms sleep then passes the window, and the next click counts.
        compose.onNodeWithTag("box").performClick().performClick()
        assertEquals(1, clicks)
        Thread.sleep(350)
        compose.onNodeWithTag("box").performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun jpegRoundTripAndUndecodableBytes() {
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        // Every pixel gets a colour that varies with x and y, and the alpha byte is forced to
        // fully opaque, so the encoder is not handed a flat image.
        for (x in 0 until 64) for (y in 0 until 48) bitmap.setPixel(x, y, (x * 7919 + y * 104729) or (0xFF shl 24))
        val image = bitmap.asImageBitmap()
        val jpeg = image.toByteArray()!!
        val thumbnail = image.toVideoThumbnailByteArray()!!
        // FF D8 is the JPEG start-of-image marker. The thumbnail bytes are expected to be fewer,
        // yet the thumbnail still decodes 64 pixels wide.
        assertEquals(0xFF.toByte() to 0xD8.toByte(), jpeg[0] to jpeg[1])
        assertTrue(thumbnail.size < jpeg.size)
        val decoded = jpeg.toImageBitmap()
        assertEquals(64 to 48, decoded.width to decoded.height)
        assertEquals(64, thumbnail.toImageBitmap().width)
        // Bytes that do not decode as an image make toImageBitmap throw NullPointerException
        // rather than return a value.
        assertThrows(NullPointerException::class.java) { byteArrayOf(1, 2, 3).toImageBitmap() }
    }
}
