/*
 * Renders the received-alerts screen with an optional title bar, the alert list, a delete
 * confirmation dialog and a spinner shown during deletion. Two remembered flags tie these
 * together: the list's callback opens the dialog, and confirming it closes the dialog and starts a
 * coroutine. That coroutine turns the spinner flag on, runs the model's deleteNotifications on the
 * IO dispatcher, then turns the flag off.
 */
package dalvilin.sports.modules.dashboard.alerts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalvilin.sports.R
import dalvilin.sports.modules.common.ConfirmModal
import dalvilin.sports.modules.common.SpinnerModal
import dalvilin.sports.theme.LocalAppResources

@Composable
fun AlertsContainerPage(model:AlertsPageViewModel = hiltViewModel(), showHeader: Boolean = true) {

    // Tied to this composition, so coroutines launched from it are cancelled when the page leaves
    // composition.
    val scope = rememberCoroutineScope()

    // Kept across recompositions and drives the ConfirmModal's visibility.
    val showDeleteDialog = remember {
        mutableStateOf(false)
    }

    // True while a deletion is running and drives the SpinnerModal.
    val deletingNotifications = remember {
        mutableStateOf(false)
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showHeader) {
            Box(modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppResources.current.dashboardHeaderBgColor)
                .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                .padding(horizontal = 10.dp, vertical = 16.dp), contentAlignment = Alignment.TopStart) {
                Text(
                    color = LocalAppResources.current.dashboardHeaderTextColor,
                    fontSize = 20.sp,
                    text = "Received Alerts",
                    fontWeight = FontWeight.Bold)
            }
        }
        // The trailing lambda is the only place that opens the delete dialog.
        ReceivedAlertsView(model) {
            showDeleteDialog.value = true
        }
        ConfirmModal(
            title = stringResource(R.string.alerts_fragment_delete_alerts),
            message = stringResource(R.string.alerts_fragment_dialog_message),
            visible = showDeleteDialog.value,
            onConfirm = {
                showDeleteDialog.value = false
                scope.launch {
                    // Set before switching threads so the spinner appears as soon as deletion
                    // starts.
                    deletingNotifications.value = true
                    // Runs the delete off the main thread, then resumes on the scope's dispatcher
                    // for the state write below.
                    withContext(Dispatchers.IO) {
                        model.deleteNotifications()
                    }
                    // Reached only after deleteNotifications returns, and an exception from it
                    // skips this line.
                    deletingNotifications.value = false
                }
            },
            onDismiss = {
                showDeleteDialog.value = false
            }
        )
        // Dismissing hides the spinner but does not cancel the launched deletion.
        SpinnerModal(deletingNotifications.value, onDismiss = {
            deletingNotifications.value = false
        })
    }
}
