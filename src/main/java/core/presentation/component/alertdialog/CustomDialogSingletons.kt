/*
 * Holds ready-made composable lambdas for dialog labels: a large, full-width OK label in the core
 * black color, a plain cancel label, and a transparent full-width surface that wraps the cancel
 * label. Text comes from the generated shared string resources and is looked up when each lambda
 * is composed.
 */
package core.presentation.component.alertdialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import core.presentation.theme.coreCustomBlackColor

import global.deveng.deveng_core.generated.resources.Res
import global.deveng.deveng_core.generated.resources.shared_cancel
import global.deveng.deveng_core.generated.resources.shared_ok

import org.jetbrains.compose.resources.stringResource

// Shared composable lambdas used by the custom dialog.
internal object CustomDialogSingletons {
  /**
   * As vals on an object, each lambda is created once and the same instance is handed to every
   * caller.
   */
  internal val okText: @Composable () -> Unit = {
    Text(
      text = stringResource(Res.string.shared_ok),
      modifier = Modifier.fillMaxWidth(),
      color = coreCustomBlackColor,
      fontSize = 34.sp
    )
  }
  internal val cancelText: @Composable () -> Unit = {
    Text(stringResource(Res.string.shared_cancel))
  }
  /**
   * Passes cancelText itself as the surface content; the transparent color keeps the parent
   * background visible while the surface spans the available width.
   */
  internal val cancelButton: @Composable () -> Unit = {
    Surface(
      modifier = Modifier.fillMaxWidth(),
      color = Color.Transparent,
      content = cancelText
    )
  }
}
