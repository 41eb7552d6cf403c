/*
 * Shows a dialog that fills the window width and holds a scaffold with a "Set Alerts" top bar
 * above SetNotificationsView for the given category. The dialog's dismiss request and the top
 * bar's back action both call the same onDismiss. The caller must stop composing this modal in
 * onDismiss for it to close.
 */
package dalvilin.sports.modules.notifications

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import dalvilin.sports.modules.common.TopAppBar

@Composable
fun SetNotificationsModal(category: SetNotificationsCategory, onDismiss: () -> Unit) {
    // With usePlatformDefaultWidth set to false, the dialog can span the whole window instead of
    // the platform's narrower default width.
    Dialog(
        onDismissRequest = onDismiss, properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {

        Scaffold(
            topBar = {
                TopAppBar(
                    title = "Set Alerts",
                    onBack = { onDismiss() }
                )
            },
        ) { innerPadding: PaddingValues ->

            Column(
                modifier = Modifier.padding(innerPadding)
            ) {
                // Because the Column applies innerPadding, this view sits below the top bar rather
                // than under it.
                SetNotificationsView(category = category)
            }
        }
    }
}
