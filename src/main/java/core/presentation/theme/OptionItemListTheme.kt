package core.presentation.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Null save-button values fall back to the button theme and the shared save string.
 */
data class OptionItemListTheme(
    val optionItemBackgroundColor: Color = Color.White,
    val optionItemHorizontalPadding: Dp = 16.dp,
    val optionItemCheckIconTint: Color = corePrimaryColor,
    val optionItemTextStyle: TextStyle = TextStyle(color = coreCustomBlackColor, fontSize = 16.sp),
    val dividerColor: Color = coreCustomGrayHintColor.copy(alpha = 0.3f),
    val lazyListScrollbarWidth: Dp = 4.dp,
    val lazyListScrollbarColor: Color = coreCustomGrayHintColor,
    val lazyListScrollbarTopPadding: Dp = 0.dp,
    val lazyListScrollbarBottomPadding: Dp = 0.dp,
    val saveButtonText: String? = null,
    val saveButtonTextStyle: TextStyle? = null,
    val saveButtonContainerColor: Color? = null,
    val saveButtonContentColor: Color? = null,
    val saveButtonShape: CornerBasedShape? = null,
)
