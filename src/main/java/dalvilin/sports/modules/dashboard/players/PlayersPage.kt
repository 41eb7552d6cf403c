/*
 * Shows one league's players as a screen with a search tab and, for some leagues, a team tracker
 * tab, with all state held in PlayersPageViewModel. On each composition the passed league is
 * copied into the model first, and the tab titles, effects and lists then read model.league. Two
 * effects keyed on the league ID drive loading: one clears players on a league change, the other
 * refetches teams when the tracker tab is open. Tab clicks and list callbacks write back to the
 * model, which the page reads for what to show.
 */
package dalvilin.sports.modules.dashboard.players

import android.widget.Toast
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import dalvilin.sports.R
import dalvilin.sports.theme.LocalAppResources
import dalvilin.sports.utilities.rememberOnResumeKey
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.utils.ApplicationUtils

/**
 * Runs its steps in order on every recomposition, so the league check below happens before
 * anything reads model.league.
 */
@Composable

fun PlayersPage(
    league: League,
    model: PlayersPageViewModel = hiltViewModel()
) {
    val context = LocalContext.current

    // The initialization check comes first so model.league.LeagueID is read only once the model
    // reports a league; a new ID replaces it, while an equal ID keeps the model's current league
    // object.
    if (!model.isLeagueInitialized() || model.league.LeagueID != league.LeagueID) {
        model.league = league
    }

    // Used only as a key of the second effect, so that effect runs again whenever this value
    // changes.
    val resumeKey = rememberOnResumeKey()
    // Only these leagues get the player tracker tab
    val tabTitles = when (model.league.LeagueID) {
        // For a league such as 3 the array has one title, so the row draws only the search tab at
        // index 0.
        1, 2, 4, 6 -> arrayOf(
            stringResource(R.string.find_players),
            stringResource(R.string.players_page_player_tracker)
        )
        else -> arrayOf(stringResource(R.string.find_players))
    }

    // Keyed on the league ID alone, it runs on first composition and on each league switch but not
    // when resumeKey changes.
    LaunchedEffect(
        model.league.LeagueID
    ) {
        model.resetPlayers()
    }

    // Fetches teams only if the tracker tab is already selected; with tab 0 open, neither a league
    // change nor a resume loads teams here.
    LaunchedEffect(
        model.league.LeagueID,
        resumeKey
    ) {
        if (model.selectedTabIndex == 1) {
            model.getTeams()
        }
    }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The header's top padding is the status bar height, so the title sits below the status
        // bar.
        if (!ApplicationUtils.isAllSportsApp()) {
            Box(modifier = Modifier.fillMaxWidth().background(color = LocalAppResources.current.dashboardHeaderBgColor).padding(
                top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
            ).padding(horizontal = 10.dp, vertical = 16.dp), contentAlignment = Alignment.TopStart) {
                Text(
                    text = "${league.shortDisplayName} Players",
                    color = LocalAppResources.current.dashboardHeaderTextColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        TabRow(
            selectedTabIndex = model.selectedTabIndex,
            containerColor = Color.Transparent
        ) {
            // Changing tabs does not restart the effect above, so the click handler fetches teams
            // itself when index 1 is picked.
            tabTitles.forEachIndexed { i, title ->
                Tab(
                    selected = model.selectedTabIndex == i,
                    onClick = {
                        model.selectedTabIndex = i

                        if (i == 1) {
                            model.getTeams()
                        }
                    },
                    selectedContentColor = MaterialTheme.colorScheme.primary,
                    unselectedContentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                ) {
                    Text(title, modifier = Modifier.padding(top = 6.dp, bottom = 6.dp))
                }
            }
        }

        // Any index other than 0 shows the team list.
        if (model.selectedTabIndex == 0) {
            // Each edit stores the new text before starting a search with it.
            PlayerList(
                league = model.league,
                playersData = model.players,
                searchText = model.searchText,
                onSearchTextChanged = {
                    model.searchText =  it
                    model.getPlayersSearch(it)
                },
            )
        } else {
            // While model.teams is null, TeamList receives a Loading resource rather than nothing.
            TeamList(
                league = model.league,
                resource = model.teams ?: Resource.Loading(),
                onSaveTeamName = { customTeamName, team ->
                    try {
                        // If saving throws, getTeams is skipped and only the toast is shown; on
                        // success the list is reloaded to show the new name.
                        model.saveTeamName(customTeamName, team)
                        model.getTeams()
                    } catch (exception: Exception) {
                        Toast.makeText(context, "Failed to save team name", Toast.LENGTH_SHORT).show()
                    }
                },
                onDeleteTeam = { team ->
                    try {
                        // As with saving, an exception here skips the reload and only shows the
                        // toast.
                        model.deleteCustomTeam(team)
                        model.getTeams()
                    } catch (exception: Exception) {
                        Toast.makeText(context, "Failed to delete team", Toast.LENGTH_SHORT).show()
                    }
                },
            )
        }
    }
}
