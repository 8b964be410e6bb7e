/*
 * Renders a Material3 text field inside a rounded, bordered surface, with an optional header row
 * above it (title, title slot, character counter) and optional error text below it. Any styling
 * argument left null falls back to the customTextField entry of LocalComponentTheme, and the
 * resolved values feed both the TextField colors and the surrounding RoundedSurface. Edits pass
 * through an isEditable and maxLength gate before reaching onValueChange, and the displayed text
 * is always the caller's value. Focus is tracked locally to pick the focused or unfocused border
 * and to fire onFocusCleared when focus is lost.
 */
package core.presentation.component.textfield

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import core.presentation.component.RoundedSurface
import core.presentation.theme.AppTheme
import core.presentation.theme.LocalComponentTheme
import core.presentation.theme.coreCustomGrayHintColor
import core.util.EMPTY

import global.deveng.deveng_core.generated.resources.Res
import global.deveng.deveng_core.generated.resources.char_count
import global.deveng.deveng_core.generated.resources.shared_cont_desc_icon_password_invisible
import global.deveng.deveng_core.generated.resources.shared_cont_desc_icon_password_visible
import global.deveng.deveng_core.generated.resources.shared_ic_password_invisible
import global.deveng.deveng_core.generated.resources.shared_ic_password_visible

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * The text and the password visibility are both held by the caller. Typed text only appears once
 * the caller passes the new string back as value, and the toggle only reports the wanted
 * visibility. keyboardType sets the defaults for both keyboardOptions and
 * isPasswordToggleDisplayed. If a caller passes its own keyboardOptions, keyboardType still
 * decides whether the toggle shows by default.
 */
@Composable
fun CustomTextField(
    textFieldModifier: Modifier = Modifier,
    value: String,
    hint: String = String.EMPTY,
    containerModifier: Modifier = Modifier,
    leadingSlot: @Composable (() -> Unit)? = null,
    trailingSlot: @Composable (() -> Unit)? = null,
    suffixSlot: @Composable (() -> Unit)? = null,
    titleTrailingSlot: @Composable (() -> Unit)? = null,
    textStyle: TextStyle? = null,
    isBorderActive: Boolean? = null,
    shape: CornerBasedShape? = null,
    borderStroke: BorderStroke? = null,
    focusedBorderWidth: Dp? = null,
    unfocusedBorderWidth: Dp? = null,
    maxLines: Int = Int.MAX_VALUE,
    singleLine: Boolean = true,
    isEditable: Boolean = true,
    readOnly: Boolean = false,
    maxLength: Int = 254,
    keyboardType: KeyboardType = KeyboardType.Text,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = keyboardType,
        imeAction = ImeAction.Done,
    ),
    isPasswordToggleDisplayed: Boolean = keyboardType == KeyboardType.Password,
    isPasswordVisible: Boolean = false,
    onPasswordToggleClick: (Boolean) -> Unit = {},
    inlineSuffix: String? = null,
    errorMessage: String? = null,
    title: String? = null,
    titleColor: Color? = null,
    titleTextStyle: TextStyle? = null,
    charCountTextStyle: TextStyle? = null,
    isTextCharCountVisible: Boolean = false,
    onDone: (() -> Unit)? = null, // Callback for when keyboard action (Done) is triggered
    onFocusCleared: (() -> Unit)? = null,
    enabled: Boolean = true,
    requestFocus: Boolean = false,
    containerColor: Color? = null,
    disabledContainerColor: Color? = null,
    textColor: Color? = null,
    disabledTextColor: Color? = null,
    readOnlyTextColor: Color? = null,
    hintTextStyle: TextStyle? = null,
    errorTextStyle: TextStyle? = null,
    focusedBorderColor: Color? = null,
    unfocusedBorderColor: Color? = null,
    cursorColor: Color? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onValueChange: (String) -> Unit,
) {
    // Each resolved value below uses the elvis operator, so an explicit argument wins and null
    // falls back to the matching theme value.
    val theme = LocalComponentTheme.current.customTextField
    val resolvedTextStyle = textStyle ?: theme.textStyle
    // titleColor changes only the color of whichever title style won. For example, the theme title
    // style plus Color.Red keeps the theme font and size but draws in red.
    val resolvedTitleTextStyle = (titleTextStyle ?: theme.titleTextStyle).let { baseStyle ->
        titleColor?.let { baseStyle.copy(color = it) } ?: baseStyle
    }
    val resolvedCharCountTextStyle = charCountTextStyle ?: theme.charCountTextStyle
    val resolvedHintTextStyle = hintTextStyle ?: theme.hintTextStyle
    val resolvedErrorTextStyle = errorTextStyle ?: theme.errorTextStyle
    val resolvedShape = shape ?: theme.containerShape
    val resolvedBorderStroke = borderStroke ?: theme.borderStroke
    val resolvedIsBorderActive = isBorderActive ?: theme.isBorderActive
    val resolvedContainerColor = containerColor ?: theme.containerColor
    val resolvedDisabledContainerColor = disabledContainerColor ?: theme.disabledContainerColor
    val resolvedTextColor = textColor ?: theme.textColor
    val resolvedDisabledTextColor = disabledTextColor ?: theme.disabledTextColor
    val resolvedReadOnlyTextColor = readOnlyTextColor ?: theme.readOnlyTextColor
    val resolvedCursorColor = cursorColor ?: theme.cursorColor
    // Branch order matters: disabled is checked before readOnly, so a field that is both disabled
    // and read-only gets the disabled text color.
    val enabledTextColor = when {
        !enabled -> resolvedDisabledTextColor
        readOnly -> resolvedReadOnlyTextColor
        else -> resolvedTextColor
    }
    // The indicator colors are transparent so Material's own underline is not drawn, and the
    // visible border comes from RoundedSurface instead. The container colors repeat the surface
    // colors so the two layers match.
    val customTextFieldColors = TextFieldDefaults.colors(
        disabledTextColor = resolvedDisabledTextColor,
        focusedContainerColor = resolvedContainerColor,
        unfocusedContainerColor = resolvedContainerColor,
        disabledContainerColor = resolvedDisabledContainerColor,
        cursorColor = resolvedCursorColor,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
    )
    // The transformation is remembered and keyed on the suffix, the text color and the style, so
    // it is rebuilt only when one of these changes. A null or empty suffix yields null.
    val inlineSuffixVisualTransformation = remember(inlineSuffix, enabledTextColor, resolvedTextStyle) {
        inlineSuffix
            ?.takeIf { it.isNotEmpty() }
            ?.let { suffix ->
                InlineSuffixTransformation(
                    suffix = suffix,
                    suffixTextStyle = resolvedTextStyle.copy(color = enabledTextColor),
                )
            }
    }
    // A blank value, such as "" or "   ", turns the suffix off, so the suffix never shows without
    // real input in front of it.
    val shouldRenderInlineSuffix = inlineSuffixVisualTransformation != null && value.isNotBlank()
    // Priority runs explicit transformation, then password masking, then inline suffix. For
    // example, a hidden password field that also has an inline suffix is masked and shows no
    // suffix. The !! relies on shouldRenderInlineSuffix having already checked for null.
    val resolvedVisualTransformation = when {
        visualTransformation != VisualTransformation.None ->
            visualTransformation

        !isPasswordVisible && isPasswordToggleDisplayed ->
            PasswordVisualTransformation()

        shouldRenderInlineSuffix ->
            inlineSuffixVisualTransformation!!

        else ->
            VisualTransformation.None
    }
    // Remembered so that LaunchedEffect and the focusRequester modifier target the same instance
    // on every recomposition.
    val focusRequester = remember { FocusRequester() }
    var isFocused by remember { mutableStateOf(false) }
    // Holds the focus state from the previous focus event, which lets the modifier below detect a
    // focused-to-unfocused transition.
    var hasBeenFocused by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    // Runs on first composition and again whenever requestFocus changes. Going from false to true
    // requests focus again, but staying true across recompositions does not repeat the request.
    LaunchedEffect(requestFocus) {
        if (requestFocus) focusRequester.requestFocus()
    }

    val focusedBorderBrush = focusedBorderColor?.let { SolidColor(it) }
    val unfocusedBorderBrush = unfocusedBorderColor?.let { SolidColor(it) }
    // Width and brush fall back to the base stroke independently. Passing only focusedBorderColor
    // = Red gives the base stroke width with a solid red brush.
    val focusedStroke = BorderStroke(
        width = focusedBorderWidth ?: resolvedBorderStroke.width,
        brush = focusedBorderBrush ?: resolvedBorderStroke.brush,
    )
    val unfocusedStroke = BorderStroke(
        width = unfocusedBorderWidth ?: resolvedBorderStroke.width,
        brush = unfocusedBorderBrush ?: resolvedBorderStroke.brush,
    )
    // An inactive border gives a zero-width transparent stroke whatever the focus, so the
    // focus-based strokes above only matter when the border is active.
    val resolvedBorderStrokeForState = when {
        !resolvedIsBorderActive -> BorderStroke(width = 0.dp, color = Color.Transparent)
        isFocused -> focusedStroke
        else -> unfocusedStroke
    }

    // Wrap the TextField in Column to display error message below it
    Column(modifier = containerModifier) {
        // Title above the text field
        if (title != null || titleTrailingSlot != null || isTextCharCountVisible) {
            // SpaceBetween pushes the title group to the start and the counter to the end of the
            // full-width row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    if (title != null) {
                        Text(
                            text = title,
                            style = resolvedTitleTextStyle,
                        )
                    }

                    if (titleTrailingSlot != null) {
                        // The 8dp gap is added only when both a title and a title slot are
                        // present, so a lone slot sits flush at the start.
                        if (title != null) {
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                        titleTrailingSlot()
                    }
                }

                // Fills the char_count string with value.length and maxLength, for example 12 and
                // 254. The count reflects the raw value, not any suffix or masking applied by the
                // visual transformation.
                if (isTextCharCountVisible) {
                    Text(
                        text = stringResource(Res.string.char_count, value.length, maxLength),
                        style = resolvedCharCountTextStyle,
                    )
                }
            }
            // The 10dp gap below the header exists only when the header row is drawn.
            Spacer(modifier = Modifier.height(10.dp))
        }

        // The surface color follows enabled, matching the enabled and disabled container colors
        // given to the TextField.
        RoundedSurface(
            borderStroke = resolvedBorderStrokeForState,
            color = if (enabled) resolvedContainerColor else resolvedDisabledContainerColor,
            shape = resolvedShape,
        ) {
            // The Box gives the TextField a parent for align(Alignment.CenterStart).
            Box {
                // Pressing the Done key clears focus before calling onDone, so the focus-loss path
                // in onFocusEvent can also fire onFocusCleared. Keyboard actions other than Done
                // are not handled.
                TextField(
                    value = value,
                    onValueChange = {
                        if (isEditable && it.length <= maxLength) {
                            // An edit that would exceed maxLength is dropped whole, not truncated.
                            // For example, pasting 300 characters with the default limit of 254
                            // leaves the value unchanged. With isEditable false every edit is
                            // discarded, while enabled and readOnly are still passed to the field
                            // as given.
                            onValueChange(it)
                        }
                    },
                    modifier = textFieldModifier
                        .fillMaxWidth()
                        .onFocusEvent { focusState ->
                            isFocused = focusState.isFocused

                            // The check uses the previous state, so the initial unfocused event
                            // does nothing, because hasBeenFocused starts false. Only a real
                            // transition from focused to unfocused calls onFocusCleared.
                            if (
                                hasBeenFocused &&
                                !focusState.isFocused &&
                                onFocusCleared != null
                            ) {
                                onFocusCleared()
                            }

                            // Updated after the check, so the next event compares against this
                            // event's state.
                            hasBeenFocused = focusState.isFocused
                        }.align(Alignment.CenterStart)
                        .focusRequester(focusRequester),
                    enabled = enabled,
                    readOnly = readOnly,
                    textStyle = resolvedTextStyle.copy(color = enabledTextColor), // Apply resolved text color
                    placeholder = {
                        Text(
                            text = hint,
                            style = resolvedHintTextStyle,
                            overflow = TextOverflow.Ellipsis,
                        )
                    },
                    leadingIcon = leadingSlot,
                    trailingIcon =
                        if (isPasswordToggleDisplayed) {
                            {
                                // When the toggle is shown it replaces trailingSlot completely.
                                // Clicking it emits the negation of the current isPasswordVisible,
                                // and nothing changes on screen until the caller passes the new
                                // value back.
                                IconButton(
                                    onClick = {
                                        onPasswordToggleClick.invoke(!isPasswordVisible)
                                    },
                                ) {
                                    Icon(
                                        painter =
                                            painterResource(
                                                if (isPasswordVisible) {
                                                    // The drawable and the content description are both
                                                    // chosen from the same isPasswordVisible flag, so
                                                    // they always describe the same state.
                                                    Res.drawable.shared_ic_password_visible
                                                } else {
                                                    Res.drawable.shared_ic_password_invisible
                                                },
                                            ),
                                        contentDescription =
                                            stringResource(
                                                if (isPasswordVisible) {
                                                    Res.string.shared_cont_desc_icon_password_visible
                                                } else {
                                                    Res.string.shared_cont_desc_icon_password_invisible
                                                },
                                            ),
                                        tint = coreCustomGrayHintColor,
                                    )
                                }
                            }
                        } else {
                            // Without the toggle, the caller's trailingSlot is used as given,
                            // including null for no trailing icon.
                            trailingSlot
                        },
                    suffix = suffixSlot,
                    visualTransformation = resolvedVisualTransformation,
                    keyboardOptions = keyboardOptions,
                    keyboardActions =
                        KeyboardActions(
                            onDone = {
                                focusManager.clearFocus() // Close keyboard when "Done" is pressed
                                onDone?.invoke() // Execute custom onDone action if provided
                            },
                        ),
                    singleLine = singleLine,
                    maxLines = maxLines,
                    colors = customTextFieldColors,
                )
            }
        }

        // The spacer and text appear whenever errorMessage is non-null, so an empty string still
        // adds the 10dp gap. The border does not change color for an error.
        if (errorMessage != null) {
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = errorMessage,
                style = resolvedErrorTextStyle,
            )
        }
    }
}

/**
 * Uses the theme defaults with an empty value, so the field shows the empty hint placeholder
 * alongside the trailing icon button and a text suffix slot.
 */
@Preview
@Composable
fun CustomTextFieldPreview() {
    AppTheme {
        CustomTextField(
            value = "",
            textFieldModifier = Modifier.padding(8.dp),
            hint = "",
            textStyle = MaterialTheme.typography.bodyLarge,
            trailingSlot = {
                IconButton(
                    onClick = {},
                ) {
                    Icon(
                        painter = painterResource(Res.drawable.shared_ic_password_visible),
                        contentDescription = "",
                    )
                }
            },
            suffixSlot = { Text(text = "Hello") },
            onValueChange = {},
        )
    }
}

/**
 * Same setup as the first preview plus an errorMessage, which shows the spacer and error text
 * under the surface.
 */
@Preview
@Composable
fun CustomTextFieldWithErrorPreview() {
    AppTheme {
        CustomTextField(
            value = "",
            textFieldModifier = Modifier.padding(8.dp),
            hint = "",
            textStyle = MaterialTheme.typography.bodyLarge,
            trailingSlot = {
                IconButton(
                    onClick = {},
                ) {
                    Icon(
                        painter = painterResource(Res.drawable.shared_ic_password_visible),
                        contentDescription = "",
                    )
                }
            },
            suffixSlot = { Text(text = "123456") },
            errorMessage = "Error Message",
            onValueChange = {},
        )
    }
}

/**
 * value "google" is not blank and the inline suffix ".com" is non-empty, so the inline suffix
 * transformation is applied. The trailing lambda is onValueChange, because that is the last
 * parameter.
 */
@Preview
@Composable
fun CustomTextFieldLightSurfacePreview() {
    AppTheme {
        CustomTextField(
            inlineSuffix = ".com",
            textFieldModifier = Modifier.padding(8.dp),
            value = "google",
            hint = "",
            textStyle = MaterialTheme.typography.bodyLarge,
            containerColor = Color.White,
            disabledContainerColor = Color.White,
            hintTextStyle = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onSurface,
            ),
            errorTextStyle = MaterialTheme.typography.bodySmall.copy(color = Color.Red),
            textColor = Color.Black,
            disabledTextColor = Color.Black,
            readOnlyTextColor = Color.Black,
            cursorColor = Color.Black,
        ) {}
    }
}

/**
 * Matches the light-surface preview with an errorMessage added, showing the error text under the
 * white field.
 */
@Preview
@Composable
fun CustomTextFieldWithErrorLightSurfacePreview() {
    AppTheme {
        CustomTextField(
            inlineSuffix = ".com",
            textFieldModifier = Modifier.padding(8.dp),
            value = "google",
            hint = "",
            textStyle = MaterialTheme.typography.bodyLarge,
            containerColor = Color.White,
            disabledContainerColor = Color.White,
            hintTextStyle = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onSurface,
            ),
            errorTextStyle = MaterialTheme.typography.bodySmall.copy(color = Color.Red),
            textColor = Color.Black,
            disabledTextColor = Color.Black,
            readOnlyTextColor = Color.Black,
            cursorColor = Color.Black,
            errorMessage = "Error message",
        ) {}
    }
}
