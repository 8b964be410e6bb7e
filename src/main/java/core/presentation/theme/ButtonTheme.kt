/*
 * Default fill and content colours for a filled button.
 */
package core.presentation.theme

import androidx.compose.ui.graphics.Color

data class ButtonTheme(
    val containerColor: Color = corePrimaryColor,
    val contentColor: Color = Color.White,
)
