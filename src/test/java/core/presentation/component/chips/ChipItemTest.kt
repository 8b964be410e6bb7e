/*
 * Renders a ChipItem with native graphics so captured images hold real colours. It samples one
 * pixel to tell the selected background from the unselected one. It also checks that the count
 * badge text shows and counts how many clicks two back-to-back taps produce.
 */
package core.presentation.component.chips

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import core.presentation.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChipItemTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun looksFollowSelectionCountBadgeShowsAndAQuickDoubleClickCountsOnce() {
        var selected by mutableStateOf(false)
        var clicks = 0
        compose.setContent {
            AppTheme {
                ChipItem(
                    text = "Chip",
                    isSelected = selected,
                    onClick = { clicks++ },
                    count = 7,
                    isCountSectionVisible = true,
                    selectedBackgroundColor = Color.Red,
                    unselectedBackgroundColor = Color.Blue,
                )
            }
        }
        // A lambda, so each call captures a fresh image after any recomposition; it reads the
        // pixel 8 dp in from the left edge at half the height, a point expected to show the chip
        // background.
        val background = {
            val pixels = compose.onNodeWithText("Chip").captureToImage().toPixelMap()
            pixels[with(compose.density) { 8.dp.roundToPx() }, pixels.height / 2]
        }
        // Blue while unselected, then Red once selected flips to true.
        assertEquals(Color.Blue, background())
        selected = true
        assertEquals(Color.Red, background())
        compose.onNodeWithText("7").assertExists()
        // The two clicks are chained with no time advanced between them; expecting one callback
        // means a second click arriving that soon is dropped.
        compose.onNodeWithText("Chip").performClick().performClick()
        assertEquals(1, clicks)
    }
}
