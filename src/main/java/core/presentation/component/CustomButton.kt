/*
 * Wraps Material3 Button so that each optional argument is resolved once before it is passed on:
 * the colours come from the caller or from the button entry of the component theme, and the text
 * style comes from the caller or from the style in effect inside the button. Shape, elevation and
 * enabled pass through unchanged.
 */
package core.presentation.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import core.presentation.theme.LocalComponentTheme

/**
 * A text button; colours left null come from the button theme, and [controlColor] is the colour of
 * its content.
 */
@Composable
fun CustomButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle? = null,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(12.dp),
    containerColor: Color? = null,
    controlColor: Color? = null,
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
) {
    // Read from the composition local, so the colours follow whichever component theme the
    // caller's tree provides.
    val buttonTheme = LocalComponentTheme.current.button
    // An elevation of null, as the date picker passes, gives a flat button with no shadow.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor ?: buttonTheme.containerColor,
            contentColor = controlColor ?: buttonTheme.contentColor,
        ),
        elevation = elevation,
    ) {
        // LocalTextStyle is read inside Button's content, so a null textStyle uses the style
        // Button provides there.
        Text(text = text, style = textStyle ?: LocalTextStyle.current)
    }
}
