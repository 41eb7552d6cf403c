/*
 * Shows a 200dp-wide dropdown of conference names. Picking one reports that conference and its
 * list position to the caller, then asks the caller to close the menu.
 */
package dalvilin.sports.modules.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sportsdata.data.Conference

@Composable
fun ConferenceMenu(expanded: Boolean, conferences: List<Conference>, onSelectConference: (Conference, Int) -> Unit, onDismiss: () -> Unit) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { onDismiss() },
        modifier = Modifier
            .width(200.dp)
            .background(MaterialTheme.colorScheme.primaryContainer)
    ) {
        // The index passed on click is the item's position in conferences, so the caller can map
        // it back to its own list. onSelectConference always runs before onDismiss.
        conferences.forEachIndexed { index, conference ->
            DropdownMenuItem(
                text = { Text(text = conference.ConferenceName, fontSize = 14.sp) },
                onClick = {
                    onSelectConference(conference, index)
                    onDismiss()
                }
            )
        }
    }
}
