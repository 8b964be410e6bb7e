/*
 * Size, shape and label styling for a labelled slot.
 */
package core.presentation.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * By default the slot is a 100 dp square with 12 dp rounded corners and 4 dp padding around a 12
 * sp label.
 */
data class LabeledSlotTheme(
    val containerWidth: Dp = 100.dp,
    val containerHeight: Dp = 100.dp,
    val containerShape: CornerBasedShape = RoundedCornerShape(12.dp),
    val labelPadding: PaddingValues = PaddingValues(4.dp),
    val labelTextStyle: TextStyle = TextStyle(color = coreCustomBlackColor, fontSize = 12.sp),
)
