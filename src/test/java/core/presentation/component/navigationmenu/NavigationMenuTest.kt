/*
 * Places the collapsed and expanded navigation menu contents side by side with opposite
 * selections, Home in the collapsed menu and Alerts in the expanded one, so a single render checks
 * both. Native graphics makes captureToImage return pixels, and a pixel near each item's left edge
 * tells the red selected background from the blue unselected one. Content descriptions carry the
 * menu name plus the item, so nodes in the two menus never clash. Clicks append the same prefixed
 * names, and the final list shows which menu handled which click.
 */
package core.presentation.component.navigationmenu

import androidx.compose.foundation.layout.Row
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import core.presentation.component.navigationmenu.collapsed.NavigationMenuContentCollapsed
import core.presentation.component.navigationmenu.expanded.NavigationMenuContentExpanded
import core.presentation.theme.AppTheme
import global.deveng.deveng_core.generated.resources.Res
import global.deveng.deveng_core.generated.resources.shared_ic_bell
import global.deveng.deveng_core.generated.resources.shared_ic_person
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NavigationMenuTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun itemsShowWithIconsAndTextsClicksReportAndTheSelectedOneHasTheSelectedBackground() {
        // mapOf keeps insertion order, so both menus list Home then Alerts; getValue throws for a
        // missing key, which the shared keys rule out here.
        val icons = mapOf("Home" to Res.drawable.shared_ic_person, "Alerts" to Res.drawable.shared_ic_bell)
        val clicks = mutableListOf<String>()
        compose.setContent {
            AppTheme {
                Row {
                    NavigationMenuContentCollapsed(
                        width = 72.dp,
                        itemSelectedBackgroundColor = Color.Red,
                        itemUnselectedBackgroundColor = Color.Blue,
                        horizontalDividerColor = Color.Gray,
                        itemList = icons.keys.toList(),
                        isItemSelected = { it == "Home" },
                        itemIcon = { icons.getValue(it) },
                        itemIconTint = { Color.White },
                        itemIconDescription = { "collapsed $it" },
                        onItemClick = { clicks += "collapsed $it" },
                    )
                    NavigationMenuContentExpanded(
                        width = 200.dp,
                        itemSelectedBackgroundColor = Color.Red,
                        itemUnselectedBackgroundColor = Color.Blue,
                        horizontalDividerColor = Color.Gray,
                        itemList = icons.keys.toList(),
                        isItemSelected = { it == "Alerts" },
                        itemText = { it },
                        itemTextStyle = { TextStyle() },
                        itemIcon = { icons.getValue(it) },
                        itemIconTint = { Color.White },
                        itemIconDescription = { "expanded $it" },
                        onItemClick = { clicks += "expanded $it" },
                    )
                }
            }
        }
        // Captures the node carrying the description and reads the pixel 2 px from its left edge
        // at half its height, where the item background is expected.
        val background = { description: String ->
            compose.onNodeWithContentDescription(description).captureToImage().toPixelMap().let { it[2, it.height / 2] }
        }
        // Each item's colour flips between the two menus because each menu selects a different
        // item.
        assertEquals(Color.Red, background("collapsed Home"))
        assertEquals(Color.Blue, background("collapsed Alerts"))
        assertEquals(Color.Blue, background("expanded Home"))
        assertEquals(Color.Red, background("expanded Alerts"))
        // Only the expanded menu takes itemText, so the text "Home" matches a single node and the
        // click goes to the expanded menu.
        compose.onNodeWithText("Home").assertExists()
        compose.onNodeWithContentDescription("collapsed Alerts").performClick()
        compose.onNodeWithText("Home").performClick()
        assertEquals(listOf("collapsed Alerts", "expanded Home"), clicks)
    }
}
