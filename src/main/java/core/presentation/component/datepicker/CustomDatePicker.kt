/*
 * Shows a date as dd/MM/yyyy in a read-only text field and edits it through a dialog of three
 * scrolling wheels. The pending choice exists only in the wheels' LazyListStates: the day, month
 * and year are read back from each state's first visible index on every recomposition. Nothing
 * reaches the caller until OK. Cancelling or dismissing just closes the dialog, which drops those
 * states, so the next opening starts again from selectedDate.
 */
package core.presentation.component.datepicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import core.presentation.component.CustomButton
import core.presentation.component.CustomIconButton
import core.presentation.component.textfield.CustomTextField
import core.presentation.theme.LocalComponentTheme
import global.deveng.deveng_core.generated.resources.Res
import global.deveng.deveng_core.generated.resources.shared_cancel
import global.deveng.deveng_core.generated.resources.shared_ic_calendar
import global.deveng.deveng_core.generated.resources.shared_ok
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.YearMonth
import kotlinx.datetime.format.char
import kotlinx.datetime.number
import org.jetbrains.compose.resources.stringResource

/**
 * One row height is shared by the wheel rows, the five-row box, the padding and the divider
 * offsets, so they all stay aligned.
 */
private val ITEM_HEIGHT = 40.dp
/**
 * The year wheel runs this many years either side of the starting year: 201 entries, with the
 * starting year at index 100. For 2023 that is 1923 to 2123.
 */
private const val YEARS_AROUND = 100

/** Day, month and year in the form of a sample such as 01/01/2023. */
private val DATE_FORMAT = LocalDate.Format {
    // Day and month are zero-padded and the year has four digits, so 5 March 2023 shows as
    // 05/03/2023.
    day()
    char('/')
    monthNumber()
    char('/')
    year()
}

/**
 * A read-only field titled [description] that shows [selectedDate] as dd/MM/yyyy, with
 * [datePattern] (a sample date) as its hint. Its calendar icon opens a [WheelDatePicker], whose
 * date goes to [onChangeSelectedDate].
 */
@Composable
fun CustomDatePicker(
    selectedDate: LocalDate,
    onChangeSelectedDate: (LocalDate) -> Unit,
    description: String,
    datePattern: String,
) {
    val theme = LocalComponentTheme.current.wheelDatePicker
    // Remembered here; the picker is composed only while this is true.
    var isPickerOpen by remember { mutableStateOf(false) }
    // The text is derived from selectedDate on every composition and typed input is ignored, so
    // only a confirmed pick changes it.
    CustomTextField(
        value = DATE_FORMAT.format(selectedDate),
        hint = datePattern,
        title = description,
        readOnly = true,
        trailingSlot = {
            CustomIconButton(
                icon = Res.drawable.shared_ic_calendar,
                onClick = { isPickerOpen = true },
                contentDescription = description,
                iconTint = theme.trailingIconTint,
            )
        },
        onValueChange = {},
    )
    if (isPickerOpen) {
        // Confirming closes the dialog first and then reports the date.
        WheelDatePicker(
            selectedDate = selectedDate,
            title = description,
            onDismiss = { isPickerOpen = false },
            onConfirm = {
                isPickerOpen = false
                onChangeSelectedDate(it)
            },
        )
    }
}

/**
 * A dialog of day, month and year wheels that start at [selectedDate]; OK hands their date to
 * [onConfirm], the day cut to the month's length.
 */
@Composable
private fun WheelDatePicker(
    selectedDate: LocalDate,
    title: String,
    onDismiss: () -> Unit,
    onConfirm: (LocalDate) -> Unit,
) {
    val theme = LocalComponentTheme.current.wheelDatePicker
    // Index 0 of the year wheel; for 2023 it is 1923.
    val firstYear = selectedDate.year - YEARS_AROUND
    // Starting indices are zero-based: day 5 is index 4 and March is index 2. The year wheel
    // starts at index YEARS_AROUND, which is the selected year itself.
    val dayState = rememberLazyListState(selectedDate.day - 1)
    val monthState = rememberLazyListState(selectedDate.month.number - 1)
    val yearState = rememberLazyListState(YEARS_AROUND)
    // firstVisibleItemIndex is snapshot state, so scrolling any wheel recomposes the dialog and
    // these values follow it.
    val year = firstYear + yearState.firstVisibleItemIndex
    val month = monthState.firstVisibleItemIndex + 1
    // Recomputed for the chosen month and year: February 2023 gives 28, February 2024 gives 29,
    // and the day wheel's list is built from this count.
    val daysInMonth = YearMonth(year, month).numberOfDays
    // Keeps the day valid when the day wheel still points past the month's end. For example, index
    // 30 (the 31st) followed by a switch to April gives 30.
    val day = (dayState.firstVisibleItemIndex + 1).coerceAtMost(daysInMonth)
    // Both buttons have a transparent container and no elevation, so they appear as text in the
    // theme's button colours. OK builds the date from the values of the current composition.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            CustomButton(
                text = stringResource(Res.string.shared_ok),
                onClick = { onConfirm(LocalDate(year, month, day)) },
                containerColor = Color.Transparent,
                controlColor = theme.confirmButtonTextColor,
                elevation = null,
            )
        },
        dismissButton = {
            CustomButton(
                text = stringResource(Res.string.shared_cancel),
                onClick = onDismiss,
                containerColor = Color.Transparent,
                controlColor = theme.dismissButtonTextColor,
                elevation = null,
            )
        },
        title = { Text(text = title, style = theme.labelTextStyle) },
        text = {
            Row {
                // Day labels are zero-padded to match the field's format.
                Wheel((1..daysInMonth).map { it.toString().padStart(2, '0') }, dayState, Modifier.weight(1f))
                // Index i holds month i + 1.
                Wheel((1..12).map { it.toString().padStart(2, '0') }, monthState, Modifier.weight(1f))
                // The year column is given more width than the two-digit columns.
                Wheel((firstYear..firstYear + 2 * YEARS_AROUND).map { it.toString() }, yearState, Modifier.weight(1.5f))
            }
        },
        containerColor = theme.dialogContainerColor,
        textContentColor = theme.dialogContentColor,
    )
}

/**
 * A wheel of [items], five rows high: the item in the middle row, between the selector lines, is
 * the state's first visible item. Scrolls snap to a row, and a tap scrolls an item to the middle.
 */
@Composable
private fun Wheel(items: List<String>, state: LazyListState, modifier: Modifier) {
    val theme = LocalComponentTheme.current.wheelDatePicker
    val scope = rememberCoroutineScope()
    // Five rows high: two rows of padding above and below leave exactly one row in the middle.
    Box(modifier = modifier.height(ITEM_HEIGHT * 5)) {
        // Because of the top padding of two rows, the first visible item at zero offset is drawn
        // in the middle row, and the padding lets the first and last items reach the middle as
        // well.
        LazyColumn(
            state = state,
            contentPadding = PaddingValues(vertical = ITEM_HEIGHT * 2),
            flingBehavior = rememberSnapFlingBehavior(state),
        ) {
            // A tap scrolls the tapped index to the first visible position, which is the middle
            // row.
            itemsIndexed(items) { index, item ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(ITEM_HEIGHT)
                        .clickable { scope.launch { state.animateScrollToItem(index) } },
                    contentAlignment = Alignment.Center,
                ) {
                    // Only the middle item gets the selected style, and it updates as the wheel
                    // scrolls.
                    Text(
                        text = item,
                        style = if (index == state.firstVisibleItemIndex) theme.selectedItemTextStyle else theme.unselectedItemTextStyle,
                    )
                }
            }
        }
        // Lines two and three rows down frame the middle row; they are drawn after the list so
        // they lie on top of it.
        HorizontalDivider(modifier = Modifier.offset(y = ITEM_HEIGHT * 2), color = theme.selectorLineColor)
        HorizontalDivider(modifier = Modifier.offset(y = ITEM_HEIGHT * 3), color = theme.selectorLineColor)
    }
}
