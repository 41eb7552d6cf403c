/*
 * Builds the More tab as one scrolling column: a header, a list of rows that each open another
 * screen, and a trivia row with its own button. Every list row comes from MoreItem, which draws a
 * full-width tappable row with a chevron and a divider under it, and runs the given action on tap.
 * Two rows are conditional: one depends on the device check in Functions, the other on the app
 * type or the league ID.
 */
package dalvilin.sports.modules.dashboard.more

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.fanwars.modules.dashboard.FWDashboardActivity
import dalvilin.sports.R
import dalvilin.sports.activities.ArcadeGamesActivity
import dalvilin.sports.modules.notifications.list.NotificationsListActivity
import dalvilin.sports.modules.settings.SettingsActivity
import dalvilin.sports.modules.trivia.TriviaActivity
import dalvilin.sports.theme.LocalAppResources
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.picks.touts.ToutsActivity
import dalvilin.sportslib.utils.ApplicationUtils

/**
 * The More tab: links to the screens that have no tab of their own (alert settings, experts'
 * picks, the fan game, arcade games, trivia and settings).
 */
@Composable
fun MorePage(league: League) {
    // Taken from composition so the click lambdas can start activities with it.
    val context = LocalContext.current

    // verticalScroll lets the list scroll when it is taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // The background is applied before the top padding, so it fills behind the status bar,
        // while the padding, equal to the status bar height, keeps the title below it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppResources.current.dashboardHeaderBgColor)
                .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                .padding(horizontal = 10.dp, vertical = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "More",
                color = LocalAppResources.current.dashboardHeaderTextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // The alerts screen gets the current league through its launch helper; the other rows
        // start their screens with a plain Intent and no extras.
        MoreItem("My Alerts") { NotificationsListActivity.launch(context, league) }
        // The experts' picks are not offered on Amazon devices
        if (!Functions.isAmazonDevice()) {
            MoreItem("Experts' Picks") { context.startActivity(Intent(context, ToutsActivity::class.java)) }
        }
        // The fan game is for every league in the all-sports app, for league 2 otherwise
        if (ApplicationUtils.isAllSportsApp() || league.LeagueID == 2) {
            MoreItem("Fan Wars") { context.startActivity(Intent(context, FWDashboardActivity::class.java)) }
        }
        MoreItem("Arcade Games") { context.startActivity(Intent(context, ArcadeGamesActivity::class.java)) }
        MoreItem("Settings") { context.startActivity(Intent(context, SettingsActivity::class.java)) }

        // Trivia
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.primaryContainer)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the button starts trivia; unlike the MoreItem rows, this row has no click
            // handler.
            Column(modifier = Modifier.weight(1f)) {
                Text("Trivia", color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 16.sp)
                Text(
                    "Test your sports knowledge",
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 13.sp
                )
            }
            // The button uses the primary color so it stands out from the row's primary container
            // background.
            Button(
                onClick = { context.startActivity(Intent(context, TriviaActivity::class.java)) },
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                content = `ComposableSingletons$MorePageKt`.playNowLabel
            )
        }
        // Closes the trivia row with a divider, the same way MoreItem closes each of the other
        // rows.
        HorizontalDivider()
    }
}

@Composable
private fun MoreItem(title: String, onClick: () -> Unit) {
    // The background comes before clickable and padding, so the whole padded row takes the tap,
    // not only the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primaryContainer)
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) pushes the chevron to the far end of the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 16.sp
        )
        Icon(
            painter = painterResource(R.drawable.baseline_chevron_right_24),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSecondaryContainer
        )
    }
    // The divider is drawn after the Row, so each item adds a divider under itself.
    HorizontalDivider()
}
