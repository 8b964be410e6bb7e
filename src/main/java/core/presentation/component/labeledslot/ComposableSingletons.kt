/*
 * Keeps composable lambdas that show LabeledSlot in two setups. The first has a red top-end label
 * over gray content and leaves label padding and text style at LabeledSlot's defaults. The second
 * has a blue bottom-start label, custom padding and 14sp text over light gray content. The content
 * lambdas are separate properties passed in as contentSlot.
 */
package core.presentation.component.labeledslot

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletons {
    /**
     * grayContent and lightGrayContent are declared below but are only read when this lambda runs,
     * after the object has initialised. Both calls emit straight into the caller's layout, and the
     * 120.dp top padding is the second call's only offset. PaddingValues(15.dp, 8.dp) means 15.dp
     * horizontal and 8.dp vertical.
     */
    val labeledSlotSamples: @Composable () -> Unit = {
        LabeledSlot(
            labels =
                listOf(
                    Label(
                        text = "DEFAULT 5.dp",
                        textColor = Color.White,
                        backgroundColor = Color.Red,
                        alignment = Alignment.TopEnd,
                        shape = RoundedCornerShape(8.dp),
                    ),
                ),
            contentSlot = grayContent,
        )

        LabeledSlot(
            modifier = Modifier.padding(top = 120.dp),
            labels =
                listOf(
                    Label(
                        text = "CUSTOM PADDING",
                        textColor = Color.Yellow,
                        backgroundColor = Color.Blue,
                        alignment = Alignment.BottomStart,
                        shape = RoundedCornerShape(4.dp),
                    ),
                ),
            labelPadding = PaddingValues(15.dp, 8.dp),
            labelTextStyle = TextStyle(fontSize = 14.sp),
            contentSlot = lightGrayContent,
        )
    }
    /**
     * The Box has a background but no size modifier or children, so its size comes from the
     * constraints the slot passes in.
     */
    val lightGrayContent: @Composable () -> Unit = {
        Box(modifier = Modifier.background(Color.LightGray))
    }
    val grayContent: @Composable () -> Unit = {
        Box(modifier = Modifier.background(Color.Gray))
    }
}
