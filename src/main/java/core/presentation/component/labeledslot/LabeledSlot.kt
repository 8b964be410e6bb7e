/*
 * Draws caller-supplied content inside a sized, rounded surface and overlays zero or more text
 * labels at chosen alignments on top of it. Every styling argument left null falls back to the
 * matching value in the component theme's labeledSlot entry. The preview renders sample slots
 * inside AppTheme.
 */
package core.presentation.component.labeledslot

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.foundation.layout.PaddingValues
import core.presentation.component.RoundedSurface
import core.presentation.theme.AppTheme
import core.presentation.theme.LocalComponentTheme
import kotlin.collections.emptyList
import org.jetbrains.compose.ui.tooling.preview.Preview

@Composable
fun LabeledSlot(
    modifier: Modifier = Modifier,
    labels: List<Label> = emptyList(),
    containerWidth: Dp? = null,
    containerHeight: Dp? = null,
    containerShape: CornerBasedShape? = null,
    labelFontSize: TextUnit? = null,
    labelPadding: PaddingValues? = null,
    labelTextStyle: TextStyle? = null,
    contentSlot: @Composable () -> Unit,
) {
    // The theme is read from the composition local, so the fallbacks follow whatever theme
    // encloses the call.
    val labeledSlotTheme = LocalComponentTheme.current.labeledSlot

    val containerWidth = containerWidth ?: labeledSlotTheme.containerWidth
    val containerHeight = containerHeight ?: labeledSlotTheme.containerHeight
    val containerShape = containerShape ?: labeledSlotTheme.containerShape
    val labelPadding = labelPadding ?: labeledSlotTheme.labelPadding
    // An explicit text style replaces the theme style wholesale; the font size override below is
    // then applied on top of whichever style won.
    val baseLabelStyle = labelTextStyle ?: labeledSlotTheme.labelTextStyle
    // Only override the font size when one was given explicitly
    val labelStyleByFont = if (labelFontSize != null) baseLabelStyle.copy(fontSize = labelFontSize) else baseLabelStyle

    RoundedSurface(
        modifier = modifier
            .height(containerHeight)
            .width(containerWidth),
        shape = containerShape,
    ) {
        // Box stacks its children in order, so labels are drawn over the content, and labels
        // sharing an alignment overlap with the later one on top.
        Box {
            contentSlot()
            labels.forEach { label ->
                val labelStyle = labelStyleByFont.copy(color = label.textColor)

                // The background is painted behind the padded text, so the label padding enlarges
                // the colored shape.
                Box(
                    modifier = Modifier
                        .align(label.alignment)
                        .background(label.backgroundColor, label.shape),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        modifier = Modifier
                            .padding(labelPadding),
                        text = label.text,
                        style = labelStyle,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun LabeledSlotPreview() {
    AppTheme {
        ComposableSingletons.labeledSlotSamples()
    }
}
