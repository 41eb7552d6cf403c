/*
 * Renders one row of a standings table from a StandingsItem and its League. It first derives games
 * played, a win percentage and a games-back string. Then it picks a column list by sport and
 * league IDs, and lays out the place number, the team name with an optional playoff prefix, and
 * those columns in a single Row. Tapping the row starts TeamActivity with the league ID, team ID
 * and team name as extras.
 */
package dalvilin.sports.modules.dashboard.standings

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sports.modules.common.AutoResizeText
import dalvilin.sports.modules.team.TeamActivity
import dalvilin.sportsdata.data.StandingsItem
import dalvilin.sportsdata.model.League

/**
 * isBold sets the font weight of the place and the team name only, not of the stat columns. When
 * backgroundColorRes is null, the place cell gets a transparent background.
 */
@Composable
fun StandingsTeamCell(
    league: League,
    team: StandingsItem,
    isBold: Boolean,
    backgroundColorRes: Int?
) {
    // The context is read here, during composition, because the clickable lambda runs later,
    // outside composition, and cannot read LocalContext itself.
    val context = LocalContext.current

    // Calculate derived values
    val gamesPlayed = team.wins + team.losses + team.ties
    // The zero check keeps the float division from producing NaN for a team with no games; such
    // teams show "-".
    val winPct = if (gamesPlayed > 0) {
        // Ties count as half a win. For example, 10 wins, 8 losses and 2 ties give 20 games and
        // (10 + 1) / 20 = 0.55, which becomes ".550". A perfect record gives "1.000".
        val f = (team.wins + team.ties.toFloat()/2) / gamesPlayed
        // Below 1.0 the leading zero is dropped, e.g. ".043"
        if (f >= 1.0f)
            String.format(java.util.Locale.US,"%.3f", f)
        else {
            val s = String.format(java.util.Locale.US,"%.3f", f)
            s.substring(s.indexOf("."))
        }
    } else {
        "-"
    }

    // Only an exact 0.0 shows "-". Any other value, even a tiny one, is formatted.
    val gamesBackDisplay = if (team.GamesBack == 0.0) {
        "-"
    } else {
        // The value is rounded to one decimal. A negative value has its minus sign turned into a
        // plus: -2.5 shows "+2.5", while 3.0 shows "3.0".
        String.format(java.util.Locale.US,"%1.1f", team.GamesBack).replace("-", "+")
    }

    // Column content based on league type + league id
    val columns = when {
        // The branches are tried in order and the first match wins. A league with SportID 5 gets
        // this layout even if a later check would also match. Nullable stats become an empty
        // string rather than "null".
        league.SportID == 5 -> listOf(
            StandingsColumnItem(gamesPlayed.toString(), 28.dp, TextAlign.Center),
            StandingsColumnItem(team.wins.toString(), 28.dp, TextAlign.Center),
            StandingsColumnItem(team.ties.toString(), 28.dp, TextAlign.Center),
            StandingsColumnItem(team.losses.toString(), 28.dp, TextAlign.Center),
            StandingsColumnItem(team.points?.toString() ?: "", 28.dp, TextAlign.Center),
            StandingsColumnItem(team.pointsFor?.toString() ?: "", 28.dp, TextAlign.Center),
            StandingsColumnItem(team.pointsAgainst?.toString() ?: "", 28.dp, TextAlign.Center),
        )
        // The empty entries hold no data. They only add fixed-width gaps of 10 and 20 dp that
        // separate the overall record from the conference record.
        league.isNCAALeague() -> listOf(
            StandingsColumnItem("", 10.dp, TextAlign.Start),
            StandingsColumnItem(team.wins.toString(), 40.dp, TextAlign.Center),
            StandingsColumnItem(team.losses.toString(), 40.dp, TextAlign.Center),
            StandingsColumnItem("", 20.dp, TextAlign.Start),
            StandingsColumnItem(team.ConferenceWins.toString(), 40.dp, TextAlign.Center),
            StandingsColumnItem(team.ConferenceLosses.toString(), 40.dp, TextAlign.Center),
            StandingsColumnItem("", 20.dp, TextAlign.Start),
        )
        league.LeagueID == 78 -> listOf(
            StandingsColumnItem(team.wins.toString(), 40.dp, TextAlign.Center),
            StandingsColumnItem(team.losses.toString(), 40.dp, TextAlign.Center),
        )
        league.SportID == 2 -> listOf(
            StandingsColumnItem(team.wins.toString(), 28.dp, TextAlign.Center),
            StandingsColumnItem(team.losses.toString(), 28.dp, TextAlign.Center),
            StandingsColumnItem(team.ties.toString(), 28.dp, TextAlign.Center),
            StandingsColumnItem(team.Streak ?: "", 36.dp, TextAlign.Center),
            StandingsColumnItem(team.pointsFor?.toString() ?: "", 36.dp, TextAlign.Center),
            StandingsColumnItem(team.pointsAgainst?.toString() ?: "", 36.dp, TextAlign.Center),
        )
        league.LeagueID == 6 -> listOf(
            StandingsColumnItem(gamesPlayed.toString(), 28.dp, TextAlign.Center),
            StandingsColumnItem(team.wins.toString(), 28.dp, TextAlign.Center),
            StandingsColumnItem(team.losses.toString(), 28.dp, TextAlign.Center),
            StandingsColumnItem(team.ties.toString(), 36.dp, TextAlign.Center),
            StandingsColumnItem(team.points?.toString() ?: "", 36.dp, TextAlign.Center),
            StandingsColumnItem(team.regulationWins?.toString() ?: "", 36.dp, TextAlign.Center),
            StandingsColumnItem(team.regulationOvertimeWins?.toString() ?: "", 36.dp, TextAlign.Center),
        )
        // This branch matches the default layout, except that the last two cells stay blank at the
        // same 36 dp widths. The row keeps six columns, and Streak and Last10 are not shown.
        league.LeagueID == 79 -> listOf(
            StandingsColumnItem(team.wins.toString(), 28.dp, TextAlign.Center),
            StandingsColumnItem(team.losses.toString(), 28.dp, TextAlign.Center),
            StandingsColumnItem(winPct, 40.dp, TextAlign.Center),
            StandingsColumnItem(gamesBackDisplay, 36.dp, TextAlign.Center),
            StandingsColumnItem("", 36.dp, TextAlign.Center),
            StandingsColumnItem("", 36.dp, TextAlign.Center),
        )
        else -> listOf(
            StandingsColumnItem(team.wins.toString(), 28.dp, TextAlign.Center),
            StandingsColumnItem(team.losses.toString(), 28.dp, TextAlign.Center),
            StandingsColumnItem(winPct, 40.dp, TextAlign.Center),
            StandingsColumnItem(gamesBackDisplay, 36.dp, TextAlign.Center),
            StandingsColumnItem(team.Streak ?: "", 36.dp, TextAlign.Center),
            StandingsColumnItem(team.Last10 ?: "", 36.dp, TextAlign.Center),
        )
    }

    // clickable comes before padding in the chain, so the padded margin around the content also
    // responds to taps.
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.primaryContainer)
            .clickable {
                // The league, team ID and name go to TeamActivity as extras under these string
                // keys.
                val intent = Intent(context, TeamActivity::class.java).apply {
                    putExtra("leagueID", league.LeagueID)
                    putExtra("teamID", team.teamID)
                    putExtra("teamName", team.teamName)
                }
                context.startActivity(intent)
            }
            .padding(start = 10.dp, top = 6.dp, end = 10.dp, bottom = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Place number
        val placeText = if (team.displayPlace > 0) team.displayPlace.toString() else "-"
        // A displayPlace of zero or less is shown as "-". The fixed 20 dp width keeps the place
        // column the same width in every row.
        AutoResizeText(
            text = placeText,
            modifier = Modifier
                .padding(end = 6.dp)
                .width(20.dp)
                .background(
                    if (backgroundColorRes != null) colorResource(id = backgroundColorRes) else Color.Transparent
                ),
            fontSize = 14.sp,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
            textAlign = TextAlign.Center,
        )

        // Team name (auto-resize)
        val prefix = when (team.PlayoffStatus) {
            // Only PlayoffStatus values 1, 2, 3 and -1 get a letter. Every other value, including
            // 0, leaves the name without a prefix.
            1 -> "x"
            2 -> "y"
            3 -> "z"
            -1 -> "e"
            else -> null
        }
        // For example, status 2 and the name "Team" give a bold "y" followed by "-Team". The
        // hyphen is added only when there is a prefix.
        val teamNameAnnot = buildAnnotatedString {
            prefix?.let {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(it)
                }
                append("-")
            }
            append(team.teamName)
        }
        // weight(1f) gives the name whatever width is left after the fixed place and stat columns.
        // The text can shrink from 14 sp down to 12 sp to fit that space.
        AutoResizeText(
            text = teamNameAnnot,
            modifier = Modifier.weight(1f),
            fontSize = 14.sp,
            minFontSize = 12.sp,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal
        )

        // Column items
        for (col in columns) {
            // Each cell takes its width from its column item, so rows in the same league line up
            // under each other.
            Text(
                text = col.title,
                modifier = Modifier.width(col.width),
                fontSize = 14.sp,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                textAlign = col.align
            )
        }
    }
}
