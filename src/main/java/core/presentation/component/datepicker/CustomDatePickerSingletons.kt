/*
 * Holds one shared composable lambda that shows CustomDatePicker with a fixed selected date and a
 * no-op change callback.
 */
package core.presentation.component.datepicker

import androidx.compose.runtime.Composable
import kotlinx.datetime.LocalDate

internal object CustomDatePickerSingletons {
    val sampleDatePicker: @Composable () -> Unit =
        {
            CustomDatePicker(
                selectedDate = LocalDate.parse("2023-01-01"),
                onChangeSelectedDate = {},
                description = "takvim",
                datePattern = "01/01/2023"
            )
        }
}
