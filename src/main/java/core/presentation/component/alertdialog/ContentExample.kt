/*
 * Stacks a dialog body in a padded column centred horizontally, always in the same order: the
 * caller's icon slot, the title, the description, then a row of actions. The actions lambda runs
 * in RowScope, so buttons placed there can use weight.
 */
package core.presentation.component.alertdialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A sample dialog body: the icon, the title, the description and a row of action buttons. */
@Composable
fun ContentExample(
    title: String,
    description: String,
    iconWrapper: @Composable () -> Unit,
    actionContent: @Composable RowScope.() -> Unit,
) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        iconWrapper()
        // The title uses the theme's titleLarge style.
        Text(text = title, style = MaterialTheme.typography.titleLarge)
        // The column centres only the text box; textAlign also centres each wrapped line.
        Text(text = description, textAlign = TextAlign.Center)
        // actionContent is passed straight in as the Row's content, so its RowScope receiver is
        // this 8 dp spaced row.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), content = actionContent)
    }
}
