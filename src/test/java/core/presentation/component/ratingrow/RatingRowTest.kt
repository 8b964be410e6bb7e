/*
 * Hosts RatingRow with its editable flag in state and taps the third star, found by content
 * description. The first tap reports 3 and a second tap on the same star reports 0. Once editing
 * is off, a tap reports nothing.
 */
package core.presentation.component.ratingrow

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import core.presentation.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RatingRowTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun tappingAStarRatesAndTappingItAgainClearsUnlessNotEditable() {
        var editable by mutableStateOf(true)
        val reported = mutableListOf<Int>()
        compose.setContent { AppTheme { RatingRow(isEditable = editable, onRatingChanged = { reported += it }) } }
        // Index 2 picks the third of the matching nodes, which is rating 3.
        val thirdStar = compose.onAllNodesWithContentDescription("Star")[2]
        thirdStar.performClick()
        thirdStar.performClick()
        assertEquals(listOf(3, 0), reported)
        // Recomposes RatingRow as read-only; the following tap must not add to reported.
        editable = false
        thirdStar.performClick()
        assertEquals(listOf(3, 0), reported)
    }
}
