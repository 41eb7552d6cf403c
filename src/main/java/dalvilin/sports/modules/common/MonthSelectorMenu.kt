/*
 * Shows a card with the selected month's name that opens a dropdown of the given months when
 * tapped. Local state `expanded` decides whether the menu is composed at all: a tap on the card
 * sets it, and both picking an item and dismissing the menu clear it. A pick is only reported
 * through onSelect. The composable never changes selectedDate itself, so the caller must pass the
 * new date back before the label and check mark move.
 */
package dalvilin.sports.modules.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dalvilin.sports.R
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Months appear in the order given, and an empty list opens an empty menu.
 */
@Composable
fun MonthSelectorMenu(months: List<DateTime>, selectedDate: DateTime, onSelect: (month: DateTime) -> Unit) {
    // Kept across recompositions by remember, so the menu stays open while the surrounding UI
    // redraws.
    var expanded by remember { mutableStateOf(false) }
    // Built once per composition and renders full month names in UTC. For example, 1 March 00:30
    // at +02:00 is 28 February 22:30 in UTC, so the label reads February.
    val formatter = remember { DateTimeFormat.forPattern("MMMM").withZoneUTC() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.secondaryContainer)
            .padding(top = 6.dp, bottom = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Card(
            modifier = Modifier.clickable {
                expanded = true
            },
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer)
        ) {
            Row(modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(text = selectedDate.toString(formatter), modifier = Modifier
                    .padding(end = 6.dp)
                    .width(100.dp), color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 14.sp, textAlign = TextAlign.Center)
                Icon(painter = painterResource(id = R.drawable.baseline_unfold_more_24), contentDescription = null)
                // The menu is composed only while expanded is true, which is why the menu's own
                // flag can be the constant true.
                if (expanded) {
                    DropdownMenu(
                        expanded = true,
                        onDismissRequest = { expanded = false },
                        modifier = Modifier
                            .width(160.dp)
                            .background(MaterialTheme.colorScheme.primaryContainer)
                    ) {
                        // Tapping an item calls onSelect with that month first and then closes the
                        // menu.
                        months.forEachIndexed { index, month ->
                            DropdownMenuItem(text = {
                                Row(
                                    modifier = Modifier.padding(2.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The 16dp box is kept even when it is empty, so every month
                                    // name starts at the same offset whether or not it carries the
                                    // check.
                                    Box(
                                        modifier = Modifier
                                            .padding(end = 4.dp)
                                            .size(16.dp),
                                        contentAlignment = Alignment.TopStart
                                    ) {
                                        // Only the month of year is compared, not the year. If the
                                        // list holds January of two different years, both entries
                                        // get the check.
                                        if (month.monthOfYear() == selectedDate.monthOfYear()) {
                                            Icon(
                                                painter = painterResource(id = R.drawable.baseline_check_black_24),
                                                contentDescription = null,
                                                modifier = Modifier.size(16.dp),
                                                tint = MaterialTheme.colorScheme.onPrimaryContainer
                                            )
                                        }
                                    }
                                    Text(month.toString(formatter), color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 14.sp)
                                }
                            }, onClick = {
                                onSelect(month)
                                expanded = false
                            })
                            // Dividers go only between items, never after the last one. With three
                            // months, dividers follow indices 0 and 1.
                            if (index < months.size - 1) {
                                HorizontalDivider()
                            }
                        }
                    }
                }
            }
        }
    }
}
