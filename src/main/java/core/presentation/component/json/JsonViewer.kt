package core.presentation.component.json

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import core.presentation.component.CustomHeader
import core.presentation.component.scrollbar.scrollbarWithScrollState
import core.presentation.theme.coreCustomGrayHintColor
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * A header with [title] and a back arrow that calls [onClickBack], over [json] in readable form.
 * [json] may hold its quotes and line breaks escaped (\" and \n), as inside a JSON string; an
 * object or array is shown indented, and any other text is shown as given.
 */
@Composable
fun JsonViewer(
    title: String,
    json: String,
    onClickBack: () -> Unit,
) {
    // The text is formatted again only when json changes. If no object or array is found, the raw
    // text is shown.
    val readableJson = remember(json) { formatJson(json) ?: json }
    val scrollState = rememberScrollState()
    Column(modifier = Modifier.fillMaxSize()) {
        CustomHeader(
            titleComposable = { Text(text = title, style = MaterialTheme.typography.titleLarge) },
            onClickStartContent = onClickBack,
        )
        // The scrollbar reads the same scrollState as verticalScroll, so its thumb tracks the
        // text.
        Text(
            text = readableJson,
            modifier = Modifier
                .scrollbarWithScrollState(scrollState, coreCustomGrayHintColor.copy(alpha = 0.2f), coreCustomGrayHintColor)
                .verticalScroll(scrollState)
                .padding(16.dp),
            fontFamily = FontFamily.Monospace,
        )
    }
}

/**
 * Indents the object or array that [json] holds by four spaces, slashes left unescaped; failing
 * that, decodes [json] as the body of a JSON string and tries again; null when it holds none.
 */
private fun formatJson(json: String): String? =
    indentJson(json) ?: runCatching { JSONTokener("\"$json\"").nextValue() as String }.getOrNull()?.let(::indentJson)

/**
 * Parse errors become null, as does any top-level value other than an object or array. org.json
 * escapes "/" as "\/", which is turned back for reading.
 */
private fun indentJson(text: String): String? = runCatching {
    // nextValue reads only the first value, so text after it is ignored.
    when (val value = JSONTokener(text).nextValue()) {
        is JSONObject -> value.toString(4)
        is JSONArray -> value.toString(4)
        else -> null
    }
}.getOrNull()?.replace("\\/", "/")
