/*
 * Holds composable lambdas as shared values; the tab-name text renderer is reused as the content
 * of the sample TabRow, whose tab titles are the tab strings themselves.
 */
package core.presentation.component.tabrow

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object ComposableSingletons {
    /**
     * Sets no style, so the text uses the surrounding theme's default text style.
     */
    val tabNameText: @Composable (String) -> Unit = { tabName ->
        Text(
            text = tabName,
        )
    }

    // Sample tab row with three tabs, the first one selected
    val sampleTabRow: @Composable () -> Unit = {
        TabRow(
            tabs = listOf("Tab 1", "Tab 2", "Tab 3"),
            selectedTab = "Tab 1",
            tabTitle = { tab -> tab },
            onClickTabItem = remember { {} },
            content = tabNameText
        )
    }
}
