/*
 * Loads per-team reasons counts for one league on a background coroutine and exposes them as
 * LiveData. Callers set league, and then week or date, before calling loadReasonsCounts. The
 * league's SportID decides whether the week query or the date query runs. The result, or null
 * after any exception, is posted to reasonsCounts for observers.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sportsdata.data.TeamReasonsCounts
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.EventRepository
import org.joda.time.DateTime

class InsideEdgeReasonsViewModel(application: Application) : AndroidViewModel(application) {
    var selectedTeam: TeamReasonsCounts? = null
    var pageTitle : MutableLiveData<String> = MutableLiveData()
    var league: League? = null
    var game : Game? = null
    var week = 0
    var date : DateTime? = null
    private val webService: WebService = RestClient.getRetrofit(application).create(
        WebService::class.java)
    private val repository : EventRepository = EventRepository(webService)
    private val _reasonsCounts : MutableLiveData<List<TeamReasonsCounts>?> = MutableLiveData()
    val reasonsCounts: LiveData<List<TeamReasonsCounts>?> = _reasonsCounts

    fun loadReasonsCounts() {
        viewModelScope.launch (Dispatchers.IO) {
            try {
                var reasonsCountsFetched : List<TeamReasonsCounts>? = null
                // Leagues with SportID 2 are queried by week number; all other sports are queried
                // by calendar date.
                if (league?.SportID == 2) {
                    reasonsCountsFetched = repository.getInsideEdgeReasonsCountsForWeek(league?.LeagueID, league?.DefaultSeason, week)
                } else {
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    // A null date falls back to the current time, and Locale.US keeps the
                    // formatted digits ASCII whatever the device locale.
                    val formattedDate = dateFormat.format(date?.toDate() ?: DateTime.now().toDate())
                    reasonsCountsFetched = repository.getInsideEdgeReasonsCountsForDate(league?.LeagueID, league?.DefaultSeason, formattedDate)
                }
                _reasonsCounts.postValue(reasonsCountsFetched)
            } catch (e: Exception) {
                // Null stands both for a failure and for a null repository result, so observers
                // cannot tell the two apart.
                _reasonsCounts.postValue(null)
            }
        }
    }
}
