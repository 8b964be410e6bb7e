/*
 * Lays out a top bar of fixed height from optional slots. A start row and an end row are pinned to
 * the two edges of a Box, and the title either joins the start row or is placed by itself in the
 * centre of the bar. Each icon and slot is drawn only when its parameter is non-null, and the
 * icons are CustomIconButtons that report clicks through the start and end callbacks.
 */
package core.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import core.util.EMPTY
import global.deveng.deveng_core.generated.resources.Res
import global.deveng.deveng_core.generated.resources.shared_ic_arrow_left
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * A top bar: the start icon (a back arrow unless null) and start buttons, the title (a composable,
 * or else an icon) centred or after the start content, then the end buttons and end icon.
 */
@Composable
fun CustomHeader(
    modifier: Modifier = Modifier,
    iconStart: DrawableResource? = Res.drawable.shared_ic_arrow_left,
    iconStartContentDescription: String = String.EMPTY,
    iconEnd: DrawableResource? = null,
    iconEndContentDescription: String = String.EMPTY,
    titleComposable: (@Composable () -> Unit)? = null,
    titleIcon: DrawableResource? = null,
    isTitleCentered: Boolean = false,
    buttonsStart: (@Composable () -> Unit)? = null,
    buttonsEnd: (@Composable () -> Unit)? = null,
    onClickStartContent: () -> Unit = {},
    onClickEndContent: () -> Unit = {},
) {
    // Built once so that both title placements draw the same thing: titleComposable wins over
    // titleIcon, and with neither of them the title draws nothing.
    val title: @Composable () -> Unit = {
        when {
            titleComposable != null -> titleComposable()
            // An unspecified tint draws the title icon in its own colours.
            titleIcon != null -> Icon(painterResource(titleIcon), contentDescription = null, tint = Color.Unspecified)
        }
    }
    // 56 dp high with 16 dp side padding. The start row, the end row and a centred title are
    // separate children, each aligned by itself, so a centred title sits in the middle of the bar
    // rather than between the two rows.
    Box(modifier = modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp)) {
        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // By default this is the back arrow; pass null to drop it. The icon comes first, then
            // the start buttons.
            iconStart?.let { CustomIconButton(icon = it, onClick = onClickStartContent, contentDescription = iconStartContentDescription) }
            buttonsStart?.invoke()
            // When the title is not centred, it follows the start content in the same row.
            if (!isTitleCentered) title()
        }
        if (isTitleCentered) {
            Box(modifier = Modifier.align(Alignment.Center)) { title() }
        }
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The end buttons come before the end icon, so the icon sits at the far end of the
            // bar.
            buttonsEnd?.invoke()
            iconEnd?.let { CustomIconButton(icon = it, onClick = onClickEndContent, contentDescription = iconEndContentDescription) }
        }
    }
}
