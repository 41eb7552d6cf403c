/*
 * Draws the dashboard cells for baseball games, one for a game in play and one for a final. Both
 * build the same two score rows, away above home, through BaseballScoreRow. They differ in the
 * flags they pass: the in-play cell sets the batting flag and never the winner flag, and the final
 * cell does the reverse. The right-hand column holds the status. While Status is 2 the in-play
 * cell also shows the count and the bases diagram there. Either cell may add a line of pitcher or
 * batter names under the scores.
 */
package dalvilin.sports.modules.dashboard.events.group

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import dalvilin.sports.R
import dalvilin.sports.theme.LocalAppResources
import dalvilin.sports.views.BaseballDetailsRunnersView
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.utilities.Functions

/**
 * A baseball game in play (live, delayed or suspended): runs, hits and errors of both teams, the
 * inning with the outs, the count and the runners on base, and the batter and pitcher.
 */
@Composable
fun BaseballInGameItem(game: Game) {
    // A null Period becomes empty, so both prefix checks below fail and no team is marked batting.
    val period = game.Period ?: ""
    // The bat marks the batting team: the away team at the top of an inning, the home team at the bottom
    val awayBatting = game.Status == 2 && period.startsWith("Top")
    // Both flags need Status 2, so a delayed or suspended game marks no batter. A period that
    // starts with neither "Top" nor "Bot" marks none either.
    val homeBatting = game.Status == 2 && period.startsWith("Bot")
    // Delayed (4) and Suspended (7) replace the period text. Otherwise, with a batting side,
    // Period "Top 7th" and Outs 2 give "Top 7th, 2 out". With no batting side the period is shown
    // alone.
    val status = when (game.Status) {
        4 -> "Delayed"
        7 -> "Suspended"
        else -> if (awayBatting || homeBatting) "$period, ${game.Outs} out" else period
    }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                // The winner flag is always false here, so no team name is bold while the game is
                // in play.
                BaseballScoreRow(game.AwayTeamID, game.AwayTeamName, game.AwayScore, game.AwayHits, game.AwayErrors, false, awayBatting)
                BaseballScoreRow(game.HomeTeamID, game.HomeTeamName, game.HomeScore, game.HomeHits, game.HomeErrors, false, homeBatting)
            }
            // The fixed 80dp width keeps the score columns to its left at the same place in every
            // cell, whatever the status text.
            Column(
                modifier = Modifier
                    .padding(start = 6.dp, end = 16.dp)
                    .width(80.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = status,
                    color = if (game.Status == 2) LocalAppResources.current.greenTextColor else MaterialTheme.colorScheme.onPrimaryContainer,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
                // The count and the bases appear only while Status is 2; a delayed or suspended
                // game shows its status alone.
                if (game.Status == 2) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Balls come before strikes, so 3 balls and 1 strike read as "3-1".
                        Text(
                            text = "${game.Balls}-${game.Strikes}",
                            modifier = Modifier.padding(end = 6.dp),
                            color = MaterialTheme.colorScheme.onSecondaryContainer,
                            fontSize = 13.sp
                        )
                        // The view is created once by factory. update runs on each recomposition
                        // and pushes the current RunnersOnBase to the same view.
                        AndroidView(
                            factory = { BaseballDetailsRunnersView(it) },
                            update = { runnersView -> runnersView.setRunnersOnBase(game.RunnersOnBase) },
                            modifier = Modifier.size(28.dp)
                        )
                    }
                }
            }
        }
        // This line is shown only while Status is 2 and at least one of the two names is known; a
        // missing name prints as "-".
        if (game.Status == 2 && (game.CurrentBatterName != null || game.CurrentPitcherName != null)) {
            Text(
                text = "AB: ${game.CurrentBatterName ?: "-"}   P: ${game.CurrentPitcherName ?: "-"}",
                modifier = Modifier.padding(top = 6.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 13.sp,
                fontStyle = FontStyle.Italic
            )
        }
    }
}

/**
 * A final baseball game: runs, hits and errors with the winner in bold, and the winning, losing
 * and saving pitchers.
 */
@Composable
fun BaseballPostGameItem(game: Game) {
    // Any period other than null, empty or "Final" is appended, so "10" gives "Final/10". The
    // other cases give plain "Final".
    val status = if (game.Period != null && game.Period != "Final" && game.Period!!.isNotEmpty()) "Final/${game.Period}" else "Final"

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                // The winner flag uses a strict comparison, so with equal runs neither name is
                // bold. The batting flag is always false for a final.
                BaseballScoreRow(game.AwayTeamID, game.AwayTeamName, game.AwayScore, game.AwayHits, game.AwayErrors, game.AwayScore > game.HomeScore, false)
                BaseballScoreRow(game.HomeTeamID, game.HomeTeamName, game.HomeScore, game.HomeHits, game.HomeErrors, game.HomeScore > game.AwayScore, false)
            }
            Text(
                text = status,
                modifier = Modifier
                    .padding(start = 6.dp, end = 16.dp)
                    .width(80.dp),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
        }
        // The line appears if either decision pitcher has an ID. A missing name prints "-", and
        // each record is wins-losses, as in "(12-5)".
        if (game.WinningPitcherID != null || game.LosingPitcherID != null) {
            var pitchers = "W: ${game.WinningPitcherName ?: "-"} (${game.WinningPitcherWins}-${game.WinningPitcherLosses})" +
                    "   L: ${game.LosingPitcherName ?: "-"} (${game.LosingPitcherWins}-${game.LosingPitcherLosses})"
            // The save part is added only when there is a save pitcher ID, and it shows that
            // pitcher's save total.
            if (game.SavePitcherID != null) {
                pitchers += "   S: ${game.SavePitcherName ?: "-"} (${game.SavePitcherSaves})"
            }
            Text(
                text = pitchers,
                modifier = Modifier.padding(top = 6.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 13.sp,
                fontStyle = FontStyle.Italic
            )
        }
    }
}

/**
 * Logo, name, then R, H and E in fixed columns so both rows line up.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun BaseballScoreRow(teamId: Int, teamName: String?, runs: Int, hits: Int, errors: Int, isWinner: Boolean, isBatting: Boolean) {
    Row(
        modifier = Modifier.padding(vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo URL is built from the team ID. The logo is decorative, so it has no content
        // description.
        GlideImage(
            model = Functions.getTeamLogoFullUrl(LocalContext.current, teamId),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        // weight(1f) gives the name all the width the fixed columns leave, which pushes R, H and E
        // to the right edge. A single line keeps both rows the same height.
        Text(
            text = teamName ?: "",
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(1f),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 16.sp,
            fontWeight = if (isWinner) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1
        )
        // The 16dp slot stays even without the bat, so both rows keep their R, H and E columns at
        // the same x.
        Box(modifier = Modifier.width(16.dp)) {
            if (isBatting) {
                Image(
                    painter = painterResource(R.drawable.ic_baseball_bat),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(LocalAppResources.current.blueTextColor),
                    modifier = Modifier.size(12.dp)
                )
            }
        }
        // Index 0 is runs: larger, in the primary text color, and bold for the winner. Hits and
        // errors follow at 14sp. Each value is 26dp wide and centred, so the digits line up across
        // the two rows.
        listOf(runs, hits, errors).forEachIndexed { i, value ->
            Text(
                text = value.toString(),
                modifier = Modifier.width(26.dp),
                color = if (i == 0) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = if (i == 0) 17.sp else 14.sp,
                fontWeight = if (i == 0 && isWinner) FontWeight.Bold else FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }
    }
}
