package dalvilin.sports.modules.dashboard.events

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dalvilin.sportsdata.model.League
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * Date picker for the day-paged screens. Days are offsets from today: the picker opens on the day
 * totalPastDays away and reports the chosen day the same way. "Today" picks offset 0; "Live Games"
 * shows only when onSelectLiveGames is given. showCalendar opens the month calendar, otherwise the
 * date is typed in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerModal(
    canSelectPreviousDate: Boolean,
    league: League,
    totalPastDays: Int,
    showCalendar: Boolean,
    onDateSelected: (Int) -> Unit,
    onDismiss: () -> Unit,
    onSelectLiveGames: (() -> Unit)? = null,
) {
    // Remembered, so every offset in this dialog is measured from the same day.
    val today = remember { LocalDate.now() }
    // The picker works in UTC milliseconds at the start of the day
    fun toUtcMillis(date: LocalDate): Long = date.toDateTimeAtStartOfDay(DateTimeZone.UTC).millis
    fun fromUtcMillis(millis: Long): LocalDate = DateTime(millis, DateTimeZone.UTC).toLocalDate()

    val selectableDates = remember(canSelectPreviousDate, league.LeagueID) {
        object : SelectableDates {
            /**
             * Without canSelectPreviousDate, days before today are disabled; today itself stays
             * selectable.
             */
            override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                canSelectPreviousDate || !fromUtcMillis(utcTimeMillis).isBefore(today)
        }
    }
    // totalPastDays is the offset of the day shown, so 3 opens on today plus 3 at UTC midnight.
    val state = rememberDatePickerState(
        initialSelectedDateMillis = toUtcMillis(today.plusDays(totalPastDays)),
        selectableDates = selectableDates,
        initialDisplayMode = if (showCalendar) DisplayMode.Picker else DisplayMode.Input
    )

    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                state.selectedDateMillis?.let { millis ->
                    onDateSelected(Days.daysBetween(today, fromUtcMillis(millis)).days)
                }
                onDismiss()
            }) {
                Text("OK")
            }
        },
        dismissButton = {
            onSelectLiveGames?.let { onLive ->
                TextButton(onClick = {
                    onLive()
                    onDismiss()
                }, content = ComposableSingletonsDatePickerModal.liveGamesLabel)
            }
            TextButton(onClick = {
                onDateSelected(0)
                onDismiss()
            }, content = ComposableSingletonsDatePickerModal.todayLabel)
        }
    ) {
        DatePicker(state = state)
    }
}
