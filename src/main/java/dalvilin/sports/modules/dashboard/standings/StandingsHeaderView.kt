/*
 * Builds the header of a standings table in Compose, picking column titles, widths and alignments
 * from the league's SportID, LeagueID and isNCAALeague(). The chosen list is drawn left to right
 * after a weighted title cell, so the columns pack against the row's right edge. For NCAA leagues
 * an extra row above groups those columns under Overall and Conference labels sized to sit over
 * them.
 */
package dalvilin.sports.modules.dashboard.standings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sports.modules.common.AutoResizeText
import dalvilin.sportsdata.model.League

/**
 * When teamTitle is null the title cell shows an empty string but keeps its weight, so the column
 * positions do not shift.
 */
@Composable
fun StandingsHeaderView(
    league: League,
    teamTitle: String?
) {
    // Define columns based on league type
    val columns = when {
        // Branches are tried top to bottom and the first match wins, so order sets precedence. A
        // league with SportID 5 gets this list even if its LeagueID is 6, 78 or 79. An NCAA league
        // with SportID 2 gets the NCAA list, not the six-column one below.
        league.SportID == 5 -> {
            listOf(
                StandingsColumnItem("Pl", 28.dp, TextAlign.Center),
                StandingsColumnItem("W", 28.dp, TextAlign.Center),
                StandingsColumnItem("D", 28.dp, TextAlign.Center),
                StandingsColumnItem("L", 28.dp, TextAlign.Center),
                StandingsColumnItem("Pts", 28.dp, TextAlign.Center),
                StandingsColumnItem("F", 28.dp, TextAlign.Center),
                StandingsColumnItem("A", 28.dp, TextAlign.Center)
            )
        }
        // The empty-titled 10dp and 20dp entries act as gaps around the two W/L pairs. The total
        // is 10+40+40+20+40+40+20 = 210dp, which the Overall/Conference row below depends on.
        league.isNCAALeague() -> {
            listOf(
                StandingsColumnItem("", 10.dp, TextAlign.Start),
                StandingsColumnItem("W", 40.dp, TextAlign.Center),
                StandingsColumnItem("L", 40.dp, TextAlign.Center),
                StandingsColumnItem("", 20.dp, TextAlign.Start),
                StandingsColumnItem("W", 40.dp, TextAlign.Center),
                StandingsColumnItem("L", 40.dp, TextAlign.Center),
                StandingsColumnItem("", 20.dp, TextAlign.Start)
            )
        }
        league.LeagueID == 78 -> {
            listOf(
                StandingsColumnItem("W", 40.dp, TextAlign.Center),
                StandingsColumnItem("L", 40.dp, TextAlign.Center)
            )
        }
        league.SportID == 2 -> {
            listOf(
                StandingsColumnItem("W", 28.dp, TextAlign.Center),
                StandingsColumnItem("L", 28.dp, TextAlign.Center),
                StandingsColumnItem("T", 28.dp, TextAlign.Center),
                StandingsColumnItem("Str", 36.dp, TextAlign.Center),
                StandingsColumnItem("PF", 36.dp, TextAlign.Center),
                StandingsColumnItem("PA", 36.dp, TextAlign.Center)
            )
        }
        league.LeagueID == 6 -> {
            listOf(
                StandingsColumnItem("GP", 28.dp, TextAlign.Center),
                StandingsColumnItem("W", 28.dp, TextAlign.Center),
                StandingsColumnItem("L", 28.dp, TextAlign.Center),
                StandingsColumnItem("OTL", 36.dp, TextAlign.Center),
                StandingsColumnItem("Pts", 36.dp, TextAlign.Center),
                StandingsColumnItem("RW", 36.dp, TextAlign.Center),
                StandingsColumnItem("ROW", 36.dp, TextAlign.Center)
            )
        }
        // The last two titles are empty but still reserve 36dp each, so this header keeps the same
        // six slot widths as the default list.
        league.LeagueID == 79 -> {
            listOf(
                StandingsColumnItem("W", 28.dp, TextAlign.Center),
                StandingsColumnItem("L", 28.dp, TextAlign.Center),
                StandingsColumnItem("Pct", 40.dp, TextAlign.Center),
                StandingsColumnItem("GB", 36.dp, TextAlign.Center),
                StandingsColumnItem("", 36.dp, TextAlign.Center),
                StandingsColumnItem("", 36.dp, TextAlign.Center)
            )
        }
        else -> {
            listOf(
                StandingsColumnItem("W", 28.dp, TextAlign.Center),
                StandingsColumnItem("L", 28.dp, TextAlign.Center),
                StandingsColumnItem("Pct", 40.dp, TextAlign.Center),
                StandingsColumnItem("GB", 36.dp, TextAlign.Center),
                StandingsColumnItem("Str", 36.dp, TextAlign.Center),
                StandingsColumnItem("L10", 36.dp, TextAlign.Center)
            )
        }
    }

    Column {
        // This row has no padding, so from the right edge it holds a 20dp spacer, then Conference
        // over 20–120dp, then Overall over 120–220dp. The row below has 10dp end padding, then
        // from the right 20 blank, 40 L, 40 W, 20 blank, 40 L and 40 W. The second W/L pair
        // therefore lands at 30–110dp, under Conference, and the first at 130–210dp, under
        // Overall.
        if (league.isNCAALeague()) {
            Row(
                modifier = Modifier.background(MaterialTheme.colorScheme.secondaryContainer),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weighted spacer takes all leftover width, pushing both 100dp labels right to
                // line up with the fixed-width columns beneath.
                Spacer(modifier = Modifier.weight(1f))

                Text(
                    text = "Overall",
                    modifier = Modifier.width(100.dp),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )

                Text(
                    text = "Conference",
                    modifier = Modifier.width(100.dp),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.width(20.dp))
            }
        }

        // The fixed-width columns are measured before the weighted title, so the title cell alone
        // shrinks when space runs short.
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.secondaryContainer)
                .padding(start = 16.dp, top = 6.dp, end = 10.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Header title
            Text(
                text = teamTitle ?: "",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 14.sp
            )

            // Each item is drawn at exactly its declared width, so list order is the on-screen
            // left-to-right order.
            columns.forEach { column ->
                AutoResizeText(
                    modifier = Modifier.width(column.width),
                    text = column.title,
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontSize = 14.sp,
                    textAlign = column.align
                )
            }
        }
    }
}
