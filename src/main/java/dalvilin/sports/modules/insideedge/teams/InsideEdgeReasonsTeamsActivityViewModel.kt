/*
 * Loads per-team reason counts for one league as soon as the view model is created and exposes
 * them as Compose state. The constructor reads the league, week and date from the saved state, and
 * init starts a coroutine that picks a week or date query. That coroutine then stores either
 * Success with the counts and their highest total, or Error with a message. getTeams reads that
 * state, which starts as Loading, so a Compose reader recomposes when it changes.
 */
package dalvilin.sports.modules.insideedge.teams

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalvilin.sports.extensions.isToday
import dalvilin.sportsdata.data.TeamReasonsCounts
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.Resource
import dalvilin.sportsdata.utilities.JSONObjectCreator
import dalvilin.sportslib.repositories.EventRepository
import org.joda.time.DateTime

@HiltViewModel
class InsideEdgeReasonsTeamsActivityViewModel @Inject constructor(val state: SavedStateHandle, val eventRepository: EventRepository): ViewModel() {

    /**
     * The league arrives as a JSON string extra and is parsed into a League object here.
     */
    val league: League = JSONObjectCreator.createObject(state.get<String>(InsideEdgeReasonsTeamsActivity.EXTRA_LEAGUE), League::class.java)
    /**
     * The week must be present, even for sports queried by date; the !! throws during construction
     * if it is missing.
     */
    val week: Int = state[InsideEdgeReasonsTeamsActivity.EXTRA_WEEK]!!
    val date: DateTime = DateTime(state.get<Any>(InsideEdgeReasonsTeamsActivity.EXTRA_DATE))

    /**
     * Set before the Success is published so readers see a matching maximum, for example
     * TotalReasons 3, 7 and 5 gives 7; stays 0 on an empty or failed load.
     */
    var maxReasons: Int = 0
        private set

    private val teamsState = mutableStateOf<Resource<List<TeamReasonsCounts>>>(Resource.Loading())
    private fun setTeams(resource: Resource<List<TeamReasonsCounts>>) {
        teamsState.value = resource
    }

    fun getTeams(): Resource<List<TeamReasonsCounts>> {
        return teamsState.value
    }

    init {
        getReasonsCounts()
    }

    private fun getReasonsCounts() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Sport 2 is loaded per week, all other sports per date
                val counts = when (league.SportID) {
                    2 -> {
                        withContext(Dispatchers.IO) {
                            eventRepository.getInsideEdgeReasonsCountsForWeek(league.LeagueID, league.DefaultSeason, week)
                        }
                    }
                    else -> {
                        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        // Formatting and the repository call both run off the main thread; the
                        // result returns to Main.
                        withContext(Dispatchers.IO) {
                            val dateString = formatter.format(date.toDate())
                            eventRepository.getInsideEdgeReasonsCountsForDate(league.LeagueID, league.DefaultSeason, dateString)
                        }
                    }
                }

                // An empty list becomes an Error with a hint rather than an empty Success.
                if (counts.isNotEmpty()) {
                    maxReasons = counts.maxOf { it.TotalReasons }
                    setTeams(Resource.Success(counts))
                }
                else {
                    val message = when {
                        // This case is checked first, so sport 2 gets this message whatever the
                        // date.
                        league.SportID == 2 -> "Reasons for winning are usually added on Wednesday morning. Please check back then."
                        date.isToday() -> "Reasons are not yet available today. Please check back soon."
                        else -> "Reasons are not available on this date."
                    }
                    setTeams(Resource.Error(message))
                }
            } catch (e: java.lang.Exception) {
                // Any exception from either query collapses to this fixed message; the exception's
                // own text is dropped.
                setTeams(Resource.Error("Error loading Reasons"))
            }
        }
    }
}
