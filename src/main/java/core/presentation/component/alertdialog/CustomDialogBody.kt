/*
 * Places dialog content on a rounded surface, stacking an optional header above the required body
 * in a column centered both ways. The preview shows it inside the app theme with a sample header
 * and body text.
 */
package core.presentation.component.alertdialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import core.presentation.component.RoundedSurface
import core.presentation.theme.AppTheme

import org.jetbrains.compose.ui.tooling.preview.Preview

@Composable
fun CustomDialogBody(
  modifier: Modifier = Modifier,
  header: (@Composable () -> Unit)? = null,
  content: @Composable () -> Unit
) {

  // The caller's modifier applies to the outer surface; the inner column gets a bare Modifier, so
  // its size comes from its children.
  RoundedSurface(
    modifier = modifier,
  ) {

    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // With no header, nothing is emitted above the content, so the column holds only the body.
      if (header != null) {
        header()
      }
      content()
    }
  }
}


@Preview
@Composable
fun CustomDialogBodyPreview() {
  AppTheme {
    CustomDialogBody(header = { DialogHeader("Sample Header") }) {
      Text("Sample Dialog Body", color = MaterialTheme.colorScheme.onBackground)
    }
  }
}
