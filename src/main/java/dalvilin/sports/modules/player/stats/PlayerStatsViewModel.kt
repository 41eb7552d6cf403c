package dalvilin.sports.modules.player.stats

import androidx.lifecycle.ViewModel
import dalvilin.sportsdata.model.League
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Keeps the month chosen on the player's stats page, so it survives configuration changes.
 */
class PlayerStatsViewModel : ViewModel() {
    /**
     * Default before initMonthsArray runs: the first day of the current month in UTC.
     */
    var selectedDate: DateTime = DateTime.now(DateTimeZone.UTC).withDayOfMonth(1)
    /**
     * Lets only the first initMonthsArray call pick the month, so a later call keeps the month
     * already in selectedDate.
     */
    private var isSelectedDateSet = false

    /**
     * The first day (UTC) of each month of the league's season, start to end. The first call also
     * picks the month to show: the current one inside the season, else the season's first or last
     * month.
     */
    fun initMonthsArray(league: League): List<DateTime> {
        val months: MutableList<DateTime> = ArrayList()
        // Start and end are both moved to the first day of their month, so a season running from
        // 15 Oct to 10 Jun spans Oct through Jun.
        var month = DateTime(league.startDate, DateTimeZone.UTC).withDayOfMonth(1)
        val lastMonth = DateTime(league.endDate, DateTimeZone.UTC).withDayOfMonth(1)

        if (!isSelectedDateSet) {
            selectedDate = when {
                // A season that has not begun yet opens on its first month; one that is over opens
                // on its last month.
                month.isAfter(DateTime.now()) -> month
                lastMonth.isBefore(DateTime.now()) -> lastMonth
                else -> DateTime.now(DateTimeZone.UTC).withDayOfMonth(1)
            }
            isSelectedDateSet = true
        }

        // Inclusive of lastMonth. With both dates at midnight, Oct 1 to Jun 1 gives 9 entries. If
        // the end is before the start, the list is empty.
        while (!month.isAfter(lastMonth)) {
            months.add(month)
            month = month.plusMonths(1)
        }
        return months
    }
}
