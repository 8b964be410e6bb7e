/*
 * Builds a round, clickable Surface of a fixed size with an icon centred inside it. The outer
 * modifier sizes and places the circle, while buttonModifier changes only the icon. The Surface
 * itself takes the click, so the whole circle is the touch target.
 */
package core.presentation.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * A clickable circle of [containerSize] holding [icon]; [buttonModifier] goes on the icon. An
 * unspecified [iconTint] draws the icon in its own colours.
 */
@Composable
fun CustomIconButton(
    icon: DrawableResource,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    contentDescription: String? = null,
    containerSize: Dp = 40.dp,
    iconTint: Color = Color.Unspecified,
    backgroundColor: Color = Color.Transparent,
    containerShadowElevation: Dp = 0.dp,
) {
    // size is appended after the caller's modifier, and the first size constraint wins, so a size
    // set in modifier overrides containerSize. The circle shape also clips the Surface's content
    // and its click ripple.
    Surface(
        onClick = onClick,
        modifier = modifier.size(containerSize),
        shape = CircleShape,
        color = backgroundColor,
        shadowElevation = containerShadowElevation,
    ) {
        // The Box centres the icon inside the circle whatever the icon's own size is.
        Box(contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(icon),
                contentDescription = contentDescription,
                modifier = buttonModifier,
                tint = iconTint,
            )
        }
    }
}
