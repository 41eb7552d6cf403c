/*
 * Shows the news feed for a league, or for one team when a team id is given, from the state held
 * by a NewsPageViewModel. Each call compares the arguments with the ids stored in the model and
 * resets the news when they differ, then shows a spinner, an error text, an empty message or the
 * item list, in that order of checks.
 */
package dalvilin.sports.modules.news

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import dalvilin.sportslib.utils.UIUtils

/**
 * Caps league paging: with no team id, 150 items still allow loading more, but at 200 the flag
 * passed to the list turns false; a team id turns it off at any count.
 */
private const val MAX_ITEM_COUNT = 200

@Composable
fun NewsPage(leagueId: Int, teamId: Int? = null, model: NewsPageViewModel = hiltViewModel()) {
    // Reload the news when the page is shown for another league or team
    if (leagueId != model.leagueId || teamId != model.teamId) {
        // Storing the ids before the reset means a later recomposition with the same arguments
        // skips this block and does not reset the news again.
        model.leagueId = leagueId
        model.teamId = teamId
        model.resetNews()
    }
    // The context is used later, when an item is tapped, to pick a URL for the dark or light theme
    // and to open it in a custom tab.
    val context = LocalContext.current
    val uiState = model.uiState

    // While loading is true, the spinner wins even if an error is also set.
    if (uiState.loading) {
        Box(Modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(Modifier.width(24.dp))
        }
    } else if (uiState.error != null) {
        Box(Modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = Alignment.Center) {
            Text("Failed to load data", color = MaterialTheme.colorScheme.onSecondaryContainer, fontSize = 14.sp)
        }
    } else {
        // An empty list with no error shows a short message instead of the list.
        if (uiState.items.isEmpty()) {
            Text(
                "no news available", modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 48.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 16.sp, textAlign = TextAlign.Center
            )
        } else {
            // More items can only be loaded for league news, up to MAX_ITEM_COUNT
            NewsItemList(
                    uiState.items, model.adsItems, model.isRefreshing, { model.refreshNews() },
                    teamId==null && uiState.items.size < MAX_ITEM_COUNT, model.isPremium(), { model.loadNewAdFor(it) },
                    { model.loadMoreNewsItems() } ) { UIUtils.sendLinkToCustomTabs(
                context, model.getNewsItemUrl( it, UIUtils.isMaterialDarkTheme(context)))
            }
        }
    }
}
