/*
 * Shows a list of selectable options inside a dialog, but only while the visibility flag is true.
 * Each styling override left null falls back to the matching value from the option-item-list part
 * of the component theme read from the composition local. The resolved values and the theme are
 * then passed to itemContent for every row. One lazy list state drives both the LazyColumn and the
 * optional scrollbar modifier, so the scrollbar follows the list's scroll position.
 */
package core.presentation.component.optionitemlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import core.presentation.component.alertdialog.CustomDialog
import core.presentation.component.scrollbar.scrollbarWithLazyListState
import core.presentation.theme.LocalComponentTheme
import core.util.ifTrue

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * optionId becomes the LazyColumn item key, so it must return a different value for each option in
 * optionsList, because Compose rejects duplicate keys.
 */
@Composable
public fun <T> OptionItemLazyListDialog(
    optionsList: List<T>,
    optionText: (T) -> String,
    optionId: (T) -> Any,
    leadingIcon: ((T) -> DrawableResource)? = null,
    leadingOptionSlot: @Composable (T) -> Unit = {},
    isDialogVisible: Boolean,
    isCheckIconsVisible: Boolean = true,
    isScrollBarVisible: Boolean = true,
    selectedOption: T? = null,
    onOptionItemClick: (T) -> Unit,
    onDismissRequest: () -> Unit,
    optionItemBackgroundColor: Color? = null,
    optionItemHorizontalPadding: Dp? = null,
    optionItemCheckIconTint: Color? = null,
    optionItemTextStyle: TextStyle? = null,
) {
    // Remembered before the visibility check, so the scroll position is kept while the dialog is
    // hidden and shown again, as long as this composable stays in composition.
    val listState = rememberLazyListState()
    val theme = LocalComponentTheme.current
    val optionItemListTheme = theme.optionItemList

    // A null override means the theme value is used. For example, leaving
    // optionItemBackgroundColor null gives optionItemListTheme.optionItemBackgroundColor.
    val finalOptionItemBackgroundColor: Color = optionItemBackgroundColor ?: optionItemListTheme.optionItemBackgroundColor
    val finalOptionItemHorizontalPadding: Dp = optionItemHorizontalPadding ?: optionItemListTheme.optionItemHorizontalPadding
    val finalOptionItemCheckIconTint: Color = optionItemCheckIconTint ?: optionItemListTheme.optionItemCheckIconTint
    val finalOptionItemTextStyle: TextStyle = optionItemTextStyle ?: optionItemListTheme.optionItemTextStyle

    // When false, nothing is emitted and the list state above is still kept.
    if (isDialogVisible) {
        // Caps the dialog at 585.dp tall. Longer lists scroll inside that height instead of
        // growing the dialog.
        CustomDialog(
            modifier = Modifier.heightIn(max = 585.dp),
            onDismissRequest = onDismissRequest,
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // With weight(1f, fill = false), a short list takes only its content height, and a
                // long one stops at the space the height cap leaves.
                LazyColumn(
                    modifier =
                        Modifier
                            .weight(1f, fill = false)
                            .ifTrue(isScrollBarVisible) {
                                // Added only when isScrollBarVisible is true. It reads the same
                                // listState as the LazyColumn so its position stays in sync.
                                scrollbarWithLazyListState(
                                    state = listState,
                                    width = optionItemListTheme.lazyListScrollbarWidth,
                                    color = optionItemListTheme.lazyListScrollbarColor,
                                    topPadding = optionItemListTheme.lazyListScrollbarTopPadding,
                                    bottomPadding = optionItemListTheme.lazyListScrollbarBottomPadding,
                                )
                            },
                    state = listState,
                ) {
                    // Each row also receives its index, the whole list and selectedOption, so
                    // itemContent can work out per-row state such as the check icon.
                    itemsIndexed(
                        items = optionsList,
                        key = { _, option -> optionId(option) },
                    ) { index, option ->
                        itemContent(
                            index = index,
                            item = option,
                            optionsList = optionsList,
                            optionText = optionText,
                            optionId = optionId,
                            leadingIcon = leadingIcon,
                            leadingOptionSlot = leadingOptionSlot,
                            selectedOption = selectedOption,
                            isCheckIconsVisible = isCheckIconsVisible,
                            onOptionItemClick = onOptionItemClick,
                            backgroundColor = finalOptionItemBackgroundColor,
                            horizontalPadding = finalOptionItemHorizontalPadding,
                            checkIconTint = finalOptionItemCheckIconTint,
                            textStyle = finalOptionItemTextStyle,
                            optionListTheme = optionItemListTheme,
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
public fun OptionItemLazyListDialogPreview() {
    // Includes one very long entry beside three short ones, so the preview shows both row widths.
    val listOfOptions =
        listOf(
            "item0",
            "item1",
            "item2",
            "item3item4item5item6item7item8item9item10item11item12item13item14",
        )

    // Leaves every styling override null, so the preview shows the theme defaults with check icons
    // and the scrollbar on.
    OptionItemLazyListDialog(
        optionsList = listOfOptions,
        optionText = { it },
        optionId = { it.hashCode() },
        isDialogVisible = true,
        onOptionItemClick = {},
        onDismissRequest = {},
    )
}
