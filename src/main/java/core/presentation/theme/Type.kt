/*
 * Named font weights, plus a bold style in the library's default font.
 */
package core.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

val CORE_REGULAR_FONT_WEIGHT = FontWeight.W400
val CORE_MEDIUM_FONT_WEIGHT = FontWeight.W500
val CORE_SEMI_BOLD_FONT_WEIGHT = FontWeight.W600
val CORE_BOLD_FONT_WEIGHT = FontWeight.W700

@Composable
fun CoreBoldTextStyle(): TextStyle = TextStyle(fontFamily = CoreDefaultFontFamily(), fontWeight = CORE_BOLD_FONT_WEIGHT)
