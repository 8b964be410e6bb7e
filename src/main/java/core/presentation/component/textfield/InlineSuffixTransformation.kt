/*
 * Draws a fixed suffix after the text a field holds, in its own style, while typing and cursor
 * moves stay inside the typed text. filter builds the displayed string, and an OffsetMapping
 * translates positions between typed and displayed text.
 */
package core.presentation.component.textfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle

/**
 * Shows [suffix] after the typed text in [suffixTextStyle]; the cursor stays within the typed text.
 */
class InlineSuffixTransformation(
    private val suffix: String,
    private val suffixTextStyle: TextStyle,
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // toSpanStyle keeps only character-level attributes, so any paragraph settings in
        // suffixTextStyle, such as alignment or line height, are dropped.
        val transformed = buildAnnotatedString {
            append(text)
            withStyle(suffixTextStyle.toSpanStyle()) { append(suffix) }
        }
        val offsetMapping = object : OffsetMapping {
            // The suffix sits after every typed character, so typed offsets are unchanged by the
            // transformation.
            override fun originalToTransformed(offset: Int): Int = offset
            // With text "12" and suffix " kg" the shown string has length 5, and a tap at offset 4
            // maps back to 2. Empty text maps every offset to 0.
            override fun transformedToOriginal(offset: Int): Int = offset.coerceAtMost(text.length)
        }
        return TransformedText(transformed, offsetMapping)
    }
}
