/*
 * Shows a one-button Material 3 error dialog while visible is true, styled like the confirmation
 * dialog. Every way of closing it goes through onDismiss, where the caller must clear visible.
 */
package dalvilin.sports.modules.common

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/*
    Reusable Error Modal - Material 3 AlertDialog
*/
@Composable
fun ErrorModal(
    visible: Boolean,
    title: String,
    message: String,
    onDismiss: () -> Unit
) {

    // When visible is false, the AlertDialog is left out of composition entirely.
    if (visible) {
        // The OK button and any outside dismissal both call onDismiss, so there is no separate
        // acknowledge callback.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = { onDismiss() }) {
                    okLabel()
                }
            },
            title = {
                Text(
                    text       = title,
                    color      = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontSize   = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            },
            text = {
                Text(
                    text = message,
                    color      = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontSize   = 14.sp
                )
            },
            containerColor = MaterialTheme.colorScheme.primaryContainer
        )
    }
}
