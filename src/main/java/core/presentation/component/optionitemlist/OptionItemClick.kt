package core.presentation.component.optionitemlist

// The click of one row of the lazy option list: reports that row's option.
class OptionItemLazyListDialogOptionItemLazyListDialogClosure1x1x2x1x2x3x1(
    private val onOptionItemClick: (Any) -> Unit,
    private val item: Any,
) : () -> Unit {

  override fun invoke() {
    onOptionItemClick(item)
  }
}
