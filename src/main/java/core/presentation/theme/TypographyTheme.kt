/*
 * Holds an optional font family, which defaults to null, meaning none is set.
 */
package core.presentation.theme

import androidx.compose.ui.text.font.FontFamily

data class TypographyTheme(
    val fontFamily: FontFamily? = null
)
