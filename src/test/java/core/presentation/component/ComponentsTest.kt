/*
 * Robolectric Compose UI tests for the library's basic components: CustomDropDownMenu opening and
 * selecting, and its hint; CustomButton and CustomIconButton clicks, including a disabled button;
 * CustomHeader icons, slots and click callbacks; two header preview lambdas; and the values
 * CustomSlider reports. Each test composes the component, drives it by text, content description
 * or semantics action, and checks the state its callbacks changed.
 */
package core.presentation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import core.presentation.theme.AppTheme
import global.deveng.deveng_core.generated.resources.Res
import global.deveng.deveng_core.generated.resources.shared_ic_bell
import global.deveng.deveng_core.generated.resources.shared_ic_send
import org.jetbrains.compose.resources.stringResource
import global.deveng.deveng_core.generated.resources.shared_content_desc_icon_left
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComponentsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun dropDownShowsTheHintOpensAndSelects() {
        // Kept in snapshot state so that setting it from onItemSelected recomposes the menu with
        // the new selection.
        var selected by mutableStateOf<String?>(null)
        compose.setContent {
            AppTheme {
                CustomDropDownMenu(hintMessage = "Pick", items = listOf("Apple", "Banana"), selectedItem = selected, onItemSelected = { selected = it })
            }
        }
        // Clicking the hint opens the menu, which Apple appearing confirms.
        compose.onNodeWithText("Pick").performClick()
        compose.onNodeWithText("Apple").assertExists()
        compose.onNodeWithText("Banana").performClick()
        assertEquals("Banana", selected)
        // After a choice the menu is closed, so Apple is gone, and the field shows Banana where
        // the hint was.
        compose.onNodeWithText("Apple").assertDoesNotExist()
        compose.onNodeWithText("Banana").assertExists()
        compose.onNodeWithText("Pick").assertDoesNotExist()
    }

    @Test
    fun dropDownShowsTheHintForAnItemThatPrintsEmpty() {
        compose.setContent {
            // An item that prints as an empty string counts as no selection for display, so the
            // hint shows although selectedItem is set.
            AppTheme { CustomDropDownMenu(hintMessage = "Pick", items = listOf(""), selectedItem = "", onItemSelected = {}) }
        }
        compose.onNodeWithText("Pick").assertExists()
    }

    @Test
    fun buttonsCallBackAndADisabledButtonDoesNot() {
        var clicks = 0
        compose.setContent {
            // Composed without AppTheme, so any LocalComponentTheme read here gets the default
            // ComponentTheme().
            Column {
                CustomButton(text = "Go", onClick = { clicks++ })
                CustomButton(text = "Off", enabled = false, onClick = { clicks += 10 })
                CustomIconButton(icon = Res.drawable.shared_ic_bell, contentDescription = "bell", onClick = { clicks += 100 })
            }
        }
        compose.onNodeWithText("Go").performClick()
        // performClick on a disabled button must not run its onClick.
        compose.onNodeWithText("Off").assertIsNotEnabled().performClick()
        compose.onNodeWithContentDescription("bell").performClick()
        // That is 1 from Go plus 100 from the icon; the disabled button's 10 is absent, giving
        // 101.
        assertEquals(101, clicks)
    }

    @Test
    fun headerShowsIconsButtonsAndTitleAndReportsClicks() {
        var start = 0
        var end = 0
        compose.setContent {
            AppTheme {
                CustomHeader(
                    iconStartContentDescription = "back",
                    iconEnd = Res.drawable.shared_ic_send,
                    iconEndContentDescription = stringResource(Res.string.shared_content_desc_icon_left),
                    titleComposable = { androidx.compose.material3.Text("Title") },
                    buttonsEnd = { CustomIconButton(icon = Res.drawable.shared_ic_bell, contentDescription = "bell", onClick = {}) },
                    onClickStartContent = { start++ },
                    onClickEndContent = { end++ },
                )
            }
        }
        compose.onNodeWithText("Title").assertExists()
        compose.onNodeWithContentDescription("bell").assertExists()
        compose.onNodeWithContentDescription("back").performClick()
        compose.onNodeWithContentDescription("Left icon").performClick()
        // Each icon click reached its own callback exactly once, with no crossover.
        assertEquals(1 to 1, start to end)
    }

    @Test
    fun firstCommitHeaderPreviewsCompose() {
        // Both preview lambdas must compose under AppTheme and together show exactly two "Left
        // icon" nodes.
        compose.setContent { AppTheme { Column { iconsHeaderLambda(); headerWithButtonsBLambda() } } }
        compose.onAllNodesWithContentDescription("Left icon").fetchSemanticsNodes().size.let { assertEquals(2, it) }
    }

    @Test
    fun sliderReportsTheChosenValueUpToMaxValue() {
        val values = mutableListOf<Float>()
        // maxValue = 50 caps any value the slider reports.
        compose.setContent { AppTheme { CustomSlider(title = "Volume", maxValue = 50f, onChangeValue = { values += it }) } }
        compose.onNodeWithText("Volume").assertExists()
        // Matches the node that exposes SetProgress; onNode fails if more than one node matches.
        val slider = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)
        // 20 is within range and is reported as it is.
        compose.onNode(slider).performSemanticsAction(SemanticsActions.SetProgress) { it(20f) }
        // 80 is above maxValue, so the slider reports 50.
        compose.onNode(slider).performSemanticsAction(SemanticsActions.SetProgress) { it(80f) }
        // Exactly these two values, so no callback fires on first composition.
        assertEquals(listOf(20f, 50f), values)
    }
}
