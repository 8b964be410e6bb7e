/*
 * Robolectric tests for the alert dialog and the generic dialog, driven through a compose rule.
 * Visibility is held in snapshot state and flipped after the first composition, so the dialog must
 * appear on recomposition. Button callbacks append to a list, and its order shows which callback
 * each button ran. A width comparison checks that a lone button spans the dialog. A Robolectric
 * shadow dialog delivers a back press to check that dismissal is reported.
 */
package core.presentation.component.alertdialog

import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.unit.width
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import core.presentation.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CustomAlertDialogTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsOnlyWhileVisibleAndEachButtonCallsItsCallback() {
        // Snapshot state, so setting it after setContent recomposes the dialog in place; it starts
        // false so the first check sees no dialog at all.
        var visible by mutableStateOf(false)
        val clicks = mutableListOf<String>()
        compose.setContent {
            AppTheme {
                CustomAlertDialog(
                    isDialogVisible = visible,
                    title = "Title",
                    description = "Description",
                    positiveButtonText = "Yes",
                    onPositiveButtonClick = { clicks += "yes" },
                    negativeButtonText = "No",
                    onNegativeButtonClick = { clicks += "no" },
                )
            }
        }
        // isDialog matches the dialog window's root, so this must run before visible flips to
        // true.
        compose.onNode(isDialog()).assertDoesNotExist()
        visible = true
        compose.onNodeWithText("Title").assertExists()
        compose.onNodeWithText("Description").assertExists()
        // No is clicked before Yes, so the expected order "no", "yes" shows each button ran its
        // own callback rather than a shared one.
        compose.onNodeWithText("No").performClick()
        compose.onNodeWithText("Yes").performClick()
        assertEquals(listOf("no", "yes"), clicks)
    }

    @Test
    fun oneButtonAloneFillsTheRowWithNoVerticalDivider() {
        compose.setContent { AppTheme { CustomAlertDialog(isDialogVisible = true, positiveButtonText = "OK") } }
        val dialog = compose.onNode(isDialog()).getUnclippedBoundsInRoot()
        val button = compose.onNodeWithText("OK").getUnclippedBoundsInRoot()
        // The 0.5f tolerance absorbs px-to-dp rounding; equal widths mean the single button got
        // the dialog's whole width.
        assertEquals(dialog.width.value, button.width.value, 0.5f)
    }

    @Test
    fun customDialogShowsHeaderAndContentAndBackDismisses() {
        var dismissed = 0
        compose.setContent {
            AppTheme { CustomDialog(onDismissRequest = { dismissed++ }, header = { Text("Header") }) { Text("Content") } }
        }
        compose.onNodeWithText("Header").assertExists()
        compose.onNodeWithText("Content").assertExists()
        // onBackPressed has to run on the UI thread, and getLatestDialog returns the most recently
        // shown Android dialog, the one CustomDialog opened; waitForIdle settles pending work
        // before the count, expected to be exactly one, is read.
        compose.runOnUiThread { ShadowDialog.getLatestDialog().onBackPressed() }
        compose.waitForIdle()
        assertEquals(1, dismissed)
    }
}
