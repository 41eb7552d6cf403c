/*
 * Builds a page with a colored header showing the league's short name, a two-tab row and the
 * selected tab's content below. The tab index is held in saved state. Index 0 shows
 * SetLeagueAlertsView for the league, and index 1 shows AlertsContainerPage without its header.
 */
package dalvilin.sports.modules.dashboard.alerts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sports.theme.LocalAppResources
import dalvilin.sportsdata.model.League

/**
 * The Alerts tab of the single-league app: the league's alert settings and the received alerts,
 * one tab each.
 */
@Composable
fun UserAlertsPage(league: League) {
    // rememberSaveable keeps the selected tab across configuration changes and recreation.
    var tabIndex by rememberSaveable { mutableIntStateOf(0) }

    Column(modifier = Modifier.fillMaxSize()) {
        // Top padding equals the status bar height, so the header color runs behind the status bar
        // while the title sits below it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppResources.current.dashboardHeaderBgColor)
                .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                .padding(horizontal = 10.dp, vertical = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // A short name "X" reads "X Alerts".
            Text(
                text = "${league.shortDisplayName} Alerts",
                color = LocalAppResources.current.dashboardHeaderTextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }
        TabRow(selectedTabIndex = tabIndex, containerColor = Color.Transparent) {
            // List order sets the indices: 0 is Set Alerts and 1 is Received Alerts, matching the
            // check below.
            listOf("Set Alerts", "Received Alerts").forEachIndexed { index, title ->
                Tab(
                    selected = tabIndex == index,
                    onClick = { tabIndex = index },
                    selectedContentColor = MaterialTheme.colorScheme.primary,
                    unselectedContentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                ) {
                    Text(title, modifier = Modifier.padding(top = 6.dp, bottom = 6.dp))
                }
            }
        }
        // Only the selected tab is composed; switching tabs drops the other tab's composition and
        // its remembered state.
        if (tabIndex == 0) {
            SetLeagueAlertsView(league)
        } else {
            // This page already draws a header above the tabs, and showHeader is false here.
            AlertsContainerPage(showHeader = false)
        }
    }
}
