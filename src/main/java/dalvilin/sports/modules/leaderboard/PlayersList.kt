/*
 * Renders a golf leaderboard as one lazy column inside a pull-to-refresh box. It holds a header
 * row, an empty-state line when there are no players, one item per player and a paging footer.
 * Tapping the header flips a remembered boolean, which is also handed to PlayersListItemContent
 * with the round count, so the header and the player items read the same toggle. The round count
 * comes from the longest RoundStrokes list. Refreshing and paging are left to the caller:
 * isRefreshing and pullToRefresh drive the pull gesture, and shouldDisplayFooter with onNeedMore
 * drive loading of further pages.
 */
package dalvilin.sports.modules.leaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sportsdata.model.GolfTournament
import dalvilin.sportsdata.model.GolfTournamentPlayer

/**
 * The golf leaderboard: a header that switches every row between the current-round columns and
 * the strokes of each round, one row per player, and a footer that asks for the next page while
 * [shouldDisplayFooter] is set.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayersList(
    tournament: GolfTournament,
    players: List<GolfTournamentPlayer>,
    emptyText: String,
    shouldDisplayFooter: Boolean,
    onNeedMore: () -> Unit,
    isRefreshing: Boolean,
    pullToRefresh: () -> Unit
) {
    // Remembered per TournamentID. A refresh of the same tournament keeps the chosen columns,
    // while switching tournaments starts again on today, thru and total.
    val isDisplayingAllRounds = remember(tournament.TournamentID) { mutableStateOf(false) }
    // Rounds 4 and 5 (a playoff) get a column only once some player has strokes in them.
    val totalPlusPlayoffRounds = players.maxOfOrNull { it.RoundStrokes?.size ?: 0 } ?: 0
    val itemContent = PlayersListItemContent(players, totalPlusPlayoffRounds, isDisplayingAllRounds)
    // Each element is cast to GolfTournamentPlayer to read its playerId, which the items block
    // below uses as the item key.
    val itemKey = PlayersListItemKey({ (it as GolfTournamentPlayer).playerId }, players)

    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = pullToRefresh,
        modifier = Modifier.fillMaxSize()
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.secondaryContainer)
                        .clickable { isDisplayingAllRounds.value = !isDisplayingAllRounds.value }
                        .padding(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    HeaderText("pos", 30.dp, 0.dp)
                    HeaderText("player", 134.dp, 6.dp)
                    // Worked widths, counting start padding: today mode is 30 + 140 + 3 × 46 =
                    // 308dp. All-rounds mode with three rounds is 30 + 140 + 4 × 32 = 298dp, and
                    // each extra round column adds 32dp.
                    if (!isDisplayingAllRounds.value) {
                        HeaderText("today", 40.dp, 6.dp)
                        HeaderText("thru", 40.dp, 6.dp)
                        HeaderText("total", 40.dp, 6.dp)
                    } else {
                        HeaderText("R1", 30.dp, 2.dp)
                        HeaderText("R2", 30.dp, 2.dp)
                        HeaderText("R3", 30.dp, 2.dp)
                        // R1 to R3 always appear. With a longest RoundStrokes of 4 only R4 is
                        // added, and with 5 or more R5 is added too, so a sixth round gets no
                        // column.
                        if (totalPlusPlayoffRounds >= 4) HeaderText("R4", 30.dp, 2.dp)
                        if (totalPlusPlayoffRounds >= 5) HeaderText("R5", 30.dp, 2.dp)
                        HeaderText("tot", 30.dp, 2.dp)
                    }
                }
            }

            // The header item is still emitted above this line, so the toggle stays reachable on
            // an empty list.
            if (players.isEmpty()) {
                item {
                    Text(
                        text = emptyText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 48.dp),
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // A player whose key comes back null is keyed by its index instead.
            items(
                count = players.size,
                key = { index -> itemKey(index) ?: index },
                contentType = PlayersListContentType(PlayersListNullLambda, players)
            ) { index ->
                itemContent(this, index)
            }

            // Because of the non-empty check, an empty list shows no spinner and asks for no
            // further page.
            if (shouldDisplayFooter && players.isNotEmpty()) {
                item {
                    // Runs again for each page that arrives, while the footer stays in view.
                    LaunchedEffect(players.size) { playersLoadMore(onNeedMore) }
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(modifier = Modifier.width(24.dp))
                    }
                }
            }
        }
    }
}

/**
 * Start padding is applied before the width, so each column takes start plus width; for example,
 * the player column takes 140dp.
 */
@Composable
private fun HeaderText(text: String, width: Dp, start: Dp) {
    Text(
        text = text,
        modifier = Modifier
            .padding(start = start)
            .width(width),
        color = MaterialTheme.colorScheme.onSecondaryContainer,
        fontSize = 12.sp,
        textAlign = TextAlign.Center
    )
}
