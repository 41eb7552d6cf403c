/*
 * Shows a modal bottom sheet where the user picks which options of one notification to keep, such
 * as news sources, line types or reminder times. The notification's type code selects the list to
 * draw, and the view model holds the selections as mutable lists that each checkbox row edits in
 * place. Data is loaded once when the sheet first appears, and the chosen lists go back to the
 * caller only when the sheet is dismissed. SettingsItemCell draws each row and turns row taps and
 * checkbox taps into the same toggle callback.
 */
package dalvilin.sports.modules.notifications.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import dalvilin.sports.R
import dalvilin.sports.modules.notifications.SetNotificationsCategory
import dalvilin.sportsdata.data.Notification
import dalvilin.sportsdata.network.Resource

/**
 * Reports selections through the onSave callback that matches the notification's type; any other
 * type code shows an empty sheet and reports nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationSettingsBottomSheet(
    category: SetNotificationsCategory,
    notification: Notification,
    viewModel: NotificationSettingsViewModel = hiltViewModel(),
    onSaveNewsSources: (selectedSources: List<Int>) -> Unit,
    onSaveLineTypes: (selectedTypes: List<Int>, selectedSubTypes: List<Int>) -> Unit,
    onSaveReminderTimes: (selectedTimes: List<Int>) -> Unit,
    onDismiss: () -> Unit
) {
    // Passing false lets the sheet rest half-expanded instead of always opening at full height.
    val state = rememberModalBottomSheetState(false)
    // With a Unit key this runs once on first composition, so a later change to category or
    // notification does not reload the data.
    LaunchedEffect(Unit) {
        viewModel.initializeData(category, notification)
    }
    // Dismissal is the only save point: onDismiss runs first, then the matching callback receives
    // the view model's current lists.
    ModalBottomSheet(
        onDismissRequest = {
            onDismiss()
            // 56: news sources, 76: line types, 82: reminder times
            when (notification.NotificationType) {
                56 -> onSaveNewsSources(viewModel.selectedNewsSources)
                76 -> onSaveLineTypes(viewModel.selectedLineTypes, viewModel.selectedLineSubTypes)
                82 -> onSaveReminderTimes(viewModel.selectedReminderTimes)
            }
        },
        sheetState = state,
        containerColor = MaterialTheme.colorScheme.primaryContainer
    ) {
        // The minimum height keeps the sheet from collapsing while the spinner is the only
        // content.
        Column(
            modifier = Modifier.heightIn(min = 320.dp)
        ) {
            when (notification.NotificationType) {
                56 -> {
                    // Binding res lets the Success branch read the loaded data without fetching
                    // newsSources from the view model again.
                    when (val res = viewModel.newsSources) {
                        is Resource.Loading -> {
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator(modifier = Modifier.width(24.dp))
                            }
                        }
                        is Resource.Success -> {
                            LazyColumn {
                                // The non-null assertion assumes a Success always carries a list,
                                // so a Success holding null would throw here.
                                items(res.data!!.size) { index ->
                                    val source = res.data!![index]
                                    // Checked state is read again from the view model's list on
                                    // every composition, and the toggle adds or removes the source
                                    // ID in that same list.
                                    SettingsItemCell(label = source.Name, checked = viewModel.selectedNewsSources.contains(source.NewsSourceID)) { checked ->
                                        if (checked) viewModel.selectedNewsSources.add(source.NewsSourceID)
                                        else viewModel.selectedNewsSources.remove(source.NewsSourceID)
                                    }
                                    HorizontalDivider()
                                }
                            }
                            Text(stringResource(R.string.notification_settings_news_sources_description),
                                modifier = Modifier.fillMaxWidth().padding(start = 6.dp, end = 6.dp, top = 16.dp, bottom = 20.dp),
                                color = MaterialTheme.colorScheme.onSecondaryContainer,
                                fontSize = 14.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                        is Resource.Error -> {
                            // This dismisses the sheet directly instead of going through
                            // onDismissRequest, so no save callback fires after a load error.
                            onDismiss()
                        }
                    }
                }
                // Subtype rows come first and type rows after them, each kept in its own list so
                // they can be saved separately.
                76 -> {
                    LazyColumn {
                        val subTypeItems = viewModel.getLineSubTypeItems(category)
                        items(subTypeItems.size) { index ->
                            val (type, name) = subTypeItems[index]
                            SettingsItemCell(label = name, checked = viewModel.selectedLineSubTypes.contains(type)) { checked ->
                                if (checked) viewModel.selectedLineSubTypes.add(type)
                                else viewModel.selectedLineSubTypes.remove(type)
                            }
                            HorizontalDivider()
                        }
                        val typeItems = viewModel.getLineTypeItems(category)
                        // When the category has no line types, the type section is left out and
                        // only subtypes are shown.
                        if (typeItems.isNotEmpty()) {
                            items(typeItems.size) { index ->
                                val (type, name) = typeItems[index]
                                SettingsItemCell(label = name, checked = viewModel.selectedLineTypes.contains(type)) { checked ->
                                    if (checked) viewModel.selectedLineTypes.add(type)
                                    else viewModel.selectedLineTypes.remove(type)
                                }
                                HorizontalDivider()
                            }
                        }
                    }
                }
                82 -> {
                    LazyColumn {
                        // Each pair holds a value in minutes and a fixed label; picking "1 hour"
                        // stores 60, and only the number reaches onSaveReminderTimes.
                        val list = listOf(5 to "5 minutes", 15 to "15 minutes", 30 to "30 minutes", 60 to  "1 hour", 120 to  "2 hours", 240 to  "4 hours")
                        items(list.size) { index ->
                            val (type, name) = list[index]
                            SettingsItemCell(label = name, checked = viewModel.selectedReminderTimes.contains(type)) { checked ->
                                if (checked) viewModel.selectedReminderTimes.add(type)
                                else viewModel.selectedReminderTimes.remove(type)
                            }
                            HorizontalDivider()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Tapping the row sends the opposite of the current checked value, while the checkbox sends its
 * own new value, so both routes give the same result.
 */
@Composable
private fun SettingsItemCell(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.background(MaterialTheme.colorScheme.primaryContainer).clickable { onCheckedChange(!checked) }.padding(horizontal = 6.dp, vertical = 2.dp)
    ) {
        Checkbox(checked = checked, onCheckedChange = { onCheckedChange(it) },
            colors = CheckboxDefaults.colors(uncheckedColor = MaterialTheme.colorScheme.onSecondaryContainer))
        // Weight gives the label all the width left after the checkbox.
        Text(label, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 16.sp)
    }
}
