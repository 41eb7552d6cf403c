/*
 * Shows SpinnerView in a dialog only while visible is true, and forwards dismiss requests to
 * onDismiss.
 */
package dalvilin.sports.modules.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

@Composable
fun SpinnerModal(visible: Boolean, onDismiss: () -> Unit) {
    if (visible) {
        Dialog(onDismissRequest = { onDismiss() }) {
            SpinnerView()
        }
    }
}
