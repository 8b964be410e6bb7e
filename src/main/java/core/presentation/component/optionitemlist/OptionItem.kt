/*
 * Builds the rows of the option lists. itemContent is the generic entry for a lazy list item: it
 * erases T to Any through unchecked casts and passes everything to OptionItemLazyListRow, then
 * runs the item function that call returns with this scope and index. OptionItem is the shared row
 * layout. It takes text, selection and icons that are already resolved, so it never sees the
 * option type.
 */
package core.presentation.component.optionitemlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import core.presentation.theme.OptionItemListTheme
import global.deveng.deveng_core.generated.resources.Res
import global.deveng.deveng_core.generated.resources.shared_ic_checked_circle
import global.deveng.deveng_core.generated.resources.shared_ic_unchecked_circle
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * One row of [OptionItemLazyListDialog], built by [OptionItemLazyListRow]: the option, then a divider unless
 * it is the last one.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
internal fun <T> LazyItemScope.itemContent(
    index: Int,
    item: T,
    optionsList: List<T>,
    optionText: (T) -> String,
    optionId: (T) -> Any,
    leadingIcon: ((T) -> DrawableResource)?,
    leadingOptionSlot: @Composable (T) -> Unit,
    selectedOption: T?,
    isCheckIconsVisible: Boolean,
    onOptionItemClick: (T) -> Unit,
    backgroundColor: Color,
    horizontalPadding: Dp,
    checkIconTint: Color,
    textStyle: TextStyle,
    optionListTheme: OptionItemListTheme,
) {
    // These casts do not check type arguments, so they succeed here, and a mismatch would show
    // only when a lambda is later called with another type. leadingOptionSlot is wrapped rather
    // than cast, so each argument is cast back to T. The returned item function is invoked at
    // once, with dirty fixed at 0.
    OptionItemLazyListRow(
        items = optionsList as List<Any>,
        optionText = optionText as (Any) -> String,
        leadingIcon = leadingIcon as ((Any) -> DrawableResource)?,
        selectedOption = selectedOption,
        isCheckIconsVisible = isCheckIconsVisible,
        onOptionItemClick = onOptionItemClick as (Any) -> Unit,
        finalOptionItemBackgroundColor = backgroundColor,
        finalOptionItemHorizontalPadding = horizontalPadding,
        finalOptionItemCheckIconTint = checkIconTint,
        finalOptionItemTextStyle = textStyle,
        optionsList = optionsList,
        optionListTheme = optionListTheme,
        optionId = optionId as (Any) -> Any,
        leadingOptionSlot = { leadingOptionSlot(it as T) },
        dirty = 0,
    )(this, index)
}

/**
 * A selectable option row: the leading icon (or else the leading slot), the text and, when
 * [isCheckIconsVisible], a checked or unchecked circle.
 */
@Composable
fun OptionItem(
    itemText: String,
    isCheckIconsVisible: Boolean,
    isSelected: Boolean,
    leadingIconRes: DrawableResource?,
    leadingIconSlot: @Composable () -> Unit,
    onClick: () -> Unit,
    backgroundColor: Color,
    horizontalPadding: Dp,
    checkIconTint: Color,
    textStyle: TextStyle,
) {
    // The padding comes after selectable, so the whole padded row, including the 14dp above and
    // below the content, reacts to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .selectable(selected = isSelected, onClick = onClick)
            .padding(horizontal = horizontalPadding, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A resource icon takes precedence, and the slot is composed only when there is no icon
        // resource. Tint Unspecified keeps the drawable's own colors.
        if (leadingIconRes != null) {
            Icon(
                painter = painterResource(leadingIconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
        } else {
            leadingIconSlot()
        }
        // weight(1f) gives the text all the width that is left, which pushes the check circle to
        // the end edge.
        Text(text = itemText, modifier = Modifier.weight(1f), style = textStyle)
        if (isCheckIconsVisible) {
            // Only the drawable changes with isSelected. The tint stays checkIconTint for both the
            // checked and the unchecked circle.
            Icon(
                painter = painterResource(
                    if (isSelected) Res.drawable.shared_ic_checked_circle else Res.drawable.shared_ic_unchecked_circle
                ),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = checkIconTint
            )
        }
    }
}
