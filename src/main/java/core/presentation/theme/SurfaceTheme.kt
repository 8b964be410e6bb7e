/*
 * Default background and content colours for surfaces.
 */
package core.presentation.theme

import androidx.compose.ui.graphics.Color

data class SurfaceTheme(
    val defaultColor: Color = Color.White,
    val defaultContentColor: Color = coreCustomBlackColor,
)
