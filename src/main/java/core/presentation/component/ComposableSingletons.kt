/*
 * Defines fixed composable lambdas that render sample setups of CustomHeader, CustomIconButton and
 * CustomSlider. Every click and change callback passed here is an empty lambda, so interacting
 * with them does nothing. Private lambdas hold the slot content: the title text and the pairs of
 * icon buttons. The internal header lambdas pass these as titleComposable, buttonsEnd or
 * buttonsStart. Because each lambda is stored in a val, it is created once and the same instance
 * is reused wherever it is referenced.
 */
package core.presentation.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import core.presentation.theme.coreCustomBlackColor
import core.presentation.theme.corePrimaryColor
import global.deveng.deveng_core.generated.resources.Res
import global.deveng.deveng_core.generated.resources.shared_content_desc_icon_left
import global.deveng.deveng_core.generated.resources.shared_ic_angle_right
import global.deveng.deveng_core.generated.resources.shared_ic_arrow_left
import global.deveng.deveng_core.generated.resources.shared_ic_arrow_next
import org.jetbrains.compose.resources.stringResource

/**
 * Shared title slot content; only angleRightHeaderLambda uses it, passing it as titleComposable
 * together with isTitleCentered = true.
 */
private val titleTextLambda = @Composable {
    Text(
        text = "rindle",
        style = MaterialTheme.typography.headlineMedium,
    )
}

/**
 * Header that leaves every optional parameter at its default apart from a no-op start click
 * handler.
 */
internal val emptyHeaderLambda = @Composable {
    CustomHeader(
        onClickStartContent = {},
    )
}

/**
 * Passes null for iconStart explicitly, so no start icon is set, and puts the angle-right drawable
 * at the end.
 */
internal val angleRightHeaderLambda = @Composable {
    CustomHeader(
        iconStart = null,
        iconEnd = Res.drawable.shared_ic_angle_right,
        titleComposable = titleTextLambda,
        isTitleCentered = true,
        onClickEndContent = {},
    )
}

/**
 * Sets both side icons and a title icon. Both content descriptions resolve the same string
 * resource, and stringResource can only run inside composition, which is why it is called in the
 * lambda body.
 */
internal val iconsHeaderLambda = @Composable {
    CustomHeader(
        iconStart = Res.drawable.shared_ic_arrow_left,
        iconStartContentDescription = stringResource(Res.string.shared_content_desc_icon_left),
        iconEnd = Res.drawable.shared_ic_angle_right,
        iconEndContentDescription = stringResource(Res.string.shared_content_desc_icon_left),
        titleIcon = Res.drawable.shared_ic_angle_right,
        onClickStartContent = {},
        onClickEndContent = {},
    )
}

/**
 * Emits two identical icon buttons one after another; the header decides how they are laid out
 * inside the slot it receives them in.
 */
private val iconButtonsALambda = @Composable {
    CustomIconButton(
        icon = Res.drawable.shared_ic_angle_right,
        onClick = {},
        contentDescription = "",
    )
    CustomIconButton(
        icon = Res.drawable.shared_ic_angle_right,
        onClick = {},
        contentDescription = "",
    )
}

/**
 * Trailing button row with a start click handler only.
 */
internal val headerWithButtonsALambda = @Composable {
    CustomHeader(
        buttonsEnd = iconButtonsALambda,
        onClickStartContent = {},
    )
}

private val iconButtonsBLambda = @Composable {
    CustomIconButton(
        icon = Res.drawable.shared_ic_angle_right,
        onClick = {},
        contentDescription = "",
    )
    CustomIconButton(
        icon = Res.drawable.shared_ic_angle_right,
        onClick = {},
        contentDescription = "",
    )
}

/**
 * Sets both an end icon and a trailing button row, and gives no-op handlers for both sides.
 */
internal val headerWithButtonsBLambda = @Composable {
    CustomHeader(
        iconEnd = Res.drawable.shared_ic_angle_right,
        buttonsEnd = iconButtonsBLambda,
        onClickStartContent = {},
        onClickEndContent = {},
    )
}

private val iconButtonsCLambda = @Composable {
    CustomIconButton(
        icon = Res.drawable.shared_ic_angle_right,
        onClick = {},
        contentDescription = "",
    )
    CustomIconButton(
        icon = Res.drawable.shared_ic_angle_right,
        onClick = {},
        contentDescription = "",
    )
}

/**
 * Leading button row with no click handler passed, unlike headerWithButtonsDLambda, which adds a
 * no-op start handler.
 */
internal val headerWithButtonsCLambda = @Composable {
    CustomHeader(
        buttonsStart = iconButtonsCLambda,
    )
}

private val iconButtonsDLambda = @Composable {
    CustomIconButton(
        icon = Res.drawable.shared_ic_angle_right,
        onClick = {},
        contentDescription = "",
    )
    CustomIconButton(
        icon = Res.drawable.shared_ic_angle_right,
        onClick = {},
        contentDescription = "",
    )
}

internal val headerWithButtonsDLambda = @Composable {
    CustomHeader(
        buttonsStart = iconButtonsDLambda,
        onClickStartContent = {},
    )
}

/**
 * Nested objects group further lambdas by the component they configure, and callers reach them by
 * the full path, such as ComposableSingletons.CustomSliderSingletons.volumeSlider.
 */
internal object ComposableSingletons {
    object CustomIconButtonSingletons {
        /**
         * Draws a 1 dp black circular border through the outer modifier around a 66 dp container.
         * It also passes a 10 by 16 dp buttonModifier, a primary background and a white-tinted
         * arrow icon.
         */
        internal val outlinedArrowButton: @Composable () -> Unit = {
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

    object CustomSliderSingletons {
        /**
         * Slider titled Volume with maxValue 50f; value changes are dropped.
         */
        internal val volumeSlider: @Composable () -> Unit = {
            CustomSlider(
                title = "Volume",
                maxValue = 50f,
                onChangeValue = {},
            )
        }
    }
}
