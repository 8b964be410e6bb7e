/*
 * The library's fixed palette, which AppTheme and the component theme defaults draw from.
 */
package core.presentation.theme

import androidx.compose.ui.graphics.Color

val corePrimaryColor = Color(0xFF3F51B5)
val coreSecondaryColor = Color(0xFF5C6BC0)
val coreCustomBlackColor = Color(0xFF1C1C1E)
val coreCustomGrayHintColor = Color(0xFF8E8E93)
val coreCustomAmberYellow = Color(0xFFFFC107)
