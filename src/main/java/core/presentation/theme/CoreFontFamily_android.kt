/*
 * Builds the default Compose font family from four bundled Urbanist font resources, each paired
 * with its own weight constant.
 */
package core.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import global.deveng.deveng_core.generated.resources.Res
import global.deveng.deveng_core.generated.resources.urbanistbold
import global.deveng.deveng_core.generated.resources.urbanistmedium
import global.deveng.deveng_core.generated.resources.urbanistregular
import global.deveng.deveng_core.generated.resources.urbanistsemibold
import org.jetbrains.compose.resources.Font

/**
 * This function is composable because the resource-based Font overload it calls is itself
 * composable.
 */
@Composable
fun CoreDefaultFontFamily(): FontFamily {
    val fonts = mutableListOf<Font>()
    fonts.add(Font(Res.font.urbanistregular, CORE_REGULAR_FONT_WEIGHT))
    fonts.add(Font(Res.font.urbanistmedium, CORE_MEDIUM_FONT_WEIGHT))
    fonts.add(Font(Res.font.urbanistsemibold, CORE_SEMI_BOLD_FONT_WEIGHT))
    fonts.add(Font(Res.font.urbanistbold, CORE_BOLD_FONT_WEIGHT))

    // Spreading the list into the vararg FontFamily constructor lets text that asks for one of
    // these weights resolve to the matching font file.
    return FontFamily(*fonts.toTypedArray())

}
