package core.example

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Runs the example under Robolectric and writes its screen to target/example.png (README: "Example").
 * Its name keeps it out of the test suite; it runs only when named.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h860dp-xhdpi")
class ExampleScreenshot {
    @get:Rule
    val compose = createAndroidComposeRule<ExampleActivity>()

    @Test
    fun writeScreenshot() {
        // At xhdpi (2 px per dp), the capture has twice the configured dp size in pixels.
        val bitmap = compose.onRoot().captureToImage().asAndroidBitmap()
        // The path is relative to the working directory. If target/ is missing, opening the stream
        // throws FileNotFoundException. PNG is lossless, so the quality of 100 is ignored.
        File("target/example.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
