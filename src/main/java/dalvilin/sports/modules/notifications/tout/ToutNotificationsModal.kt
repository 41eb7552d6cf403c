/*
 * Shows a full-width dialog where the user picks which leagues send alerts for one tout.
 * ToutNotificationsModal wraps a Scaffold whose top bar's back action calls onDismiss, then lists
 * every league from viewModel.allLeagues. Each row's checked state is read from
 * viewModel.selectedLeagues by LeagueID, and a tap passes the new state to viewModel.toggleLeague.
 * A closing line of text names the tout.
 */
package dalvilin.sports.modules.notifications.tout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import dalvilin.sports.R
import dalvilin.sports.modules.common.TopAppBar
import dalvilin.sportsdata.data.Tout
import dalvilin.sportsdata.model.League

@Composable
fun ToutNotificationsModal(
    tout: Tout,
    onDismiss: () -> Unit,
    viewModel: ToutNotificationsViewModel
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Scaffold(
            topBar = { TopAppBar("pick alert leagues", onBack = { onDismiss() }) }
        ) { innerPadding ->
            Column(modifier = Modifier.padding(innerPadding)) {
                ToutNotificationsView(tout = tout, viewModel = viewModel)
            }
        }
    }
}

@Composable
private fun ToutNotificationsView(
    tout: Tout,
    viewModel: ToutNotificationsViewModel
) {
    LazyColumn {
        item {
            Column {
            }
        }

        items(viewModel.allLeagues) { league ->
            val checked = viewModel.selectedLeagues.contains(league.LeagueID)
            ToutNotificationCell(league = league, checked = checked) {
                // `it` is already the desired new state: true when a row goes from unchecked to
                // checked.
                viewModel.toggleLeague(league, it)
            }
            HorizontalDivider()
        }

        item {
            Text(
                text = String.format(stringResource(R.string.touts_page_pick_alert_description), tout.ToutName),
                modifier = Modifier.padding(horizontal = 32.dp, vertical = 24.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun ToutNotificationCell(league: League, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.primaryContainer)
            .clickable { onCheckedChange(!checked) }
            .padding(horizontal = 6.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(checked = checked, onCheckedChange = { onCheckedChange(it) }, colors = CheckboxDefaults.colors(
            uncheckedColor = MaterialTheme.colorScheme.onSecondaryContainer
        ))
        // weight(1f) gives the name all of the row's width left after the checkbox.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = league.Name,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 16.sp
            )
        }
    }
}
