/*
 * Builds a lazily composed column in which each TeamReasonsCounts becomes a full-width row
 * followed by a divider, so an empty list draws nothing. The bar's scale comes from the caller's
 * maxReasons rather than from the rows. Every row therefore measures against the same top value,
 * even though only the visible rows are composed.
 */
package dalvilin.sports.modules.insideedge.teams

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sportsdata.data.TeamReasonsCounts

/**
 * The teams with Inside Edge reasons, one row each: nickname, a bar scaled to the most reasons of
 * the list, and the count. Tapping a row hands its counts to [onClick].
 */
@Composable
fun TeamsList(
    teams: List<TeamReasonsCounts>,
    maxReasons: Int,
    onClick: (TeamReasonsCounts) -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // No key is given, so rows are tracked by position. In the row's modifier, clickable comes
        // before padding, so the padded edges take taps too.
        items(teams) { team ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.primaryContainer)
                    .clickable { onClick(team) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A fixed 120dp width starts every bar at the same x, however long the nickname
                // is; a null nickname shows as blank.
                Text(
                    text = team.Nickname ?: "",
                    modifier = Modifier.width(120.dp),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontSize = 16.sp
                )
                // Worked example: 6 reasons with a maximum of 8 fills 0.75 of the bar, and a
                // maximum of 0 skips the division and leaves the bar empty. The bar takes the
                // width left after the two fixed texts, less 8dp on each side.
                LinearProgressIndicator(
                    progress = { if (maxReasons > 0) team.TotalReasons.toFloat() / maxReasons else 0f },
                    modifier = Modifier
                        .weight(1f)
                        .height(8.dp)
                        .padding(horizontal = 8.dp)
                )
                // Right-aligned in 32dp, so counts of different digit lengths line up at the row's
                // end.
                Text(
                    text = team.TotalReasons.toString(),
                    modifier = Modifier.width(32.dp),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontSize = 16.sp,
                    textAlign = TextAlign.End
                )
            }
            HorizontalDivider()
        }
    }
}
