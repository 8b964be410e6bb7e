/*
 * Wraps content in a MaterialTheme built from the library palette and a single font family, then
 * provides the given ComponentTheme below it. The font family comes from the component theme's
 * typography when that is set, and otherwise from CoreDefaultFontFamily; withFontFamily stamps it
 * onto the styles of a default Typography.
 */
package core.presentation.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.font.FontFamily

/**
 * MaterialTheme in the library's colours and font, with [componentTheme] provided to every
 * component through [LocalComponentTheme].
 */
@Composable
fun AppTheme(
    componentTheme: ComponentTheme = ComponentTheme(),
    content: @Composable () -> Unit,
) {
    val fontFamily = componentTheme.typography.fontFamily ?: CoreDefaultFontFamily()
    // Only four colour roles are overridden. Every other role keeps the Material 3 light defaults.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = corePrimaryColor,
            secondary = coreSecondaryColor,
            onBackground = coreCustomBlackColor,
            onSurface = coreCustomBlackColor,
        ),
        typography = Typography().withFontFamily(fontFamily),
    ) {
        // LocalComponentTheme is a static local, so providing a different componentTheme
        // recomposes the whole content rather than only the readers.
        CompositionLocalProvider(LocalComponentTheme provides componentTheme, content = content)
    }
}

/**
 * Builds a new Typography that copies each of the fifteen listed styles with the family swapped.
 * Sizes, weights and line heights stay those of the receiver, which AppTheme passes as a default
 * Typography().
 */
private fun Typography.withFontFamily(fontFamily: FontFamily) = Typography(
    displayLarge = displayLarge.copy(fontFamily = fontFamily),
    displayMedium = displayMedium.copy(fontFamily = fontFamily),
    displaySmall = displaySmall.copy(fontFamily = fontFamily),
    headlineLarge = headlineLarge.copy(fontFamily = fontFamily),
    headlineMedium = headlineMedium.copy(fontFamily = fontFamily),
    headlineSmall = headlineSmall.copy(fontFamily = fontFamily),
    titleLarge = titleLarge.copy(fontFamily = fontFamily),
    titleMedium = titleMedium.copy(fontFamily = fontFamily),
    titleSmall = titleSmall.copy(fontFamily = fontFamily),
    bodyLarge = bodyLarge.copy(fontFamily = fontFamily),
    bodyMedium = bodyMedium.copy(fontFamily = fontFamily),
    bodySmall = bodySmall.copy(fontFamily = fontFamily),
    labelLarge = labelLarge.copy(fontFamily = fontFamily),
    labelMedium = labelMedium.copy(fontFamily = fontFamily),
    labelSmall = labelSmall.copy(fontFamily = fontFamily),
)
