/*
 * Loads a league's schedule for the sport it belongs to and groups the loaded items by month for
 * display. setLeague must run first, because getSchedule and createToursEventsGroups read the
 * lateinit league. getSchedule chooses a repository call by sport, runs it on the IO dispatcher
 * and publishes Loading, Success or Error through a Compose state that getToursEvents reads.
 * createToursEventsGroups then buckets those items under month headers, and racingCupTabIndex with
 * seriesTitles narrows auto-racing events for one league.
 */
package dalvilin.sports.modules.dashboard.schedule

import android.text.format.DateFormat
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalvilin.sportsdata.model.AutoRacingEvent
import dalvilin.sportsdata.model.CombatEvent
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.model.Tournament
import dalvilin.sportsdata.network.Resource
import dalvilin.sportslib.repositories.LeagueRepository

@HiltViewModel
class LeagueSchedulePageViewModel @Inject constructor(
    private val leagueRepository: LeagueRepository
): ViewModel() {

    /**
     * Read only when getSchedule's coroutine runs, so set it before calling getSchedule.
     */
    var isUpcoming = false
    /**
     * Kept so each getSchedule call cancels the load still running from the previous call.
     */
    private var scheduleJob: Job? = null

    private lateinit var league: League
    fun getLeague(): League {
        return league
    }
    /**
     * getLeague, getSchedule and createToursEventsGroups throw
     * UninitializedPropertyAccessException until setLeague has run, so callers can check this
     * first.
     */
    fun isLeagueInitialized(): Boolean {
        return this@LeagueSchedulePageViewModel::league.isInitialized
    }

    /**
     * Index into seriesTitles; it is read only by createToursEventsGroups, so regroup after
     * changing it.
     */
    var racingCupTabIndex by mutableIntStateOf(0)

    var seriesTitles by mutableStateOf(arrayOf<String>())
        private set

    /**
     * Starts as Loading so a read before any load shows loading; elements are of mixed types and
     * are sorted out by createToursEventsGroups.
     */
    private var _toursEvents = mutableStateOf<Resource<List<Any>>>(Resource.Loading())
    private fun setToursEvents(toursEvents: Resource<List<Any>>) {
        _toursEvents.value = toursEvents
    }
    fun getToursEvents(): Resource<List<Any>> { return _toursEvents.value }

    fun setLeague(league: League) {
        // Cleared first so switching leagues never keeps the previous league's tabs.
        seriesTitles = arrayOf()
        this.league = league
        // League 61 splits its events by cup series, one tab per title
        if (league.LeagueID == 61) {
            val seriesTitlesTxt = league.Settings?.seriesTitles
            seriesTitlesTxt?.split(",")?.let {
                if (it.size >= 2) {
                    // Only the first two titles are kept, so "A,B,C" gives A and B, while "A"
                    // alone leaves no tabs; split does not trim, so "A, B" keeps a leading space
                    // in the second title.
                    val seriesTitles = it.slice(0..1).toTypedArray()
                    this.seriesTitles = seriesTitles
                }
            }
        }
    }

    fun getSchedule(isRefresh: Boolean) {
        scheduleJob?.cancel()
        scheduleJob = viewModelScope.launch {
            // A refresh leaves the current result visible until the new one arrives.
            if (!isRefresh) {
                setToursEvents(Resource.Loading())
            }
            // For any other sport id the coroutine returns without publishing, so the state stays
            // as it was, which is Loading on a first load.
            try {
                // Sport IDs: 6 tennis, 7 golf, 8 combat, 9 auto racing
                val toursEvents = when(league.SportID) {
                    6 -> withContext(Dispatchers.IO) {
                        leagueRepository.getTennisTournaments(league.LeagueID, isUpcoming)
                    }
                    7 -> withContext(Dispatchers.IO) {
                        leagueRepository.getGolfTournaments(league.LeagueID, isUpcoming)
                    }
                    8 -> withContext(Dispatchers.IO) {
                        leagueRepository.getCombatEvents(league.LeagueID, isUpcoming)
                    }
                    9 -> withContext(Dispatchers.IO) {
                        leagueRepository.getAutoRacingEvents(league.LeagueID, isUpcoming)
                    }
                    else -> return@launch
                }
                setToursEvents(Resource.Success(toursEvents))
            } catch (ex: CancellationException) {
                // Rethrown so cancellation by a newer getSchedule or by the ViewModel being
                // cleared is not shown as an Error.
                throw ex
            } catch (ex: Exception) {
                setToursEvents(Resource.Error(ex.message ?: "Unknown error"))
            }
        }
    }

    /**
     * Groups come out in order of first appearance and items keep their input order, so March,
     * April, March yields a March group of two and then an April group of one; elements of other
     * types are dropped.
     */
    fun createToursEventsGroups(toursEvents: List<Any>): List<ToursEventsGroup> {
        val groups = mutableListOf<ToursEventsGroup>()
        toursEvents.forEach { toursEvent ->
            if (toursEvent is CombatEvent) {
                val header = toursEvent.startTime.headerStringFromDate()
                val headerIndex = groups.indexOfFirst { it.header == header }

                if (headerIndex == -1) {
                    groups.add(ToursEventsGroup(header, arrayListOf(toursEvent)))
                } else {
                    groups[headerIndex].items.add(toursEvent)
                }
            } else if (toursEvent is AutoRacingEvent) {
                val header = toursEvent.startTime.headerStringFromDate()
                val headerIndex = groups.indexOfFirst { it.header == header }

                // Only league 61 filters by cup. The event is kept when its CupName equals the
                // title of the selected tab. When setLeague stored no title for racingCupTabIndex,
                // no cup filter applies and all events are kept.
                if (league.LeagueID != 61 ||
                    (league.LeagueID == 61 && this.seriesTitles.getOrNull(this.racingCupTabIndex)?.let { toursEvent.CupName == it } ?: true)) {
                    // Events rejected by the cup filter create no group, so a month holding only
                    // other cups gets no header.
                    if (headerIndex == -1) {
                        groups.add(ToursEventsGroup(header, arrayListOf(toursEvent)))
                    } else {
                        groups[headerIndex].items.add(toursEvent)
                    }
                }
            } else if (toursEvent is Tournament) {
                val header = toursEvent.startDate.headerStringFromDate()
                val headerIndex = groups.indexOfFirst { it.header == header }

                if (headerIndex == -1) {
                    groups.add(ToursEventsGroup(header, arrayListOf(toursEvent)))
                } else {
                    groups[headerIndex].items.add(toursEvent)
                }
            }
        }

        return groups
    }

    private fun Date.headerStringFromDate(): String {
        // Uses the device's default locale and time zone, so the same event can fall under a
        // different month header on another device.
        return DateFormat.format("MMMM yyyy", this).toString()
    }

}
