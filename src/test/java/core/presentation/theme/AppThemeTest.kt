/*
 * Checks that AppTheme hands its ComponentTheme and typography down to what it wraps. It renders
 * under Robolectric's native graphics and reads pixels and text bounds back from the result.
 * centreColor samples one captured pixel per node, and the typography test compares rendered
 * widths rather than font names.
 */
package core.presentation.theme

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import core.presentation.component.RoundedSurface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppThemeTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * The middle pixel of the capture is read, at half width and half height, away from the edges
     * where rounding or antialiasing could blend the colour with the background.
     */
    private fun centreColor(tag: String): Color =
        compose.onNodeWithTag(tag).captureToImage().toPixelMap().let { it[it.width / 2, it.height / 2] }

    @Test
    fun componentsTakeTheirDefaultsFromTheComponentThemeAndCallerValuesWin() {
        compose.setContent {
            // Only the surface default colour is overridden, so the first surface must come out
            // red from the theme while the second keeps the blue passed to it.
            AppTheme(ComponentTheme(surface = SurfaceTheme(defaultColor = Color.Red))) {
                Column {
                    RoundedSurface(Modifier.size(20.dp).testTag("themed")) {}
                    RoundedSurface(Modifier.size(20.dp).testTag("given"), color = Color.Blue) {}
                }
            }
        }
        assertEquals(Color.Red, centreColor("themed"))
        assertEquals(Color.Blue, centreColor("given"))
    }

    @Test
    fun typographyUsesTheCoreFontFamilyFromTheResources() {
        compose.setContent {
            AppTheme {
                Column {
                    // Both texts share the same string and style and differ only in font family.
                    // WWWiii mixes wide and narrow glyphs, so the widths match only if the theme's
                    // family renders like the default one.
                    Text("WWWiii", Modifier.testTag("core"), style = MaterialTheme.typography.bodyLarge)
                    Text("WWWiii", Modifier.testTag("default"), style = MaterialTheme.typography.bodyLarge.copy(fontFamily = FontFamily.Default))
                }
            }
        }
        val width = { tag: String -> compose.onNodeWithTag(tag).getBoundsInRoot().let { it.right - it.left } }
        assertNotEquals(width("default"), width("core"))
    }
}
