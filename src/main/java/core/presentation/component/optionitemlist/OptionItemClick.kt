package core.presentation.component.optionitemlist

// The click of one row of the lazy option list: reports that row's option.
class OptionItemClick(
    private val onOptionItemClick: (Any) -> Unit,
    private val item: Any,
) : () -> Unit {

  /**
   * Reports the option captured when this object was built, not whatever the row shows later.
   */
  override fun invoke() {
    onOptionItemClick(item)
  }
}
