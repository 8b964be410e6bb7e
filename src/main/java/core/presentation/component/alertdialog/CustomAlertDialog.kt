/*
 * Shows a themed two-button alert dialog built on CustomDialog. Every optional color and text
 * style falls back to the alertDialog values of LocalComponentTheme when left null. Only while
 * isDialogVisible is true does it pass CustomDialog a header (icon and title) and a body. The body
 * stacks the description, the caller's content slot, a divider and a row of up to two buttons. Two
 * previews render the dialog inside AppTheme with explicit colors.
 */
package core.presentation.component.alertdialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import core.presentation.component.CustomButton
import core.presentation.theme.AppTheme
import core.presentation.theme.LocalComponentTheme
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * isDialogVisible is the only required argument, and null means "use the theme" for every color
 * and style. Each of the three height modifiers defaults to 50.dp, so passing a custom modifier
 * replaces that height unless the caller adds one. This composable never changes isDialogVisible
 * itself, so the caller must set it to false to hide the dialog.
 */
@Composable
fun CustomAlertDialog(
    // --- Modifiers ---
    contentModifier: Modifier = Modifier,
    dialogModifier: Modifier = Modifier,
    headerModifier: Modifier = Modifier,
    buttonContainerModifier: Modifier = Modifier
        .height(50.dp),
    positiveButtonModifier: Modifier = Modifier
        .height(50.dp),
    negativeButtonModifier: Modifier = Modifier
        .height(50.dp),

    // --- State ---
    isDialogVisible: Boolean,

    // --- Header ---
    headerIcon: DrawableResource? = null,
    iconDescription: String? = null,
    iconTint: Color? = null,
    title: String? = null,
    titleColor: Color? = null,
    titleTextStyle: TextStyle? = null,
    headerColor: Color? = null,

    // --- Body ---
    descriptionAnnotated: AnnotatedString? = null,
    description: String? = null,
    descriptionColor: Color? = null,
    descriptionTextStyle: TextStyle? = null,
    bodyColor: Color? = null,

    // --- Buttons ---
    positiveButtonText: String? = null,
    positiveButtonColor: Color? = null,
    positiveButtonTextColor: Color? = null,
    positiveButtonTextStyle: TextStyle? = null,
    onPositiveButtonClick: () -> Unit = {},
    negativeButtonText: String? = null,
    negativeButtonColor: Color? = null,
    negativeButtonTextColor: Color? = null,
    negativeButtonTextStyle: TextStyle? = null,
    onNegativeButtonClick: () -> Unit = {},

    // --- Behavior ---
    onDismissRequest: () -> Unit = {},

    // --- Custom Content (Slot) ---
    content: @Composable (() -> Unit)? = null,
) {
    // The theme is read on every composition, even when the dialog is hidden, because the
    // resolution below runs before the visibility check.
    val componentTheme = LocalComponentTheme.current
    val alertDialogTheme = componentTheme.alertDialog

    // Resolve color and style properties with a fallback mechanism.
    val headerColorResolved = headerColor ?: alertDialogTheme.headerColor
    val bodyColorResolved = bodyColor ?: alertDialogTheme.bodyColor
    val titleColorResolved = titleColor ?: alertDialogTheme.titleColor
    val descriptionColorResolved = descriptionColor ?: alertDialogTheme.descriptionColor
    // The divider color has no parameter and always comes from the theme; it is shared by the
    // horizontal and vertical dividers.
    val dividerColorResolved = alertDialogTheme.dividerColor
    val positiveButtonColorResolved =
        positiveButtonColor ?: alertDialogTheme.positiveButtonColor
    val positiveButtonTextColorResolved =
        positiveButtonTextColor ?: alertDialogTheme.positiveButtonTextColor
    val negativeButtonColorResolved =
        negativeButtonColor ?: alertDialogTheme.negativeButtonColor
    val negativeButtonTextColorResolved =
        negativeButtonTextColor ?: alertDialogTheme.negativeButtonTextColor
    val iconTintResolved = iconTint ?: alertDialogTheme.iconColor

    // Both buttons fall back to the same buttonTextStyle. Their text colors are merged in later
    // with copy(), so a caller's style keeps its font but always gets the resolved color.
    val titleTextStyleResolved = titleTextStyle ?: alertDialogTheme.titleTextStyle
    val descriptionTextStyleResolved = descriptionTextStyle ?: alertDialogTheme.descriptionTextStyle
    val positiveButtonTextStyleResolved = positiveButtonTextStyle ?: alertDialogTheme.buttonTextStyle
    val negativeButtonTextStyleResolved = negativeButtonTextStyle ?: alertDialogTheme.buttonTextStyle

    // An annotated description takes priority over the plain one. For example, description = "Hi"
    // with descriptionAnnotated = null gives AnnotatedString("Hi"), and if both are null no
    // description Text is emitted at all.
    val descriptionAnnotatedString =
        descriptionAnnotated ?: description?.let { AnnotatedString(it) }

    // When this is false nothing is emitted, so the dialog leaves the composition entirely rather
    // than being hidden.
    if (isDialogVisible) {
        // onDismissRequest is wrapped in a new lambda, so the caller's callback is only invoked
        // from here and is not handed on directly.
        CustomDialog(
            modifier = dialogModifier,
            onDismissRequest = { onDismissRequest() },
            header = {
                CustomDialogHeader(
                    title = title,
                    iconRes = headerIcon,
                    iconTint = iconTintResolved,
                    iconDescription = iconDescription,
                    modifier = headerModifier
                        .background(headerColorResolved)
                        .padding(top = 15.dp),
                    titleStyle = titleTextStyleResolved,
                    titleColor = titleColorResolved
                )
            },
            content = {
                Column(
                    modifier = contentModifier
                        .background(bodyColorResolved)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Centering is applied twice, through the copied style and the textAlign
                    // argument. Either one alone would center the text, but the argument takes
                    // effect over the style.
                    if (descriptionAnnotatedString != null) {
                        Text(
                            text = descriptionAnnotatedString,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(horizontal = 30.dp, vertical = 15.dp),
                            color = descriptionColorResolved,
                            style = descriptionTextStyleResolved.copy(
                                textAlign = TextAlign.Center
                            ),
                            textAlign = TextAlign.Center
                        )
                    }
                    // The caller's slot sits between the description and the buttons and inherits
                    // the Column's centered horizontal alignment.
                    if (content != null) {
                        content()
                    }
                    // The top divider appears when at least one button label is non-null, so a
                    // dialog with no buttons has no line under its body.
                    if (negativeButtonText != null || positiveButtonText != null) {
                        HorizontalDivider(
                            color = dividerColorResolved,
                            thickness = 1.dp
                        )
                    }
                    // The Row is emitted even when both labels are null. With the default modifier
                    // it still takes 50.dp of height.
                    Row(
                        modifier = buttonContainerModifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Negative Button
                        if (negativeButtonText != null) {
                            // weight(1f) on each button splits the row's remaining width evenly.
                            // With both buttons and the 1.dp divider, each gets half of (width −
                            // 1.dp), and a single button takes the whole row.
                            CustomButton(
                                modifier = negativeButtonModifier.weight(1f),
                                text = negativeButtonText,
                                textStyle = negativeButtonTextStyleResolved.copy(
                                    color = negativeButtonTextColorResolved
                                ),
                                shape = RoundedCornerShape(0.dp),
                                containerColor = negativeButtonColorResolved,
                                elevation = ButtonDefaults
                                    .buttonElevation(0.dp),
                                onClick = { onNegativeButtonClick() }
                            )
                        }

                        // Vertical Divider
                        if (negativeButtonText != null && positiveButtonText != null) {
                            // The vertical divider appears only when both buttons are present, so
                            // a single button is not followed by a stray separator.
                            VerticalDivider(
                                color = dividerColorResolved,
                                thickness = 1.dp
                            )
                        }

                        // Positive Button
                        if (positiveButtonText != null) {
                            // The positive button is emitted after the negative one, so it always
                            // sits on the right. Square corners and zero elevation let it meet the
                            // divider and the row edges flush.
                            CustomButton(
                                modifier = positiveButtonModifier.weight(1f),
                                text = positiveButtonText,
                                textStyle = positiveButtonTextStyleResolved.copy(
                                    color = positiveButtonTextColorResolved
                                ),
                                shape = RoundedCornerShape(0.dp),
                                containerColor = positiveButtonColorResolved,
                                elevation = ButtonDefaults
                                    .buttonElevation(0.dp),
                                onClick = { onPositiveButtonClick() }
                            )
                        }
                    }
                }
            }
        )
    }
}

/**
 * The error variant overrides the header, body and button colors with MaterialTheme's surface,
 * error and onError. It leaves the negative button container and divider to the theme.
 */
@Preview
@Composable
fun CustomAlertDialogErrorPreview() {
    AppTheme {
        CustomAlertDialog(
            isDialogVisible = true,
            headerColor = MaterialTheme.colorScheme.surface,
            title = "Title",
            descriptionAnnotated = buildAnnotatedString {
                // The newline forces the description onto two lines, which shows the centered
                // multi-line layout.
                append("This is the\ndescription text.")
            },
            bodyColor = MaterialTheme.colorScheme.surface,
            positiveButtonText = "CONFIRM & PAY 2",
            onPositiveButtonClick = {},
            negativeButtonText = "SPLIT PAYMENT",
            positiveButtonColor = MaterialTheme.colorScheme.error,
            positiveButtonTextColor = MaterialTheme.colorScheme.onError,
            negativeButtonTextColor = MaterialTheme.colorScheme.onSurface,
            onNegativeButtonClick = {},
            iconTint = MaterialTheme.colorScheme.error
        )
    }
}

/**
 * Color.Unspecified is not null, so the ?: fallbacks do not replace it. Every color passed here
 * bypasses the theme, unlike the colors this preview omits.
 */
@Preview
@Composable
fun CustomAlertDialogSuccessPreview() {
    AppTheme {
        CustomAlertDialog(
            isDialogVisible = true,
            headerColor = Color.Unspecified,
            title = "Title",
            descriptionAnnotated = buildAnnotatedString {
                append("This is the\ndescription text.")
            },
            bodyColor = Color.Unspecified,
            positiveButtonText = "CONFIRM & PAY 2",
            onPositiveButtonClick = {},
            negativeButtonText = "SPLIT PAYMENT",
            positiveButtonColor = Color.Unspecified,
            positiveButtonTextColor = Color.Unspecified,
            negativeButtonTextColor = Color.Unspecified,
            onNegativeButtonClick = {}
        )
    }
}
