/*
 * Wraps caller content in a platform dialog: CustomDialog opens a Dialog, fills it with a Surface
 * painted in the given background colour, and hands the modifier, the optional header and the
 * content to CustomDialogBody. The preview shows one sample call that has a header, an icon, text
 * and two buttons whose click handlers do nothing.
 */
package core.presentation.component.alertdialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.jetbrains.compose.ui.tooling.preview.Preview

@Composable
fun CustomDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    header: (@Composable () -> Unit)? = null,
    backgroundColor: Color = Color.Transparent,
    content: @Composable () -> Unit
) {
    // A new DialogProperties is built from the caller's value, so only back-press dismissal,
    // outside-click dismissal and default-width use are carried over; every other property keeps
    // the DialogProperties default.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = properties.dismissOnBackPress,
            dismissOnClickOutside = properties.dismissOnClickOutside,
            usePlatformDefaultWidth = properties.usePlatformDefaultWidth
        )
    ) {
        // Because backgroundColor defaults to Color.Transparent, the Surface paints no colour
        // behind the body unless the caller passes one.
        Surface(
            color = backgroundColor
        ) {
            // The modifier goes to CustomDialogBody rather than to Dialog or Surface.
            CustomDialogBody(modifier,header,content)
        }
    }
}

@Composable
@Preview
fun CustomDialogPreview(){
    // The onDismissRequest lambda is empty, so a back press or outside click runs no code here.
    CustomDialog(
        modifier = Modifier.fillMaxWidth(),
        onDismissRequest = {},
        content = {
            ContentExample(
                title = "Sorry !!",
                description = "An error occurred and\n please try again",
                iconWrapper = {
                    Icon(
                        tint = Color.Green,
                        modifier = Modifier.size(92.dp),
                        imageVector = Icons.Default.Lock,
                        contentDescription = "Icon Lock"
                    )
                },
                actionContent = {
                    Button(
                        onClick = {

                        },
                    ) {
                        Text("TEŞEKKÜR EDERİM",)
                    }
                    Button(
                        onClick = {

                        },
                    ) {
                        Text("İPTAL ET",)
                    }
                }
            )
        },
        header = {
            Text(text = "QR CODE")
        }
    )
}
