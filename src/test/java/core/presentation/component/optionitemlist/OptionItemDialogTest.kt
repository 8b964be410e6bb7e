/*
 * Drives both option dialogs from a fixed list of three names. The single-select test passes a
 * selection whose case differs from the option, so marking must work through optionId, and it also
 * checks the leading slot and click reporting. The multi-select test keeps its selections in a
 * snapshot-state list toggled by the click callback. It also checks that Save's enabled state
 * follows a flag.
 */
package core.presentation.component.optionitemlist

import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import core.presentation.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OptionItemDialogTest {
    @get:Rule
    val compose = createComposeRule()

    private val options = listOf("Apple", "Pear", "Plum")

    // The selection matches by optionId, so "PEAR" marks "Pear"; rows without an icon show the slot.
    @Test
    fun singleSelectMarksTheSelectedOptionByIdAndReportsClicks() {
        var clicked: String? = null
        compose.setContent {
            AppTheme {
                OptionItemLazyListDialog(
                    optionsList = options,
                    optionText = { it },
                    optionId = { it.lowercase() },
                    leadingOptionSlot = { Text("#$it") },
                    isDialogVisible = true,
                    selectedOption = "PEAR",
                    onOptionItemClick = { clicked = it },
                    onDismissRequest = {},
                )
            }
        }
        compose.onNodeWithText("#Apple").assertExists()
        compose.onNodeWithText("Pear").assertIsSelected()
        compose.onNodeWithText("Apple").assertIsNotSelected()
        compose.onNodeWithText("Plum").performClick()
        assertEquals("Plum", clicked)
    }

    @Test
    fun multiSelectKeepsSeveralSelectionsAndSaveFollowsEnabled() {
        // A snapshot list, so add and remove recompose the dialog and the selection marks update.
        val selected = mutableStateListOf<String>()
        var saveEnabled by mutableStateOf(false)
        var saves = 0
        compose.setContent {
            AppTheme {
                OptionItemMultiSelectLazyListDialog(
                    optionsList = options,
                    optionText = { it },
                    optionId = { it },
                    isDialogVisible = true,
                    selectedOptions = selected,
                    onOptionItemClick = { if (!selected.remove(it)) selected.add(it) },
                    onSaveButtonClick = { saves++ },
                    onDismissRequest = {},
                    saveButtonEnabled = saveEnabled,
                )
            }
        }
        compose.onNodeWithText("Apple").performClick()
        compose.onNodeWithText("Plum").performClick()
        compose.onNodeWithText("Apple").assertIsSelected()
        compose.onNodeWithText("Plum").assertIsSelected()
        compose.onNodeWithText("Pear").assertIsNotSelected()
        // The click on disabled Save must not reach onSaveButtonClick, so the final count of 1
        // comes only from the click after enabling.
        compose.onNodeWithText("Save").assertIsNotEnabled().performClick()
        saveEnabled = true
        compose.onNodeWithText("Save").assertIsEnabled().performClick()
        assertEquals(1, saves)
    }
}
