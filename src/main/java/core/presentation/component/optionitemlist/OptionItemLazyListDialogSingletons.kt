/*
 * Holds one shared composable lambda instance whose body emits no UI. Each call only records
 * source information, wraps the empty body in trace events while tracing, and skips its group when
 * the changed flags allow it.
 */
package core.presentation.component.optionitemlist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object OptionItemLazyListDialogSingletons {
  // Composable lambda with an empty body.
  internal val emptyLeadingOptionSlot: (Any?, Composer, Int) -> Any? =
      composableLambdaInstance(
          1432262853,
          false,
      ) { it: Any?, composer: Composer, changed: Int ->
        sourceInformation(composer, "CN(it):OptionItemLazyListDialog.kt#a0fwu4")
        // Runs the body when the masked flags differ from 16. For example, changed = 16 masks to
        // 16, so the call may skip, while changed = 17 masks to 17 and runs.
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
          // The trace start and end are emitted only while a trace is in progress, and always as a
          // pair.
          if (isTraceInProgress()) {
            traceEventStart(
                1432262853,
                changed,
                -1,
                "core.presentation.component.optionitemlist.ComposableSingletons\$OptionItemLazyListDialogKt.lambda\$1432262853.<anonymous> (OptionItemLazyListDialog.kt:49)",
            )
          }

          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          // Skipping jumps past the whole group, so the composer stays aligned with its slot
          // table.
          composer.skipToGroupEnd()
        }
      }
}
