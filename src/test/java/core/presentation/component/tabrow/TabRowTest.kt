/*
 * Hosts TabRow with three tabs, the selection in state updated by the click callback, and a
 * content slot labelled with the selected tab. The test checks that content follows the selection.
 * It then compares tab C's width with a third of the root width: FIXED gives each tab an equal
 * share, and SCROLLABLE must make it narrower.
 */
package core.presentation.component.tabrow

import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.unit.width
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import core.presentation.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabRowTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun clickSelectsATabWhoseContentShowsInFixedAndScrollableLayouts() {
        var selected by mutableStateOf("A")
        var style by mutableStateOf(LayoutStyle.FIXED)
        compose.setContent {
            AppTheme {
                TabRow(
                    tabs = listOf("A", "B", "C"),
                    selectedTab = selected,
                    tabTitle = { it },
                    layoutStyle = style,
                    onClickTabItem = { selected = it },
                ) { Text("Content of $it") }
            }
        }
        compose.onNodeWithText("Content of A").assertExists()
        // onClickTabItem only updates selected, and TabRow shows B's content once recomposed with
        // that value.
        compose.onNodeWithText("B").performClick()
        compose.onNodeWithText("Content of B").assertExists()

        // For example, a 360 dp wide root gives 120 dp as each tab's share.
        val third = compose.onRoot().getUnclippedBoundsInRoot().width.value / 3
        val tabWidth = { compose.onNodeWithText("C").getUnclippedBoundsInRoot().width.value }
        assertEquals(third, tabWidth(), 0.5f)
        // Switching the style recomposes the row; the test requires only that tab C's width drops
        // below a third, not any exact width.
        style = LayoutStyle.SCROLLABLE
        assertTrue(tabWidth() < third)
    }
}
