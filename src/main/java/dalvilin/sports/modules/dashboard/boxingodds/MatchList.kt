/*
 * Renders a pull-to-refresh list of combat fights, and in BoxingMatchOddsCell the card for a
 * single fight. MatchList passes isRefreshing and onRefresh straight to PullToRefreshBox, and it
 * builds each row from MatchListItemContent for the current list. BoxingMatchOddsCell picks one
 * odds entry for the fight and passes each fighter's formatted line to FighterOddsRow.
 * FighterOddsRow lays out the fighter's name, the record and a fixed-width odds column.
 */
package dalvilin.sports.modules.dashboard.boxingodds

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sportsdata.model.CombatMatch
import dalvilin.sportsdata.model.CombatPlayer
import dalvilin.sportslib.utils.ApplicationUtils

/**
 * The upcoming fights with their odds, pull to refresh.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MatchList(list: List<CombatMatch>, isRefreshing: Boolean, onRefresh: () -> Unit) {
    // The row content is rebuilt only when the list instance changes, not on each refresh toggle.
    val itemContent = remember(list) { MatchListItemContent(list) }
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = Modifier.fillMaxSize(),
        state = rememberPullToRefreshState()
    ) {
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // The empty text is a lazy item, so the column still scrolls and the page can be
            // pulled to refresh.
            if (list.isEmpty()) {
                item {
                    Text(
                        "no fights with odds",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 48.dp),
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                // Each match gets one row, found by its index, between a leading divider and a
                // trailing spacer.
                item(content = ComposableSingletonsMatchList.dividerItem)
                items(list.size) { index -> itemContent(this, index) }
                item(content = ComposableSingletonsMatchList.spacerItem)
            }
        }
    }
}

/**
 * One fight: weight class and date, then each fighter with the money line of the first odds of
 * line type 1 (fighter 1 takes the away line, fighter 2 the home line).
 */
@Composable
fun BoxingMatchOddsCell(match: CombatMatch) {
    val context = LocalContext.current
    // The result is null when Odds is null or has no entry with LineType 1, and then both fighters
    // show "-".
    val odds = match.Odds?.firstOrNull { it.LineType == 1 }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primaryContainer)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = match.WeightClass ?: "",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 13.sp
            )
            // The date shows only when startTime is set. The "MMM d" pattern gives text such as
            // "Mar 5".
            match.startTime?.let { startTime ->
                Text(
                    text = DateFormat.format("MMM d", startTime).toString(),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 13.sp
                )
            }
        }
        FighterOddsRow(match.Player1, odds?.let { ApplicationUtils.formatOdds(context, it.AwayLine) })
        FighterOddsRow(match.Player2, odds?.let { ApplicationUtils.formatOdds(context, it.HomeLine) })
    }
}

/**
 * Draws one fighter line. A null player gives an empty name and no record, but the odds column is
 * still drawn.
 */
@Composable
private fun FighterOddsRow(player: CombatPlayer?, oddsText: String?) {
    Row(
        modifier = Modifier.padding(top = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The first and last names are joined and trimmed. A null first name with last name
        // "Smith" gives "Smith", and both null give "".
        Text(
            text = if (player != null) "${player.firstName ?: ""} ${player.lastName ?: ""}".trim() else "",
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 16.sp
        )
        player?.Record?.let { record ->
            Text(
                text = record,
                modifier = Modifier.padding(end = 10.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 13.sp
            )
        }
        // The fixed 60dp right-aligned slot keeps the odds of both fighters lined up. It shows "-"
        // when there are no odds.
        Text(
            text = oddsText ?: "-",
            modifier = Modifier.width(60.dp),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 16.sp,
            textAlign = TextAlign.End
        )
    }
}
