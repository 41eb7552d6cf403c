/*
 * Renders one SentNotification as a full-width row: the league logo, then a column with the alert
 * text and, when present, the send time. The whole row reports taps through onClick, which takes
 * no arguments, so the caller decides which alert a tap refers to.
 */
package dalvilin.sports.modules.dashboard.alerts

import android.text.format.DateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sports.modules.root.getLeagueLogo
import dalvilin.sportsdata.data.SentNotification

/**
 * One received alert: the league icon, the alert text (bold while new) and the time it was sent.
 */
@Composable
fun AlertTableCell(item: SentNotification, onClick: () -> Unit) {
    // clickable comes before padding, so the padding area also takes taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primaryContainer)
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo is picked by LeagueID and tinted with onPrimaryContainer, so it matches the
        // text color.
        Image(
            painter = painterResource(id = getLeagueLogo(item.LeagueID)),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimaryContainer)
        )
        Column(modifier = Modifier.padding(start = 12.dp)) {
            // A null AlertText shows as an empty line.
            Text(
                text = item.AlertText ?: "",
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 15.sp,
                fontWeight = if (item.NewAlert) FontWeight.Bold else FontWeight.Normal
            )
            // The time line is skipped when alertDate is null; the fixed pattern uses a 12-hour
            // clock with AM/PM regardless of the device's 24-hour setting.
            item.alertDate?.let { date ->
                Text(
                    text = DateFormat.format("MMM d, h:mm a", date).toString(),
                    modifier = Modifier.padding(top = 2.dp),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 12.sp
                )
            }
        }
    }
}
