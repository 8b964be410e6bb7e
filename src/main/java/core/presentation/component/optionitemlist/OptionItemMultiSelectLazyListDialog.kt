package core.presentation.component.optionitemlist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import core.presentation.component.CustomButton
import core.presentation.component.alertdialog.CustomDialog
import core.presentation.component.scrollbar.scrollbarWithLazyListState
import core.presentation.theme.CoreBoldTextStyle
import core.presentation.theme.LocalComponentTheme
import core.util.ifTrue

import global.deveng.deveng_core.generated.resources.Res
import global.deveng.deveng_core.generated.resources.shared_save

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.stringResource

/**
 * A composable that displays a dialog containing a list of selectable options.
 *
 * This dialog presents a list of options to the user, allowing them to select multiple items.
 * Each item can optionally display a "check" icon if it has been selected.
 * A "Save" button is present to confirm the selection and trigger the corresponding callback.
 *
 * @param T The type of the options in the list.
 * @param optionsList The list of options to be displayed.
 * @param optionText A lambda that provides the display text for each option.
 * @param optionId A lambda that provides a unique ID for each option, used as the item key in `LazyColumn`.
 * @param leadingIcon An optional lambda that returns a `DrawableResource` to be displayed at the start of each item.
 * @param leadingOptionSlot An optional composable slot for more complex content at the start of an item.
 * @param isDialogVisible A boolean to control the visibility of the dialog.
 * @param isCheckIconsVisible A boolean to control whether the "check" icon is visible for selected items. Defaults to `true`.
 * @param isScrollBarVisible A boolean to control the visibility of the `LazyColumn`'s scrollbar. Defaults to `true`.
 * @param selectedOptions The list of currently selected options.
 * @param onOptionItemClick A callback that is invoked when an option item is clicked.
 * @param onSaveButtonClick A callback that is invoked when the save button is clicked.
 * @param onDismissRequest A callback that is invoked when the dialog is requested to be dismissed (e.g., by clicking outside).
 * @param optionItemBackgroundColor An optional override for the background color of each option item.
 * @param optionItemHorizontalPadding An optional override for the horizontal padding of each option item.
 * @param optionItemCheckIconTint An optional override for the tint color of the "check" icon.
 * @param optionItemTextStyle An optional override for the text style of each option item.
 * @param saveButtonText An optional override for the save button's text.
 * @param saveButtonTextStyle An optional override for the save button's text style.
 * @param saveButtonContainerColor An optional override for the save button's container color.
 * @param saveButtonContentColor An optional override for the save button's content color.
 * @param saveButtonShape An optional override for the save button's shape.
 * @param saveButtonEnabled Determines the enabled state of the save button.
 */
@Composable
fun <T> OptionItemMultiSelectLazyListDialog(
    optionsList: List<T>,
    optionText: (option: T) -> String,
    optionId: (option: T) -> Any,
    leadingIcon: ((option: T) -> DrawableResource)? = null,
    leadingOptionSlot: (@Composable (option: T) -> Unit)? = {},
    isDialogVisible: Boolean,
    isCheckIconsVisible: Boolean = true,
    isScrollBarVisible: Boolean = true,
    selectedOptions: List<T>? = null,
    onOptionItemClick: (option: T) -> Unit,
    onSaveButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
    optionItemBackgroundColor: Color? = null,
    optionItemHorizontalPadding: Dp? = null,
    optionItemCheckIconTint: Color? = null,
    optionItemTextStyle: TextStyle? = null,
    saveButtonText: String? = null,
    saveButtonTextStyle: TextStyle? = null,
    saveButtonContainerColor: Color? = null,
    saveButtonContentColor: Color? = null,
    saveButtonShape: CornerBasedShape? = null,
    saveButtonEnabled: Boolean = true,
) {
    // The state is remembered before the visibility check, so it is shared by the list and its
    // scrollbar. The scrollbar reads this same state to size and place its thumb, and the scroll
    // position survives while the dialog is hidden and shown again within this composition.
    val lazyListState: LazyListState = rememberLazyListState()

    val componentTheme = LocalComponentTheme.current
    val optionItemListTheme = componentTheme.optionItemList
    val buttonTheme = componentTheme.button

    // Apply final values with correct hierarchy: direct param > component theme > default theme > hardcoded fallback
    val finalOptionItemBackgroundColor = optionItemBackgroundColor ?: optionItemListTheme.optionItemBackgroundColor

    val finalOptionItemHorizontalPadding = optionItemHorizontalPadding ?: optionItemListTheme.optionItemHorizontalPadding

    val finalOptionItemCheckIconTint = optionItemCheckIconTint ?: optionItemListTheme.optionItemCheckIconTint

    val finalOptionItemTextStyle = optionItemTextStyle ?: optionItemListTheme.optionItemTextStyle

    // An explicit parameter wins over the component theme, and the shared save string is used only
    // when both are null. stringResource is composable, which is why this value is resolved here
    // in the function body.
    val finalSaveButtonText = saveButtonText
        ?: optionItemListTheme.saveButtonText ?: stringResource(resource = Res.string.shared_save)

    // This chain ends in a fixed bold white 16.sp style, so the text stays readable on the default
    // container color when neither the caller nor the theme gives a style.
    val finalSaveButtonTextStyle = saveButtonTextStyle
    // Direct parameter
        ?: optionItemListTheme.saveButtonTextStyle // Component theme
        ?: CoreBoldTextStyle().copy(color = Color.White, fontSize = 16.sp)

    // Both button colors fall back to the general button theme last, so a dialog with no overrides
    // matches the other buttons in the app.
    val finalSaveButtonContainerColor = saveButtonContainerColor
        ?: optionItemListTheme.saveButtonContainerColor ?: buttonTheme.containerColor

    val finalSaveButtonContentColor = saveButtonContentColor
        ?: optionItemListTheme.saveButtonContentColor ?: buttonTheme.contentColor

    // A 0.dp corner radius gives square corners, so the button sits flush with the bottom edge of
    // the dialog.
    val finalSaveButtonShape = saveButtonShape
        ?: optionItemListTheme.saveButtonShape ?: RoundedCornerShape(0.dp)

    // When hidden, nothing of the dialog is composed. Every fallback above is still resolved on
    // each recomposition, including the string resource lookup.
    if (isDialogVisible) {
        CustomDialog(
            modifier = Modifier.heightIn(max = 585.dp),
            onDismissRequest = onDismissRequest
        ) {
            Column {
                // weight(1f, fill = false) lets the list shrink to leave room for the save button
                // under the 585.dp cap, while a short list keeps its natural height instead of
                // stretching. Without it a long list would push the button out of the dialog.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .ifTrue(condition = isScrollBarVisible) {
                            // The scrollbar takes its width, color and paddings only from the
                            // component theme; no parameter overrides them.
                            scrollbarWithLazyListState(
                                state = lazyListState,
                                width = optionItemListTheme.lazyListScrollbarWidth,
                                color = optionItemListTheme.lazyListScrollbarColor,
                                topPadding = optionItemListTheme.lazyListScrollbarTopPadding,
                                bottomPadding = optionItemListTheme.lazyListScrollbarBottomPadding
                            )
                        },
                    state = lazyListState
                ) {
                    // Each item's key is optionId(option), so ids must be unique within
                    // optionsList; LazyColumn throws on a duplicate key. Keys let an item's
                    // composition state follow it when the list is reordered or filtered.
                    itemsIndexed(
                        items = optionsList,
                        key = { _, optionsItem -> optionId(optionsItem) }
                    ) { index, item ->
                        OptionItemMultiSelectLazyListItem(
                            index = index,
                            optionsItem = item,
                            optionsList = optionsList,
                            optionText = optionText,
                            leadingIcon = leadingIcon,
                            leadingOptionSlot = leadingOptionSlot,
                            selectedOptions = selectedOptions,
                            isCheckIconsVisible = isCheckIconsVisible,
                            onOptionItemClick = onOptionItemClick,
                            optionItemBackgroundColor = finalOptionItemBackgroundColor,
                            optionItemHorizontalPadding = finalOptionItemHorizontalPadding,
                            optionItemCheckIconTint = finalOptionItemCheckIconTint,
                            optionItemTextStyle = finalOptionItemTextStyle,
                            optionItemListTheme = optionItemListTheme
                        )
                    }
                }

                // The button is 50.dp tall and full width. It stays outside the LazyColumn, so it
                // is always visible and never scrolls away with the options.
                CustomButton(
                    modifier = Modifier
                        .height(height = 50.dp)
                        .fillMaxWidth(),
                    text = finalSaveButtonText,
                    textStyle = finalSaveButtonTextStyle,
                    enabled = saveButtonEnabled,
                    containerColor = finalSaveButtonContainerColor,
                    controlColor = finalSaveButtonContentColor,
                    shape = finalSaveButtonShape,
                    onClick = onSaveButtonClick
                )
            }
        }
    }
}
