/*
 * Keeps a single reusable composable lambda that draws nothing. Each call tags source information,
 * emits trace events only during tracing, and otherwise may skip its group entirely.
 */
package core.presentation.component.optionitemlist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object OptionItemListDialogSingletons {
  // Composable lambda with an empty body.
  internal val emptyLeadingOptionSlot: (Any?, Composer, Int) -> Any? =
      composableLambdaInstance(
          -1079495868,
          false,
      ) { it: Any?, composer: Composer, changed: Int ->
        sourceInformation(composer, "CN(it):OptionItemListDialog.kt#a0fwu4")
        // The body runs unless the changed flags, masked with 0x11, equal 16. For example, 16 may
        // skip, while 17 masks to 17 and runs.
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
          // Start and end trace events are written together, and only when a trace is active.
          if (isTraceInProgress()) {
            traceEventStart(
                -1079495868,
                changed,
                -1,
                "core.presentation.component.optionitemlist.ComposableSingletons\$OptionItemListDialogKt.lambda\$-1079495868.<anonymous> (OptionItemListDialog.kt:41)",
            )
          }

          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          // Skipping moves the composer past this group so later groups stay in step.
          composer.skipToGroupEnd()
        }
      }
}
