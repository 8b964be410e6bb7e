/*
 * Look of a selectable chip: paired selected and unselected colours, borders and icon tints,
 * padding, and a small count badge. By default a selected chip has no border (null stroke), while
 * an unselected one has a 1 dp grey outline.
 */
package core.presentation.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

data class ChipItemTheme(
    val selectedBackgroundColor: Color = corePrimaryColor,
    val unselectedBackgroundColor: Color = Color.White,
    val selectedBorderStroke: BorderStroke? = null,
    val unselectedBorderStroke: BorderStroke? = BorderStroke(1.dp, coreCustomGrayHintColor),
    val shape: CornerBasedShape = RoundedCornerShape(50),
    val horizontalPadding: Dp = 12.dp,
    val verticalPadding: Dp = 6.dp,
    val contentSpacing: Dp = 6.dp,
    val textStyle: TextStyle = TextStyle(fontSize = 14.sp),
    val selectedTextColor: Color = Color.White,
    val unselectedTextColor: Color = coreCustomBlackColor,
    val selectedLeadingIconTint: Color = Color.White,
    val unselectedLeadingIconTint: Color = coreCustomBlackColor,
    val countSectionBackgroundColor: Color = coreCustomAmberYellow,
    val countSectionTextStyle: TextStyle = TextStyle(fontSize = 12.sp),
    val countSectionTextColor: Color = coreCustomBlackColor,
    val countSectionHeight: Dp = 20.dp,
    val countSectionWidth: Dp = 20.dp,
    val countSectionShape: CornerBasedShape = CircleShape,
)
