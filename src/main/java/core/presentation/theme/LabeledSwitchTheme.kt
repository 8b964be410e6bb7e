package core.presentation.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Modèle de données contenant les propriétés de style modifiables d'un
 * interrupteur avec libellé.
 */
data class LabeledSwitchTheme(
    val labelTextStyle: TextStyle = TextStyle(color = coreCustomGrayHintColor, fontSize = 16.sp),
    val switchScale: Float = 0.75f,
    val checkedThumbColor: Color = Color.White,
    val checkedTrackColor: Color = corePrimaryColor,
    val checkedBorderColor: Color = corePrimaryColor,
    val uncheckedThumbColor: Color = corePrimaryColor,
    val uncheckedTrackColor: Color = Color.White,
    val uncheckedBorderColor: Color = Color.White
)
