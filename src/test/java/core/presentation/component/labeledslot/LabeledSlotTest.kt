/*
 * LabeledSlot is given a fixed 100 by 80 dp container with zero label padding. Each label's bounds
 * can then be compared directly with the container edges. The TopEnd label must touch the top and
 * right edges, and the BottomStart label the left and bottom edges.
 */
package core.presentation.component.labeledslot

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import core.presentation.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LabeledSlotTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun eachLabelShowsOverTheContentAtItsAlignment() {
        // Builds labels that differ only in text and alignment, so any position difference comes
        // from alignment alone.
        fun label(text: String, alignment: Alignment) =
            Label(text, Color.White, Color.Red, alignment, RoundedCornerShape(4.dp))
        compose.setContent {
            AppTheme {
                LabeledSlot(
                    labels = listOf(label("NEW", Alignment.TopEnd), label("SALE", Alignment.BottomStart)),
                    containerWidth = 100.dp,
                    containerHeight = 80.dp,
                    labelPadding = PaddingValues(0.dp),
                ) { Text("Content") }
            }
        }
        compose.onNodeWithText("Content").assertExists()
        val topEnd = compose.onNodeWithText("NEW").getUnclippedBoundsInRoot()
        val bottomStart = compose.onNodeWithText("SALE").getUnclippedBoundsInRoot()
        // Bounds are in dp from the root, and the expected right of 100 and bottom of 80 equal
        // containerWidth and containerHeight, so the slot is expected at the root origin.
        assertEquals(listOf(0f, 100f), listOf(topEnd.top.value, topEnd.right.value))
        assertEquals(listOf(0f, 80f), listOf(bottomStart.left.value, bottomStart.bottom.value))
    }
}
