/*
 * Keeps the slider position in its own remembered state and reports each change upward; callers
 * receive values but can't move the thumb.
 */
package core.presentation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/** A titled slider over 0..[maxValue] that reports every change of its value. */
@Composable
fun CustomSlider(
    title: String,
    maxValue: Float,
    onChangeValue: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because the state lives here, the slider starts at 0 each time it enters the composition.
    var value by remember { mutableFloatStateOf(0f) }
    Column(modifier = modifier) {
        Text(text = title)
        // Local state is written first so the thumb moves, then the new value is passed to the
        // caller.
        Slider(
            value = value,
            onValueChange = {
                value = it
                onChangeValue(it)
            },
            valueRange = 0f..maxValue,
        )
    }
}
