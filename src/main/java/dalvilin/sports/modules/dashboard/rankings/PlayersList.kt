/*
 * Draws one row per player and picks its columns by the player's runtime type. A tennis row has
 * rank, flagged name, points and tournaments. A golf row has cup rank, name, a whole-number stat
 * and a blank column. Any other row has a position or list place and a name, plus a flag and
 * record for a CombatPlayer. Cell fixes each column's width so rows line up, while PlayerName
 * takes the width left over. The footer button only calls onFooterClicked; fetching the next page
 * is left to the caller.
 */
package dalvilin.sports.modules.dashboard.rankings

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import dalvilin.sports.R
import dalvilin.sports.modules.player.tennis.TennisPlayerActivity
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.model.CombatPlayer
import dalvilin.sportsdata.model.GolfPlayer
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.TennisPlayer
import java.util.Locale

/**
 * The ranked players of a tennis, golf or combat league, in the columns of the page header. A
 * tennis player opens the player page. With showFooter a "load more" row asks for the next page.
 */
@Composable
fun PlayersList(
    league: League,
    players: List<Player>,
    showFooter: Boolean,
    onFooterClicked: () -> Unit
) {
    // Captured during composition for the click handler, which runs outside it.
    val context = LocalContext.current
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // itemsIndexed supplies the list position used as the fallback rank below.
        itemsIndexed(players) { index, player ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.primaryContainer)
                    .clickable(enabled = player is TennisPlayer) {
                        // The tennis player page gets the ID, a display name and the league's ID
                        // as extras under its own keys.
                        val intent = Intent(context, TennisPlayerActivity::class.java)
                        intent.putExtra(TennisPlayerActivity.kExtraPlayerId, player.playerId)
                        intent.putExtra(TennisPlayerActivity.kExtraPlayerName, "${player.firstName} ${player.lastName}")
                        intent.putExtra(TennisPlayerActivity.kExtraLeagueId, league.LeagueID)
                        context.startActivity(intent)
                    }
                    .padding(top = 8.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // TennisPlayer and GolfPlayer are tested first. Everything else, CombatPlayer
                // included, falls to the last branch, which casts only where it needs combat
                // fields.
                when (player) {
                    is TennisPlayer -> {
                        // A missing rank or count is shown as "-".
                        Cell(player.singlesRank?.toString() ?: "-", 48)
                        PlayerName(player, player.countryId, Modifier.weight(1f))
                        Cell(player.singlesPoints?.toString() ?: "-", 60)
                        Cell(player.tournamentsPlayed?.toString() ?: "-", 60, Modifier.padding(start = 4.dp, end = 20.dp))
                    }
                    is GolfPlayer -> {
                        Cell(player.cupRank?.toString() ?: "-", 48)
                        PlayerName(player, null, Modifier.weight(1f))
                        // Locale.US with no decimals keeps the text the same on every device: 71.6
                        // shows as "72".
                        Cell(player.statValue?.let { String.format(Locale.US, "%.0f", it) } ?: "-", 60, Modifier.padding(start = 4.dp))
                        // An empty cell that holds 72dp, its padding included, at the row's end.
                        Cell("", 48, Modifier.padding(start = 4.dp, end = 20.dp))
                    }
                    else -> {
                        // Uses the player's position text when present, otherwise the 1-based list
                        // place: index 0 shows "1".
                        Cell(player.position ?: "${index + 1}", 48)
                        // Only a CombatPlayer brings a country ID, so other players in this branch
                        // get no flag.
                        PlayerName(player, (player as? CombatPlayer)?.CountryID, Modifier.weight(1f))
                        Cell((player as? CombatPlayer)?.Record ?: "", 60, Modifier.padding(end = 20.dp))
                    }
                }
            }
            HorizontalDivider()
        }
        // Hidden on an empty list, so "Load more" never appears without rows.
        if (showFooter && players.isNotEmpty()) {
            item {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    TextButton(onClick = onFooterClicked) {
                        Text("Load more", color = MaterialTheme.colorScheme.primary, fontSize = 14.sp)
                    }
                }
            }
        }
    }
}

/**
 * The caller's modifier comes before width, so padding is added outside the fixed width: width 60
 * with start 4 and end 20 takes 84dp, 60 of them for text.
 */
@Composable
private fun Cell(text: String, width: Int, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.width(width.dp),
        color = MaterialTheme.colorScheme.onPrimaryContainer,
        fontSize = 14.sp,
        textAlign = TextAlign.Center
    )
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun PlayerName(player: Player, countryId: Int?, modifier: Modifier) {
    val context = LocalContext.current
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // With no country ID there is no flag, and the name starts at the column's edge.
        if (countryId != null) {
            // The URL is the resource base address plus the country ID: ID 5 gives the base
            // followed by "/flags/flag_5.png".
            GlideImage(
                model = context.getString(R.string.imageBaseURL) + String.format(Locale.US, "/flags/flag_%d.png", countryId),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 6.dp)
                    .size(width = 20.dp, height = 14.dp)
            )
        }
        Column {
            Text(
                text = "${player.firstName ?: ""} ${player.lastName ?: ""}".trim(),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 15.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
