/*
 * Opens CustomDatePicker through its icon's content description, clicks the given labels in order,
 * confirms with OK, and keeps the reported date in picked. The pick helper calls setContent, so
 * each test can call it only once.
 */
package core.presentation.component.datepicker

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import core.presentation.theme.AppTheme
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomDatePickerTest {
    @get:Rule
    val compose = createComposeRule()

    private var picked: LocalDate? = null

    /**
     * date must be ISO text for LocalDate.parse; items are visible labels such as a year or a
     * two-digit month.
     */
    private fun pick(date: String, vararg items: String) {
        compose.setContent {
            AppTheme { CustomDatePicker(LocalDate.parse(date), { picked = it }, "takvim", "01/01/2023") }
        }
        compose.onNodeWithContentDescription("takvim").performClick()
        items.forEach { compose.onNodeWithText(it).performClick() }
        compose.onNodeWithText("OK").performClick()
    }

    @Test
    fun showsTheDateAndReportsThePickedOne() {
        pick("2023-01-01", "2025")
        // The field shows the text passed in, not the newly picked 2025 date.
        compose.onNodeWithText("01/01/2023").assertExists()
        assertEquals(LocalDate(2025, 1, 1), picked)
    }

    @Test
    fun dayIsCutToTheLengthOfThePickedMonth() {
        // Worked case: 31 January with month 02 in 2023, not a leap year, must give 28 February,
        // so the day is clamped rather than rolled into March.
        pick("2023-01-31", "02")
        assertEquals(LocalDate(2023, 2, 28), picked)
    }
}
