package core.presentation.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import core.presentation.theme.coreCustomBlackColor
import core.presentation.theme.corePrimaryColor

import global.deveng.deveng_core.generated.resources.Res
import global.deveng.deveng_core.generated.resources.shared_ic_arrow_next

/**
 * Composable lambdas held as object vals are built once and reused on every access.
 */
internal object ComposableSingletons {
    object CustomIconButtonKt {
        /**
         * Fixed preview of a 66 dp circular button with a 1 dp black outline, holding a 10 by 16
         * dp arrow icon. Clicks do nothing.
         */
        internal val `lambda$_1383937929`: @Composable () -> Unit = {
            CustomIconButton(
                modifier = Modifier.border(
                    1.dp,
                    coreCustomBlackColor,
                    CircleShape,
                ),
                containerSize = 66.dp,
                buttonModifier = Modifier.size(
                    width = 10.dp,
                    height = 16.dp,
                ),
                backgroundColor = corePrimaryColor,
                icon = Res.drawable.shared_ic_arrow_next,
                contentDescription = "",
                iconTint = Color.White,
                onClick = {},
            )
        }
    }

    object CustomSliderKt {
        /**
         * Slider preview whose range tops out at 50; changes are discarded, so nothing observes
         * the value.
         */
        internal val `lambda$2072351927`: @Composable () -> Unit = {
            CustomSlider(
                title = "Volume",
                maxValue = 50f,
                onChangeValue = {},
            )
        }
    }
}
