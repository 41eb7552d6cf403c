/*
 * Draws the received alerts from model.notifications: a centered spinner while loading, a message
 * on error, and on success a count bar, a divider and either an empty message or a lazy list. Each
 * row is drawn by NotificationItemContent, built from the list, the context and the model. Row
 * content types come from NotificationContentTypeLookup.
 */
package dalvilin.sports.modules.dashboard.alerts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sportsdata.network.Resource

/**
 * The received alerts: a bar with the count and the delete button, then one row per alert.
 * onDelete only reports the tap; the caller confirms and deletes.
 */
@Composable
fun ReceivedAlertsView(model: AlertsPageViewModel, onDelete: () -> Unit) {
    // Captured once here and passed to the row content.
    val context = LocalContext.current

    // Binding the resource to a val lets each branch use it as its smart-cast subtype.
    when (val notifications = model.notifications) {
        is Resource.Loading -> {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.width(24.dp))
            }
        }
        is Resource.Error -> {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    "Failed to load data",
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 14.sp
                )
            }
        }
        is Resource.Success -> {
            // Null data is treated as an empty list.
            val items = notifications.data ?: listOf()
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Singular only for exactly one: 0 gives "0 alerts", 1 gives "1 alert", 5
                    // gives "5 alerts".
                    Text(
                        text = if (items.size == 1) "1 alert" else "${items.size} alerts",
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 14.sp
                    )
                    // Nothing to delete in an empty list
                    IconButton(onClick = onDelete, enabled = items.isNotEmpty(), content = deleteIcon)
                }
                HorizontalDivider()
                // With no alerts, a centered message replaces the list.
                if (items.isEmpty()) {
                    Text(
                        "no alerts received",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 48.dp),
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                } else {
                    // Rebuilt only when items changes by equality; otherwise the same row content
                    // is reused across recompositions.
                    val itemContent = remember(items) { NotificationItemContent(items, context, model) }
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // No key is given, so rows are identified by position.
                        items(
                            count = items.size,
                            contentType = NotificationContentTypeLookup(NotificationNullKey, items)
                        ) { index ->
                            itemContent(this, index)
                        }
                    }
                }
            }
        }
    }
}
