/*
 * Draws tennis match cells for the dashboard. There is a pre-match cell with the players and start
 * time, a cell for matches in play or over with set scores, and a grid card that picks between
 * them by Status (1, 5 and 6 go to the pre-match cell). Both cells build two rows through
 * TennisPlayerRow, which lays out flag, name, a marker slot, one column per set and an optional
 * game score, all in fixed widths. The post-match cell turns the match's Sets into one TennisSet
 * list per player and decides which set scores are bold. It also chooses whether the marker means
 * the server or the winner.
 */
package dalvilin.sports.modules.dashboard.events.group

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import dalvilin.sports.R
import dalvilin.sports.theme.LocalAppResources
import dalvilin.sportsdata.model.TennisMatch
import dalvilin.sportslib.utils.ApplicationUtils
import java.util.Locale

/**
 * A tennis match before play (scheduled, postponed or cancelled): both players and the start
 * time. A selected (detailed) cell also shows the money line.
 */
@Composable
fun TennisPreMatchItem(match: TennisMatch, selected: Boolean) {
    val context = LocalContext.current
    // Postponed and Cancelled replace the time. Otherwise a TBD or missing start shows "TBD", and
    // a known start is formatted as 12-hour time, such as "7:30 PM".
    val status = when (match.Status) {
        5 -> "Postponed"
        6 -> "Cancelled"
        else -> if (match.StartTimeTBD || match.startTime == null) "TBD"
        else DateFormat.format("h:mm a", match.startTime).toString()
    }
    // Odds are looked up only for a selected cell, taking the first entry with LineType 1. If
    // there is none, no odds line is drawn.
    val odds = if (selected) match.Odds?.firstOrNull { it.LineType == 1 } else null

    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            // Before play there is no marker, no sets and no game score, so each row holds only a
            // flag and a name.
            TennisPlayerRow(match.Player1AFirstName, match.Player1ALastName, match.Player1ACountryID, false, listOf(), null)
            TennisPlayerRow(match.Player2AFirstName, match.Player2ALastName, match.Player2ACountryID, false, listOf(), null)
            if (odds != null) {
                // Player 1 is paired with AwayLine and player 2 with HomeLine, each formatted by
                // ApplicationUtils.formatOdds.
                Text(
                    text = "${match.Player1ALastName} ${ApplicationUtils.formatOdds(context, odds.AwayLine)}   ${match.Player2ALastName} ${ApplicationUtils.formatOdds(context, odds.HomeLine)}",
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 13.sp
                )
            }
        }
        // The status turns red for statuses 5 and 6, the Postponed and Cancelled ones.
        Text(
            text = status,
            modifier = Modifier
                .padding(end = 16.dp)
                .width(80.dp),
            color = if (match.Status == 5 || match.Status == 6) LocalAppResources.current.redTextColor else MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * A tennis match in play or over: the set scores of both players, the current game score while
 * live, the server or winner marker and the status.
 */
@Composable
fun TennisPostMatchItem(match: TennisMatch, selected: Boolean) {
    val colors = LocalAppResources.current
    // Statuses 2, 4 and 7 (Live, Delayed, Suspended) count as live: the marker then shows the
    // server and the current game score is drawn.
    val live = match.Status == 2 || match.Status == 4 || match.Status == 7
    val status = when (match.Status) {
        2 -> "Live"
        4 -> "Delayed"
        7 -> "Suspended"
        else -> when (match.SubStatus) {
            // For any other status, SubStatus picks the final label: 1 means retired, 2 means
            // walkover, and anything else gives plain Final.
            1 -> "Final (retired)"
            2 -> "Walkover"
            else -> "Final"
        }
    }
    // A set counts as over once it is within the sets won by both players together
    val setsCompleted = match.Player1SetsWon + match.Player2SetsWon
    // There is one list per player, in set order; null sets are skipped.
    val sets1 = ArrayList<TennisSet>()
    val sets2 = ArrayList<TennisSet>()
    // With Sets null no set columns are drawn. The index also counts null entries, so each null
    // entry raises the index of the sets after it.
    match.Sets?.forEachIndexed { i, set ->
        if (set == null) return@forEachIndexed
        // A missing sub score counts as 0, and a 0 is not shown.
        val sub1 = set.Player1SubScore ?: 0
        val sub2 = set.Player2SubScore ?: 0
        // For example, sets won 1 + 1 = 2 makes the sets at index 0 and 1 over. The set at index
        // 2, the one in play, is never bold.
        val over = setsCompleted >= i + 1
        // In a finished set, the player with the higher sub score or the higher set score is bold.
        // The sub score is passed as text only when above 0.
        sets1.add(TennisSet(set.Player1Score, if (sub1 > 0) sub1.toString() else null, over && (sub1 > sub2 || set.Player1Score > set.Player2Score)))
        sets2.add(TennisSet(set.Player2Score, if (sub2 > 0) sub2.toString() else null, over && (sub2 > sub1 || set.Player2Score > set.Player1Score)))
    }
    // When live, the marker follows ServingCode. Otherwise only Status 3 with the matching
    // WinnerCode marks a player, so every other status marks no one.
    val marker1 = if (live) match.ServingCode == 1 else match.Status == 3 && match.WinnerCode == 1
    val marker2 = if (live) match.ServingCode == 2 else match.Status == 3 && match.WinnerCode == 2

    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            // The game score is passed only while live; null hides its column.
            TennisPlayerRow(match.Player1AFirstName, match.Player1ALastName, match.Player1ACountryID, marker1, sets1, if (live) match.Player1GameScore else null)
            TennisPlayerRow(match.Player2AFirstName, match.Player2ALastName, match.Player2ACountryID, marker2, sets2, if (live) match.Player2GameScore else null)
        }
        Text(
            text = status,
            modifier = Modifier
                .padding(start = 6.dp, end = if (selected) 16.dp else 10.dp)
                .width(70.dp),
            color = if (match.Status == 2) colors.greenTextColor else MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = 13.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * A tennis match as a grid card; taps open the match, long presses go to onLongPress.
 */
@Composable
fun TennisGridItem(match: TennisMatch, onTap: () -> Unit, onLongPress: () -> Unit) {
    Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)) {
        // combinedClickable comes before padding, so the whole card width, padding included, takes
        // both the tap and the long press.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .combinedClickable(onLongClick = onLongPress, onClick = onTap)
                .padding(6.dp)
        ) {
            // The grid always passes selected = false, so a grid card never shows odds and uses
            // the narrower end padding.
            when (match.Status) {
                1, 5, 6 -> TennisPreMatchItem(match, false)
                else -> TennisPostMatchItem(match, false)
            }
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun TennisPlayerRow(
    firstName: String?,
    lastName: String?,
    countryId: Int?,
    showMarker: Boolean,
    sets: List<TennisSet>,
    gameScore: String?
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier.padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without a country, an empty box of the flag's size keeps the name column aligned with
        // flagged rows.
        if (countryId != null) {
            // Locale.US keeps the number in ASCII digits whatever the device locale. The path is
            // appended to the imageBaseURL string resource.
            GlideImage(
                model = context.getString(R.string.imageBaseURL) + String.format(Locale.US, "/flags/flag_%d.png", countryId),
                contentDescription = null,
                modifier = Modifier.size(width = 20.dp, height = 14.dp)
            )
        } else {
            Box(modifier = Modifier.size(width = 20.dp, height = 14.dp))
        }
        // "R. Federer" style: the first initial and the last name
        val initial = firstName?.firstOrNull()?.toString() ?: ""
        // A missing first name leaves the initial empty, and a missing last name prints nothing
        // after the dot.
        Text(
            text = "$initial. ${lastName ?: ""}",
            modifier = Modifier
                .padding(start = 6.dp)
                .weight(1f),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 15.sp,
            maxLines = 1
        )
        // The 14dp slot is kept even without a marker, so the set columns stay aligned between the
        // two rows.
        Box(modifier = Modifier.width(14.dp)) {
            if (showMarker) {
                // The server (live) or the winner (final)
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(LocalAppResources.current.greenTextColor, CircleShape)
                )
            }
        }
        // Each set gets one 22dp centred column. An empty list, as in the pre-match cell, draws
        // none.
        sets.forEach { set ->
            Text(
                text = buildAnnotatedString {
                    append(set.score.toString())
                    set.subScore?.let {
                        // The sub score is appended as a small raised number after the set score,
                        // so a 6 with sub score 5 reads as 6 with a raised 5.
                        withStyle(SpanStyle(fontSize = 9.sp, baselineShift = BaselineShift.Superscript)) { append(it) }
                    }
                },
                modifier = Modifier.width(22.dp),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 15.sp,
                fontWeight = if (set.isBold) FontWeight.Bold else FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }
        // The game score is passed only while live and drawn in green after the set columns.
        if (gameScore != null) {
            Text(
                text = gameScore,
                modifier = Modifier.width(28.dp),
                color = LocalAppResources.current.greenTextColor,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
