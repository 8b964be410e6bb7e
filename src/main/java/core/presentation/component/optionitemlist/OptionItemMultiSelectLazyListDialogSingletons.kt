/*
 * Exposes one stable composable lambda instance that renders nothing. On each call it records
 * source information, emits a paired trace start and end only during tracing, and skips its group
 * when the changed flags mark it as skippable.
 */
package core.presentation.component.optionitemlist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object OptionItemMultiSelectLazyListDialogSingletons {
  // Composable lambda with an empty body.
  internal val emptyLeadingOptionSlot: (Any?, Composer, Int) -> Any? =
      composableLambdaInstance(
          -2022389293,
          false,
      ) { it: Any?, composer: Composer, changed: Int ->
        sourceInformation(composer, "CN(it):OptionItemMultiSelectLazyListDialog.kt#a0fwu4")
        // The mask 0x11 keeps two flag bits: a result of 16 may skip, while values such as 0, 1 or
        // 17 run the body.
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
          // No trace events are written unless a trace is in progress.
          if (isTraceInProgress()) {
            traceEventStart(
                -2022389293,
                changed,
                -1,
                "core.presentation.component.optionitemlist.ComposableSingletons\$OptionItemMultiSelectLazyListDialogKt.lambda\$-2022389293.<anonymous> (OptionItemMultiSelectLazyListDialog.kt:63)",
            )
          }

          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          // The skip branch jumps to the group end so the slot table stays in sync.
          composer.skipToGroupEnd()
        }
      }
}
