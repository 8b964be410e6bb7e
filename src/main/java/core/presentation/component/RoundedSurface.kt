/*
 * Wraps a Material 3 Surface so callers may leave color and content color null and receive the
 * surface defaults from LocalComponentTheme, while shape falls back to the medium Material shape;
 * a preview renders it with one text label inside AppTheme.
 */
package core.presentation.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import core.presentation.theme.AppTheme
import core.presentation.theme.LocalComponentTheme
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * The default border has zero width and is transparent, so nothing is drawn; passing null omits
 * the border.
 */
@Composable
fun RoundedSurface(
    modifier: Modifier = Modifier,
    borderStroke: BorderStroke? = BorderStroke(0.dp, Color.Transparent),
    color: Color? = null,
    shape: Shape = MaterialTheme.shapes.medium,
    contentColor: Color? = null,
    content: @Composable () -> Unit,
) {
    // Reads the nearest LocalComponentTheme value in the composition.
    val componentTheme = LocalComponentTheme.current
    val surfaceTheme = componentTheme.surface

    Surface(
        modifier = modifier,
        shape = shape,
        color = color ?: surfaceTheme.defaultColor,
        contentColor = contentColor ?: surfaceTheme.defaultContentColor,
        border = borderStroke
    ) {
        content()
    }
}

@Preview
@Composable
fun RoundedSurfacePreview() {
    AppTheme {
        RoundedSurface {
            Text(text = "Hello")
        }
    }
}
