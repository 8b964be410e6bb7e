package core.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import core.presentation.component.scrollbar.scrollbarWithScrollState
import core.presentation.component.textfield.CustomTextField
import core.presentation.theme.LocalComponentTheme
import core.util.EMPTY
import global.deveng.deveng_core.generated.resources.Res
import global.deveng.deveng_core.generated.resources.shared_content_description_angle_down
import global.deveng.deveng_core.generated.resources.shared_ic_angle_down
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * A customizable dropdown menu component with optional overrides for colors.
 *
 * Properties that are null default to the theme's values defined in [CustomDropDownMenuTheme].
 *
 * @param modifier The modifier to be applied to the outer Column wrapper.
 * @param title Optional label displayed above the field.
 * @param hintMessage Placeholder shown when no item is selected.
 * @param titleColor Color of the label above the field.
 * @param backgroundColor Background color of the text field and individual menu items.
 * @param dropDownMenuBackgroundColor Background color of the expanded dropdown popup container.
 * @param textColor Color of the selected value text and the icon.
 * @param unfocusedBorderColor Border color when not focused.
 * @param focusedBorderColor Border color when focused.
 * @param dividerColor Color of the divider drawn between items in the expanded list.
 * @param isScrollBarVisible Whether to render a custom scrollbar alongside the list.
 * @param scrollBarColor Color of the scrollbar thumb.
 * @param scrollBarTrackColor Color of the scrollbar track.
 * @param dropDownMenuHeight Maximum height of the expanded dropdown until it gains scrolling.
 * @param items The items available to select.
 * @param selectedItem The currently selected item, or null if none is selected.
 * @param onItemSelected Callback fired when an item is selected.
 */
@Composable
fun <T> CustomDropDownMenu(
    modifier: Modifier = Modifier,

    title: String = String.EMPTY,
    hintMessage: String = String.EMPTY,

    titleColor: Color? = null,
    backgroundColor: Color? = null,
    dropDownMenuBackgroundColor: Color? = null,

    textColor: Color? = null,
    unfocusedBorderColor: Color? = null,
    focusedBorderColor: Color? = null,
    dividerColor: Color? = null,

    isScrollBarVisible: Boolean? = null,
    scrollBarColor: Color? = null,
    scrollBarTrackColor: Color? = null,

    dropDownMenuHeight: Dp = 450.dp,
    items: List<T>,
    selectedItem: T?,
    onItemSelected: (T) -> Unit,
) {
    val ddTheme = LocalComponentTheme.current.customDropDownMenu

    val finalTitleColor = titleColor ?: ddTheme.titleColor
    val finalBackgroundColor = backgroundColor ?: ddTheme.backgroundColor
    val finalDdMenuBackgroundColor = dropDownMenuBackgroundColor ?: ddTheme.dropDownMenuBackgroundColor

    val finalTextColor = textColor ?: ddTheme.textColor
    // The hint color has no parameter override and always comes from the theme.
    val finalHintTextColor = ddTheme.hintTextColor
    val finalUnfocusedBorderColor = unfocusedBorderColor ?: ddTheme.unfocusedBorderColor
    val finalFocusedBorderColor = focusedBorderColor ?: ddTheme.focusedBorderColor
    val finalDividerColor = dividerColor ?: ddTheme.dividerColor

    val finalScrollBarColor = scrollBarColor ?: ddTheme.scrollBarColor
    val finalScrollBarTrackColor = scrollBarTrackColor ?: ddTheme.scrollBarTrackColor

    val finalIsScrollBarVisible = isScrollBarVisible ?: ddTheme.isScrollBarVisible

    // Text styles and shape likewise come only from the theme.
    val finalFieldTextStyle = ddTheme.fieldTextStyle
    val finalMenuItemTextStyle = ddTheme.menuItemTextStyle
    val finalShape = ddTheme.shape

    // Expansion state lives here, not in the caller, so the menu's open state is lost if this
    // composable leaves the composition.
    var isExpanded by remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ExposedDropdownMenuBox(
            expanded = isExpanded,
            onExpandedChange = { isExpanded = !isExpanded },
            modifier = Modifier.fillMaxWidth()
        ) {
            val displayText = when {
                // The selection is shown only when its toString() is non-empty and differs from
                // the hint; a null item, an item rendering as "", or one whose text equals
                // hintMessage all fall back to the hint. For example, with hintMessage "Select"
                // and an item whose toString() is "Select", the field shows the hint styling, not
                // a selected value.
                selectedItem != null && selectedItem.toString().isNotEmpty() && selectedItem.toString() != hintMessage -> selectedItem.toString()
                else -> hintMessage
            }
            // Hint state is decided by text equality, not by selectedItem being null, so it stays
            // consistent with the fallback above; if hintMessage is empty and nothing is selected,
            // displayText is "" and still counts as the hint.
            val isHint = displayText == hintMessage
            val currentTextColor = if (isHint) finalHintTextColor else finalTextColor

            // The color is copied into the style so the text style and the field's separate color
            // arguments agree.
            val currentFieldTextStyle = finalFieldTextStyle.copy(color = currentTextColor)

            // The field is read-only and its value handler does nothing; the shown text is passed
            // as the hint, so the field never holds typed input and only the expanded menu can
            // change the selection.
            CustomTextField(
                textFieldModifier = Modifier
                    .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable, true)
                    .height(50.dp)
                    .fillMaxWidth(),
                value = String.EMPTY,
                hint = displayText,
                leadingSlot = {
                    Icon(
                        painter = painterResource(Res.drawable.shared_ic_angle_down),
                        contentDescription = stringResource(Res.string.shared_content_description_angle_down),
                        modifier = Modifier
                            .height(15.dp)
                            .width(15.dp),
                        tint = finalTextColor
                    )
                },
                textStyle = currentFieldTextStyle,
                readOnly = true,
                title = title.ifEmpty { null },
                titleColor = finalTitleColor,
                shape = finalShape,
                containerColor = finalBackgroundColor,
                textColor = currentTextColor,
                hintTextStyle = currentFieldTextStyle,
                focusedBorderColor = finalFocusedBorderColor,
                unfocusedBorderColor = finalUnfocusedBorderColor,
                onValueChange = {}
            )

            // One scroll state is shared by the menu and the optional scrollbar, so the thumb
            // tracks the list's actual scroll position; giving each its own state would leave the
            // scrollbar static.
            val scrollState = rememberScrollState()

            val scrollBarModifier = if (finalIsScrollBarVisible) {
                Modifier.scrollbarWithScrollState(
                    state = scrollState,
                    scrollBarTrackColor = finalScrollBarTrackColor,
                    scrollBarThumbColor = finalScrollBarColor
                )
            } else {
                Modifier
            }

            val sizeModifier = Modifier
                .heightIn(max = dropDownMenuHeight)

            // Height is capped before the background and popup width are applied, so the list
            // scrolls once its content exceeds dropDownMenuHeight (450.dp by default) instead of
            // growing the popup.
            val dropdownModifier = sizeModifier
                .background(finalDdMenuBackgroundColor)
                .exposedDropdownSize(true)
                .then(scrollBarModifier)

            ExposedDropdownMenu(
                expanded = isExpanded,
                onDismissRequest = { isExpanded = false },
                modifier = dropdownModifier,
                scrollState = scrollState
            ) {
                items.forEachIndexed { index, item ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = item.toString(),
                                style = finalMenuItemTextStyle.copy(color = finalTextColor)
                            )
                        },
                        onClick = {
                            onItemSelected(item)
                            isExpanded = false
                        },
                        modifier = Modifier.background(finalBackgroundColor)
                    )

                    // A divider goes only between items, never after the last; with three items
                    // two dividers are drawn, and an empty list draws none.
                    if (index < items.size - 1) {
                        HorizontalDivider(
                            thickness = 1.dp,
                            color = finalDividerColor
                        )
                    }
                }
            }
        }
    }
}
