package core.presentation.component.optionitemlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// The leading slot of one row of the lazy option list, bound to that row's option; it is the block
// of a remembered composable lambda, so it takes the composer itself.
class OptionItemLeadingSlot(
    leadingOptionSlot: @Composable (Any) -> Unit,
    item: Any,
    private val dirty: Int,
) : (Composer, Int) -> Unit {

  /**
   * Built once per instance with the item bound, so the slot always receives this row's option.
   */
  private val content: @Composable () -> Unit = { leadingOptionSlot(item) }

  /**
   * The cast hands the caller's composer and changed bits straight to the bound content.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, changed: Int) {
    (content as (Composer, Int) -> Unit)(composer, changed)
  }
}
