/*
 * Draws one row of the expanded navigation menu: the icon of the collapsed cell plus a text label,
 * stretched to the menu's width. Selection and colors come from the caller, and a tap anywhere on
 * the row calls onClick.
 */
package core.presentation.component.navigationmenu.expanded

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/** One row of the expanded menu: the tinted icon and the text on [backgroundColor]. */
@Composable
fun NavigationMenuContentItemExpanded(
    text: String,
    textStyle: TextStyle,
    icon: DrawableResource,
    iconTint: Color,
    iconDescription: String,
    isSelected: Boolean,
    backgroundColor: Color,
    onClick: () -> Unit,
) {
    // The modifier order matches the collapsed cell: the rounded clip goes before background and
    // selectable, and the padding goes last so its 12dp counts as tappable. fillMaxWidth comes
    // first, so the full menu width is both the highlight and the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .selectable(selected = isSelected, onClick = onClick)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon keeps the same 24dp as in the collapsed menu, so toggling between the two
        // layouts keeps icons aligned. spacedBy puts 12dp between it and the text.
        Icon(
            painter = painterResource(icon),
            contentDescription = iconDescription,
            modifier = Modifier.size(24.dp),
            tint = iconTint
        )
        Text(text = text, style = textStyle)
    }
}
