/*
 * Checks that JsonViewer shows its title and re-indents JSON with four spaces per level. This
 * holds both for input carrying escaped quotes and newlines and for plain JSON. Text that does not
 * parse must appear unchanged.
 */
package core.presentation.component.json

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import core.presentation.theme.AppTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonViewerTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsTheTitleAndTheEscapedJsonIndented() {
        compose.setContent {
            // The Kotlin literal holds backslash-quote and backslash-n sequences, so the viewer
            // receives escaped JSON and must unescape it before formatting.
            AppTheme { JsonViewer("Input Json", "[{\\\"id\\\": 3,\\n \\\"url\\\": \\\"https://a.tr/\\\"}]") {} }
        }
        compose.onNodeWithText("Input Json").assertExists()
        compose.onNodeWithText("[\n    {\n        \"id\": 3,\n        \"url\": \"https://a.tr/\"\n    }\n]").assertExists()
    }

    @Test
    fun indentsPlainJsonAndShowsTextThatIsNotJsonAsGiven() {
        // Both viewers share one Column so each text node can be found on its own; the trailing
        // braces are each call's last lambda argument.
        compose.setContent { AppTheme { Column { JsonViewer("A", "{\"a\":1}") {}; JsonViewer("B", "not {json") {} } } }
        compose.onNodeWithText("{\n    \"a\": 1\n}").assertExists()
        compose.onNodeWithText("not {json").assertExists()
    }
}
