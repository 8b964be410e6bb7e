/*
 * Holds a stored composable lambda that renders JsonViewer with a fixed title and a sample JSON
 * array of two currency records.
 */
package core.presentation.component.json

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletons {
    /**
     * The lambda is created once when the object initialises and is reused on every read; the
     * empty trailing lambda does nothing when JsonViewer invokes it.
     */
    val sampleJsonViewer: @Composable () -> Unit = {
        JsonViewer(
            title = "Input Json",
            json =
                "[\\n  {\\n    \\\"id\\\": 3,\\n    \\\"currencyCode\\\": \\\"TL\\\",\\n    \\\"currencyName\\\": \\\"T\u00fcrk Liras\u0131\\\",\\n    \\\"currencySymbolURL\\\": \\\"https://giris.turkiye.gov.tr/\\\"\\n  },\\n  {\\n    \\\"id\\\": 4,\\n    \\\"currencyCode\\\": \\\"USD\\\",\\n    \\\"currencyName\\\": \\\"Dolar\\\",\\n    \\\"currencySymbolURL\\\": \\\"https://dolar.com/\\\"\\n  }\\n]",
        ) {}
    }
}
