/*
 * Shows a two-button Material 3 confirmation dialog, in primary-container colors, while visible is
 * true. The caller owns the visibility flag and must clear it in onDismiss, because the dialog
 * never hides itself.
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
    Reusable Confirm Modal - Material 3 AlertDialog
 */
@Composable
fun ConfirmModal(
    title:   String,
    message: String?,
    visible: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // While visible is false, nothing is composed at all, so the dialog leaves composition instead
    // of merely being hidden.
    if (visible)
    {
        // Back presses and taps outside the dialog call onDismiss only, so they cancel without
        // confirming. The confirm button calls onDismiss first and then onConfirm, so the flag is
        // cleared before the confirmed action runs.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(
                    onClick = {
                        onDismiss()
                        onConfirm()
                    }
                ) {
                    confirmLabel()
                }
            },
            dismissButton = {
                TextButton(onClick = { onDismiss() }) {
                    dismissLabel()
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
                    text = message ?: "",
                    color      = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontSize   = 14.sp
                )
            },
            containerColor = MaterialTheme.colorScheme.primaryContainer
        )
    }
}
