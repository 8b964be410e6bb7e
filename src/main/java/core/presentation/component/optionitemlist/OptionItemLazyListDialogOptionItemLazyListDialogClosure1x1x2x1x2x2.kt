package core.presentation.component.optionitemlist

import androidx.compose.runtime.Composable

// The leading slot of one row of the lazy option list, bound to that row's option.
class OptionItemLazyListDialogOptionItemLazyListDialogClosure1x1x2x1x2x2(
    private val leadingOptionSlot: @Composable (Any) -> Unit,
    private val item: Any,
    private val dirty: Int,
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    leadingOptionSlot(item)
  }
}
