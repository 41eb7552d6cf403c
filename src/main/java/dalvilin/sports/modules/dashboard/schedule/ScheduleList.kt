/*
 * Renders a schedule as a scrolling list in which each group adds a header row followed by its
 * entries, plus card composables for tennis, golf, combat and auto-racing events. ScheduleList
 * walks the groups and hands each entry, the showConfirm flag and the current context to
 * ScheduleListItem. Each card stacks the event name in bold over secondary lines and turns a
 * numeric status into a label and color: 5 and 6 show "Postponed" and "Cancelled" in the red text
 * color, and in the combat and racing cards 2 shows a bold green "Live Now". Any other status
 * falls back to formatted dates. Every card forwards taps to its onClick lambda, and only the
 * tennis and golf cards can be disabled.
 */
package dalvilin.sports.modules.dashboard.schedule

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sports.theme.LocalAppResources
import dalvilin.sportsdata.model.AutoRacingEvent
import dalvilin.sportsdata.model.CombatEvent
import dalvilin.sportsdata.model.GolfTournament
import dalvilin.sportsdata.model.TennisTournament

/**
 * Lays the groups out in the order given, on the primary container background filling the
 * available space.
 */
@Composable
fun ScheduleList(groups: MutableList<ToursEventsGroup>, showConfirm: Boolean) {

    // The context is read once here and the same instance is passed to every list entry.
    val context = LocalContext.current

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primaryContainer)
    ) {
        // Runs inside the LazyColumn builder, so each group adds exactly one header item and one
        // item per entry. No keys are given, so the lazy list identifies entries by position only.
        groups.forEach { group ->
            item {
                // The header row uses the secondary container color so it stands apart from the
                // entry cards drawn on the primary container color.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.secondaryContainer)
                        .padding(6.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = group.header,
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 14.sp
                    )
                }
            }
            // A group with no items still emits its header, which then stands alone.
            items(group.items) { item ->
                ScheduleListItem(item, showConfirm, context)
            }
        }
    }
}

@Composable
fun TennisTournamentCell(tournament: TennisTournament, enabled: Boolean, onClick: () -> Unit) {
    // Status 5 or 6 replaces the date range. Otherwise both dates use "MMMM d", so a start and end
    // on the 4th and 10th of March read "March 4 - March 10".
    val status: String = when (tournament.Status) {
        5 -> "Postponed"
        6 -> "Cancelled"
        else -> {
            val startDate = DateFormat.format("MMMM d", tournament.startDate)
            val endDate = DateFormat.format("MMMM d", tournament.endDate)
            "$startDate - $endDate"
        }
    }
    // Only statuses 5 and 6 turn the label red; every other value, including the date range, uses
    // the ordinary text color.
    val statusColor: Color = when (tournament.Status) {
        5 -> LocalAppResources.current.redTextColor
        6 -> LocalAppResources.current.redTextColor
        else -> MaterialTheme.colorScheme.onSecondaryContainer
    }

    // The clickable sits after the background and before the padding, so the whole card, padding
    // included, is the tap target. With enabled false, taps are ignored.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primaryContainer)
            .clickable(
                enabled = enabled,
                onClick = { onClick() }
            )
            .padding(6.dp)
    ) {
        Text(
            text = tournament.Name,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 16.sp,
        )
        Text(
            text = status,
            modifier = Modifier.padding(top = 4.dp),
            color = statusColor,
            fontSize = 14.sp,
        )
        // Both texts in this row get weight 1f, so court type and player count each take half the
        // width regardless of their lengths.
        Row(modifier = Modifier
            .padding(top = 4.dp)
            .fillMaxWidth()) {
            // A null court type leaves the left half blank instead of failing.
            Text(
                text = tournament.courtType ?: "",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 14.sp,
            )
            // A null participant count is shown as "0 players".
            Text(
                text = "${tournament.participantCount ?: 0} players",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 14.sp,
            )
        }
    }
}

@Composable
fun GolfTournamentCell(tournament: GolfTournament, enabled: Boolean, onClick: () -> Unit) {
    // Same status-to-label mapping as the tennis card: 5 and 6 give fixed words, anything else
    // gives a "MMMM d - MMMM d" range.
    val status: String = when (tournament.Status) {
        5 -> "Postponed"
        6 -> "Cancelled"
        else -> {
            val startDate = DateFormat.format("MMMM d", tournament.startDate)
            val endDate = DateFormat.format("MMMM d", tournament.endDate)
            "$startDate - $endDate"
        }
    }
    val statusColor: Color = when (tournament.Status) {
        5 -> LocalAppResources.current.redTextColor
        6 -> LocalAppResources.current.redTextColor
        else -> MaterialTheme.colorScheme.onSecondaryContainer
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primaryContainer)
            .clickable(
                enabled = enabled,
                onClick = { onClick() }
            )
            .padding(6.dp)
    ) {
        Text(
            text = tournament.Name,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 16.sp,
        )
        // A null location is rendered as empty text.
        Text(
            text = tournament.Location ?: "",
            modifier = Modifier.padding(top = 4.dp),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = 14.sp,
        )
        Row(modifier = Modifier
            .padding(top = 4.dp)
            .fillMaxWidth()) {
            // The status uses a plain Modifier, so it takes only its text width and the par label
            // follows it directly.
            Text(
                text = status,
                modifier = Modifier,
                color = statusColor,
                fontSize = 14.sp,
            )
            // Par is only shown when positive; a par of 0 or less gives empty text, so a par of 72
            // reads "par: 72" and a par of 0 shows nothing.
            Text(
                text = if (tournament.Par > 0) "par: ${tournament.Par}" else "",
                modifier = Modifier.padding(start = 16.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 14.sp,
            )
        }
    }
}

/**
 * Unlike the tennis and golf cards this one takes no enabled flag, so it is always clickable.
 */
@Composable
fun CombatEventCell(event: CombatEvent, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primaryContainer)
            .clickable(
                onClick = { onClick() }
            )
            .padding(6.dp)
    ) {
        Text(
            text = event.Name,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 16.sp,
        )
        Text(
            text = event.Location,
            modifier = Modifier.padding(top = 4.dp),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = 14.sp,
        )
        Row(modifier = Modifier
            .padding(top = 4.dp)
            .fillMaxWidth()) {
            // Besides 5 and 6 this card also maps status 2 to "Live Now". Other statuses show the
            // start time with "EEE, MMM d @ h:mm a", producing something like "Sat, Mar 9 @ 7:30
            // PM" in the default locale.
            val status: String = when (event.Status) {
                2 -> "Live Now"
                5 -> "Postponed"
                6 -> "Cancelled"
                else -> DateFormat.format("EEE, MMM d @ h:mm a", event.startTime).toString()
            }
            // Status 2 is the only case drawn in the green text color.
            val statusColor: Color = when (event.Status) {
                2 -> LocalAppResources.current.greenTextColor
                5 -> LocalAppResources.current.redTextColor
                6 -> LocalAppResources.current.redTextColor
                else -> MaterialTheme.colorScheme.onSecondaryContainer
            }
            // Bold is applied only for status 2, so a live event stands out in both color and
            // weight.
            val statusWeight = when (event.Status) {
                2 -> FontWeight.Bold
                else -> FontWeight.Normal
            }
            // The fixed 160 dp width keeps the match count starting at the same horizontal
            // position on every card, whatever the label length.
            Text(
                text = status,
                modifier = Modifier.width(160.dp),
                color = statusColor,
                fontSize = 14.sp,
                fontWeight = statusWeight
            )
            // The color here repeats the statusColor mapping by hand, so the two when blocks must
            // change together to keep label and count matching.
            Text(
                text = "${event.TotalMatches} matches",
                modifier = Modifier.padding(start = 6.dp),
                color = when (event.Status) {
                    2 -> LocalAppResources.current.greenTextColor
                    5 -> LocalAppResources.current.redTextColor
                    6 -> LocalAppResources.current.redTextColor
                    else -> MaterialTheme.colorScheme.onSecondaryContainer
                },
                fontSize = 14.sp,
            )
        }
    }
}

/**
 * Same status handling as the combat card, but with an extra track line and no match count; always
 * clickable.
 */
@Composable
fun AutoRacingEventCell(event: AutoRacingEvent, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primaryContainer)
            .clickable(
                onClick = { onClick() }
            )
            .padding(6.dp)
    ) {
        Text(
            text = event.Name,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 16.sp,
        )
        Text(
            text = event.Location,
            modifier = Modifier.padding(top = 4.dp),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = 14.sp,
        )
        // Track name gets its own line beneath the location, each with 4 dp of top spacing.
        Text(
            text = event.TrackName,
            modifier = Modifier.padding(top = 4.dp),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = 14.sp,
        )
        Row(modifier = Modifier
            .padding(top = 4.dp)
            .fillMaxWidth()) {
            // Statuses 2, 5 and 6 map to "Live Now", "Postponed" and "Cancelled"; any other value
            // shows the formatted start time.
            val status: String = when (event.Status) {
                2 -> "Live Now"
                5 -> "Postponed"
                6 -> "Cancelled"
                else -> DateFormat.format("EEE, MMM d @ h:mm a", event.startTime).toString()
            }
            val statusColor: Color = when (event.Status) {
                2 -> LocalAppResources.current.greenTextColor
                5 -> LocalAppResources.current.redTextColor
                6 -> LocalAppResources.current.redTextColor
                else -> MaterialTheme.colorScheme.onSecondaryContainer
            }
            val statusWeight = when (event.Status) {
                2 -> FontWeight.Bold
                else -> FontWeight.Normal
            }
            // The label keeps the same fixed 160 dp width as in the combat card even though it is
            // the only child of this row.
            Text(
                text = status,
                modifier = Modifier.width(160.dp),
                color = statusColor,
                fontSize = 14.sp,
                fontWeight = statusWeight
            )
        }
    }
}
