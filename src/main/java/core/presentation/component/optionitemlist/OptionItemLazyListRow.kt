/*
 * Renders one entry of a lazy option list for a given index. It looks up the item, derives its
 * text, optional icon and selected state, and passes them with the styling fixed at construction
 * to OptionItem. The leading slot and click handler are remembered across recompositions.
 */
package core.presentation.component.optionitemlist

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import core.presentation.theme.OptionItemListTheme
import org.jetbrains.compose.resources.DrawableResource

// Content of one row of the lazy option list: the option item followed by a divider,
// except after the last option.
class OptionItemLazyListRow(
    private val items: List<Any>,
    private val optionText: (Any) -> String,
    private val leadingIcon: ((Any) -> DrawableResource)?,
    private val selectedOption: Any?,
    private val isCheckIconsVisible: Boolean,
    private val onOptionItemClick: (Any) -> Unit,
    private val finalOptionItemBackgroundColor: Color,
    private val finalOptionItemHorizontalPadding: Dp,
    private val finalOptionItemCheckIconTint: Color,
    private val finalOptionItemTextStyle: TextStyle,
    private val optionsList: List<Any>,
    private val optionListTheme: OptionItemListTheme,
    private val optionId: (Any) -> Any,
    private val leadingOptionSlot: @Composable (Any) -> Unit,
    private val dirty: Int,
) : @Composable (LazyItemScope, Int) -> Unit {

  companion object {
    /**
     * Divider height in dp, applied below as 1.dp.
     */
    private const val DIVIDER_THICKNESS = 1
  }

  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    // An index outside items throws instead of skipping the row.
    val item = items[index]

    val itemText = optionText(item)
    // This is null when no leadingIcon mapper is given, so OptionItem gets no icon.
    val iconRes = leadingIcon?.invoke(item)
    // Selection compares ids, not instances. When selectedOption is null, no row is selected, and
    // every item sharing its optionId is marked.
    val selected = selectedOption != null && optionId(selectedOption) == optionId(item)

    // Wraps the caller's slot for this item in a remembered composable, cast to the no-argument
    // form OptionItem takes.
    val leadingContent =
        rememberComposableLambda(
            -968893939,
            true,
            OptionItemLeadingSlot(
                leadingOptionSlot,
                item,
                dirty,
            ),
        ) as @Composable () -> Unit

    // Keyed on the callback and the item, so the handler is rebuilt only when one of them changes.
    val handleClick = remember(onOptionItemClick, item) {
      OptionItemClick(onOptionItemClick, item)
    }

    OptionItem(
        itemText = itemText,
        isCheckIconsVisible = isCheckIconsVisible,
        isSelected = selected,
        leadingIconRes = iconRes,
        leadingIconSlot = leadingContent,
        onClick = handleClick,
        backgroundColor = finalOptionItemBackgroundColor,
        horizontalPadding = finalOptionItemHorizontalPadding,
        checkIconTint = finalOptionItemCheckIconTint,
        textStyle = finalOptionItemTextStyle,
    )

    // Uses optionsList's size: with size 3, indices 0 and 1 get a divider and index 2 does not.
    if (index < optionsList.size - 1) {
      HorizontalDivider(
          modifier = Modifier.height(DIVIDER_THICKNESS.dp),
          color = optionListTheme.dividerColor,
      )
    }
  }
}
