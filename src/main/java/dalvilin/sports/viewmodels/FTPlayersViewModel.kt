/*
 * Holds screen state for one team in one league. The league is looked up in local storage by the
 * saved-state "leagueID", and the team comes from saved state. A whole-day offset, kept in live
 * data, moves currentDate away from today's midnight. showDatePicker is Compose state, so changing
 * it recomposes readers.
 */
package dalvilin.sports.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Team
import dalvilin.sportsdata.model.League
import dalvilin.sportslib.utils.ApplicationUtils
import org.joda.time.DateTime

@HiltViewModel
class FTPlayersViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    localStorage: LocalStorage
) : ViewModel() {

    val league: League = ApplicationUtils.getLeagueById(
        localStorage.getLeagues(),
        savedStateHandle.get<Int>("leagueID") ?: 0
    )

    /**
     * Throws if the screen was opened without "EXTRA_TEAM" in its saved state.
     */
    var team: Team = savedStateHandle["EXTRA_TEAM"]!!

    /**
     * Offsets count whole days from local midnight today, so currentDate keeps a midnight time.
     */
    var startDate: DateTime = DateTime().withTimeAtStartOfDay()

    /**
     * getInitialOffset reads league, so this field must stay declared after league. Property
     * initializers run in declaration order.
     */
    var offset = MutableLiveData<Int>(getInitialOffset())
        private set

    var showDatePicker by mutableStateOf(false)
    /**
     * For example, offset 3 gives midnight three days after today. A null offset counts as 0.
     */
    val currentDate: DateTime
        get() = startDate.plusDays(offsetValue)

    val offsetValue: Int
        get() = offset.value ?: 0

    // Week-based leagues start at the position of their default week
    private fun getInitialOffset(): Int = when (league.LeagueID) {
        2,
        3,
        12 -> league.getPosByWeek(league.getDefaultWeek())
        else -> 0
    }
}
