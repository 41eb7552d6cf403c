/*
 * Shows a golf tournament leaderboard driven by a view model whose data field holds a loading,
 * error or success Resource. On composition the page gives the model its league and starts a load
 * when needed, then picks a spinner, an error message or the player list from that state. The
 * list's callbacks ask the model for another page or a pull-to-refresh, and the two booleans given
 * to loadTournamentPlayers tell these calls apart.
 */
package dalvilin.sports.modules.leaderboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import dalvilin.sportsdata.model.GolfTournament
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource

@Composable
fun GolfLeaderboardPage(
    league: League,
    tournament: GolfTournament? = null,
    model: GolfLeaderboardPageViewModel = hiltViewModel()
) {
    // Reload when the model has no league yet or was set up for a different one
    if (!model.isLeagueInitialized() || model.league.LeagueID != league.LeagueID) {
        // The league is set before loading so that later recompositions pass the check above and
        // the first load starts only once per league.
        model.league = league
        model.loadTournamentPlayers(false, false, tournament)
    }

    when (val data = model.data) {
        is Resource.Loading -> {
            Loader()
        }
        is Resource.Error -> {
            ErrorView()
        }
        is Resource.Success -> {
            // This throws if a Success result carries null data.
            val leaderboard = data.data!!
            // The data a page request was made from; another request waits until the data changes.
            val requestedFor = remember(model, tournament) { mutableStateOf<Any?>(null) }
            PlayersList(
                tournament = leaderboard.tournament,
                players = leaderboard.players,
                emptyText = stringResource(model.noPlayersText),
                shouldDisplayFooter = model.shouldDisplayFooter,
                onNeedMore = remember(model, tournament) { {
                    // The check compares object identity, so calls made while model.data is still
                    // the same object are skipped. For example, if the list end is reached twice
                    // before new data arrives, only the first call loads a page.
                    if (model.shouldDisplayFooter && requestedFor.value !== model.data) {
                        requestedFor.value = model.data
                        model.loadTournamentPlayers(false, true, tournament)
                    }
                } },
                isRefreshing = model.isRefreshing,
                pullToRefresh = remember(model, tournament) { {
                    model.loadTournamentPlayers(true, false, tournament)
                } }
            )
        }
    }

}

@Composable
fun Loader() {
    // The spinner is centred in all the space it is given.
    Box(modifier = Modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.width(24.dp))
    }
}

@Composable
fun ErrorView() {
    Box(modifier = Modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = Alignment.Center) {
        // The message is a fixed string, unlike the empty-list text, which comes from resources.
        Text(text = "Failed to load data", color = MaterialTheme.colorScheme.onSecondaryContainer, fontSize = 14.sp)
    }
}
