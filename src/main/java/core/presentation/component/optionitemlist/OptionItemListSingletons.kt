/*
 * Provides one shared composable lambda with no visible output. A call records source information,
 * brackets the body with trace events while tracing, and skips the group when its flags permit.
 */
package core.presentation.component.optionitemlist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object OptionItemListSingletons {
  // Composable lambda with an empty body.
  internal val emptyLeadingOptionSlot: (Any?, Composer, Int) -> Any? =
      composableLambdaInstance(
          1489821740,
          false,
      ) { it: Any?, composer: Composer, changed: Int ->
        sourceInformation(composer, "CN(it):OptionItemList.kt#a0fwu4")
        // For example, changed = 16 masks to 16 and lets the call skip, while changed = 1 masks to
        // 1 and forces the body to run.
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
          // Both trace calls are guarded by the same check, so a start is always followed by an
          // end.
          if (isTraceInProgress()) {
            traceEventStart(
                1489821740,
                changed,
                -1,
                "core.presentation.component.optionitemlist.ComposableSingletons\$OptionItemListKt.lambda\$1489821740.<anonymous> (OptionItemList.kt:38)",
            )
          }

          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          // Skipping advances past the whole group, keeping the composer's position consistent.
          composer.skipToGroupEnd()
        }
      }
}
