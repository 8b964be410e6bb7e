/*
 * Draws one entry of the collapsed navigation menu as an icon-only cell that a tap selects. The
 * caller supplies the colors and the selected state, so any highlight comes from the
 * backgroundColor and iconTint it passes in.
 */
package core.presentation.component.navigationmenu.collapsed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/** One cell of the collapsed menu: the tinted icon on [backgroundColor]. */
@Composable
fun NavigationMenuContentItemCollapsed(
    iconDrawable: DrawableResource,
    iconTint: Color,
    iconDescription: String,
    backgroundColor: Color,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // The clip comes before background and selectable, so both the fill and the touch feedback
    // take the 8dp rounded corners. The 12dp padding comes last and sits inside the tappable area,
    // so with the 24dp icon the whole cell is about 48dp square and all of it responds to a tap.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .selectable(selected = isSelected, onClick = onClick)
            .padding(12.dp)
    ) {
        // The icon asks for 24dp whatever the drawable's own size, so every cell in the menu comes
        // out the same size.
        Icon(
            painter = painterResource(iconDrawable),
            contentDescription = iconDescription,
            modifier = Modifier.size(24.dp),
            tint = iconTint
        )
    }
}
