/*
 * Shows a league's boxing matches from an injected view model. The page points the model at the
 * league and starts a load when needed, then renders a spinner, an error message or the match list
 * from the model's resource state.
 */
package dalvilin.sports.modules.dashboard.boxingodds

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource

@Composable
fun BoxingOddsPage(
    league: League,
    model: BoxingOddsPageViewModel = hiltViewModel(),
) {
    // Load matches when the page is first shown or shown for another league
    if (!model.isLeagueInitialized ||
        model.league.LeagueID != league.LeagueID) {
        // Setting the league before loading makes the ID check match on later recompositions, so
        // each league loads once.
        model.league = league
        model.getMatches(false)
    }

    // Reading the state does not start a new load.
    when (val matches = model.matches) {
        is Resource.Loading -> Loader()
        is Resource.Error -> ErrorView()
        is Resource.Success -> MatchList(matches.data!!, model.isRefreshing) {
            // The list's refresh callback reloads with true, unlike the initial load's false.
            model.getMatches(true)
        }
    }
}

/**
 * Centers a 24 dp wide spinner in all available space while matches load.
 */
@Composable
fun Loader() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.width(24.dp)
        )
    }
}

/**
 * Shown for any Error resource, with a fixed message and no error details.
 */
@Composable
fun ErrorView() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            "Failed to load data",
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = 14.sp
        )
    }
}
