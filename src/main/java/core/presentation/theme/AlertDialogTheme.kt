/*
 * Colours and text styles for an alert dialog, defaulting to the library palette: white header and
 * body, a primary-coloured filled positive button and a white negative button with primary text.
 */
package core.presentation.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The divider reuses the grey hint colour at 30 percent alpha, the same divider default the
 * drop-down theme uses.
 */
data class AlertDialogTheme(
    val headerColor: Color = Color.White,
    val bodyColor: Color = Color.White,
    val titleColor: Color = coreCustomBlackColor,
    val descriptionColor: Color = coreCustomGrayHintColor,
    val dividerColor: Color = coreCustomGrayHintColor.copy(alpha = 0.3f),
    val positiveButtonColor: Color = corePrimaryColor,
    val positiveButtonTextColor: Color = Color.White,
    val negativeButtonColor: Color = Color.White,
    val negativeButtonTextColor: Color = corePrimaryColor,
    val iconColor: Color = corePrimaryColor,
    val titleTextStyle: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold),
    val descriptionTextStyle: TextStyle = TextStyle(fontSize = 14.sp),
    val buttonTextStyle: TextStyle = TextStyle(fontSize = 16.sp),
)
