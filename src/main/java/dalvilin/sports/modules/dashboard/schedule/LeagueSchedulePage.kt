/*
 * Shows a league's schedule as a Compose page. It binds the given league to a Hilt-provided view
 * model and lets the user switch between live/completed and scheduled tabs. When the model has
 * series titles, a second tab row picks among them. The model's load state is drawn as a spinner,
 * an error message, a grouped schedule list or an empty-state message. The view model holds the
 * league, the upcoming flag, the series tab index and the fetched data; the page reads them on
 * each composition and calls getSchedule to fetch again.
 */
package dalvilin.sports.modules.dashboard.schedule

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import dalvilin.sports.R
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource

@Composable
fun LeagueSchedulePage(
    league: League,
    model: LeagueSchedulePageViewModel = hiltViewModel(),
) {
    // This runs on every recomposition, but only a missing league or a different LeagueID sets the
    // league and starts a non-refresh fetch. Checking isLeagueInitialized first means getLeague is
    // reached only once a league exists, through the short-circuit of ||.
    if (!model.isLeagueInitialized() || model.getLeague().LeagueID != league.LeagueID) {
        model.setLeague(league)
        model.getSchedule(isRefresh = false)
    }

    // Index 0 stands for isUpcoming false and index 1 for true; the tab click handler and the
    // initial tabState both depend on this order.
    val titles = arrayOf("Live & Completed", "Scheduled")
    // Tab selection lives only in this composition and, each time the page is created, starts
    // from isUpcoming in the view model.
    var tabState by remember { mutableIntStateOf(if (model.isUpcoming) 1 else 0) }

    Column(modifier = Modifier.fillMaxSize()) {
        TabRow(
            selectedTabIndex = tabState,
            containerColor = Color.Transparent,
        ) {
            // A click updates the local selection, sets isUpcoming to whether index is 1, and
            // fetches again, even when the clicked tab was already selected.
            titles.forEachIndexed { index, title ->
                Tab(
                    selected = tabState == index,
                    onClick = {
                        tabState = index
                        model.isUpcoming = index == 1
                        model.getSchedule(isRefresh = false)
                    },
                    selectedContentColor = MaterialTheme.colorScheme.primary,
                    unselectedContentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                ) {
                    Text(
                        text = title,
                        modifier = Modifier.padding(top = 6.dp, bottom = 6.dp),
                    )
                }
            }
        }

        // The series row appears only when seriesTitles is non-empty, and selecting a series only
        // changes racingCupTabIndex; no getSchedule call is made from this row.
        if (model.seriesTitles.isNotEmpty()) {
            TabRow(
                selectedTabIndex = model.racingCupTabIndex,
                containerColor = Color.Transparent,
            ) {
                model.seriesTitles.forEachIndexed { index, title ->
                    Tab(
                        selected = model.racingCupTabIndex == index,
                        onClick = {
                            model.racingCupTabIndex = index
                        },
                        selectedContentColor = MaterialTheme.colorScheme.primary,
                        unselectedContentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                    ) {
                        Text(
                            text = title,
                            modifier = Modifier.padding(top = 6.dp, bottom = 6.dp),
                        )
                    }
                }
            }
        }

        // getToursEvents is read during composition, so which branch is shown follows the Resource
        // it returns on each recomposition.
        when (val viewState = model.getToursEvents()) {
            is Resource.Loading -> {
                Loader()
            }

            is Resource.Error -> {
                ErrorView()
            }

            is Resource.Success -> {
                val toursEvents = viewState.data!!
                // createToursEventsGroups builds the list sections from the loaded events; an
                // empty result shows the no-tournaments message instead of the list.
                val toursEventGroups = model.createToursEventsGroups(toursEvents = toursEvents)
                if (toursEventGroups.isNotEmpty()) {
                    // showConfirm mirrors the upcoming flag, so it is true only while the
                    // Scheduled tab is active.
                    ScheduleList(groups = toursEventGroups.toMutableList(), showConfirm = model.isUpcoming)
                } else {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(320.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The string resource is a format pattern filled with the league's
                        // DisplayName.
                        Text(
                            text = String.format(
                                stringResource(R.string.tennis_activity_no_tournaments),
                                model.getLeague().DisplayName,
                            ),
                            color = MaterialTheme.colorScheme.onSecondaryContainer,
                            fontSize = 14.sp,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Fills the available space and centers a progress indicator 24 dp wide.
 */
@Composable
private fun Loader() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(modifier = Modifier.width(24.dp))
    }
}

/**
 * Uses the same centered, full-size layout as Loader but shows a fixed failure message.
 */
@Composable
private fun ErrorView() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "Failed to load data",
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = 14.sp,
        )
    }
}
