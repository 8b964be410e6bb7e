/*
 * Renders one row of the multi-select option list by mapping a typed option onto OptionItem. An
 * option counts as selected when it is in selectedOptions, so several rows can be selected at
 * once, and a null list selects none.
 */
package core.presentation.component.optionitemlist

import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import core.presentation.theme.OptionItemListTheme
import org.jetbrains.compose.resources.DrawableResource

/**
 * One row of [OptionItemMultiSelectLazyListDialog]: the option, selected while [selectedOptions]
 * holds it, then a divider unless it is the last one.
 */
@Composable
fun <T> OptionItemMultiSelectLazyListItem(
    index: Int,
    optionsItem: T,
    optionsList: List<T>,
    optionText: (T) -> String,
    leadingIcon: ((T) -> DrawableResource)?,
    leadingOptionSlot: (@Composable (T) -> Unit)?,
    selectedOptions: List<T>?,
    isCheckIconsVisible: Boolean,
    onOptionItemClick: (T) -> Unit,
    optionItemBackgroundColor: Color,
    optionItemHorizontalPadding: Dp,
    optionItemCheckIconTint: Color,
    optionItemTextStyle: TextStyle,
    optionItemListTheme: OptionItemListTheme,
) {
    // contains compares with equals, so options that are equal show as selected together. The
    // click lambda is remembered per callback and option, so OptionItem gets the same instance
    // across recompositions.
    OptionItem(
        itemText = optionText(optionsItem),
        isCheckIconsVisible = isCheckIconsVisible,
        isSelected = selectedOptions?.contains(optionsItem) == true,
        leadingIconRes = leadingIcon?.invoke(optionsItem),
        leadingIconSlot = { leadingOptionSlot?.invoke(optionsItem) },
        onClick = remember(onOptionItemClick, optionsItem) { { onOptionItemClick(optionsItem) } },
        backgroundColor = optionItemBackgroundColor,
        horizontalPadding = optionItemHorizontalPadding,
        checkIconTint = optionItemCheckIconTint,
        textStyle = optionItemTextStyle,
    )
    // Only the last index, size - 1, gets no divider. For example, with three options, rows 0 and
    // 1 are followed by a divider and row 2 is not.
    if (index < optionsList.size - 1) {
        HorizontalDivider(modifier = Modifier.height(1.dp), color = optionItemListTheme.dividerColor)
    }
}
