/*
 * Offers two dialog headers. The first centres an optional tinted icon above an optional title in
 * a full-width column; each part is drawn only when its argument is non-null, so with neither of
 * them the column is empty. The second is a plain padded title text.
 */
package core.presentation.component.alertdialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * Header of [CustomAlertDialog]: the tinted icon above the title, each drawn only when given.
 */
@Composable
fun CustomDialogHeader(
    title: String?,
    iconRes: DrawableResource?,
    iconTint: Color,
    iconDescription: String?,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle,
    titleColor: Color,
) {
    // fillMaxWidth makes the horizontal centring relative to the full dialog width.
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (iconRes != null) {
            // Always 48 dp, and the tint is always applied; pass Color.Unspecified to keep the
            // icon's own colours.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = iconDescription,
                modifier = Modifier.size(48.dp),
                tint = iconTint
            )
        }
        if (title != null) {
            // copy replaces only the colour of titleStyle with titleColor, and TextAlign centres
            // the lines of a title that wraps.
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 30.dp, vertical = 10.dp),
                style = titleStyle.copy(color = titleColor),
                textAlign = TextAlign.Center
            )
        }
    }
}

/** A plain text header for [CustomDialogBody]. */
@Composable
fun DialogHeader(title: String) {
    // Its size and weight come from the theme's titleMedium, with no icon and no centring.
    Text(
        text = title,
        modifier = Modifier.padding(16.dp),
        style = MaterialTheme.typography.titleMedium
    )
}
