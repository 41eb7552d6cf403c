/*
 * Shows the alert settings for one league. With no league, it shows only a centred description
 * text. Otherwise, it passes the league, wrapped as a league category, to the shared notifications
 * screen.
 */
package dalvilin.sports.modules.dashboard.alerts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import dalvilin.sports.R
import dalvilin.sports.modules.notifications.SetNotificationsCategory
import dalvilin.sports.modules.notifications.SetNotificationsView
import dalvilin.sportsdata.model.League

@Composable
fun SetLeagueAlertsView(league: League?) {
    // A null league means nothing is selected yet, so the description takes the place of the
    // settings controls.
    if (league == null) {
        Text(
            text = stringResource(R.string.set_notifications_description),
            modifier = Modifier
                .padding(start = 16.dp, top = 60.dp, end = 16.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
    } else {
        // The league reaches SetNotificationsView only through this CategoryLeague wrapper.
        SetNotificationsView(SetNotificationsCategory.CategoryLeague(league))
    }
}
