/*
 * Loads the playoff series for one league and season as soon as the view model is created. Playoff
 * settings load only when loadPlayoffSettings is called. Each fetch runs on the IO dispatcher and
 * posts its result, or null after an exception, to its own live data. getSeasonTitle builds a
 * display title from the season string and the application's current league name.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import dalvilin.sports.SportsApplication
import dalvilin.sportsdata.model.PlayoffSerie
import dalvilin.sportsdata.model.PlayoffSettings
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.LeagueRepository

class PlayoffViewModel(
    application: Application,
    val leagueId: Int,
    private val playoffSeason: String
) : AndroidViewModel(application) {

    private var shouldLoadPlayoffSettings = false

    private val leagueRepository: LeagueRepository

    private val _playoffSeries = MutableLiveData<List<PlayoffSerie>?>()
    private val _playoffSettings = MutableLiveData<PlayoffSettings?>()

    val playoffSeries: LiveData<List<PlayoffSerie>?> = _playoffSeries
    val playoffSettings: LiveData<PlayoffSettings?> = _playoffSettings

    init {
        val webService = RestClient.getRetrofit(application).create(WebService::class.java)
        leagueRepository = LeagueRepository(webService)
        loadPlayoffSeries()
    }

    /**
     * These are the same two league ids that getSeasonTitle formats as tournaments rather than
     * playoffs.
     */
    fun getShouldLoadPlayoffSettings(): Boolean {
        return leagueId == 5 || leagueId == 10
    }

    fun getSeasonTitle(): String {
        // A non-numeric season becomes 0, so the "+1" titles then show 1.
        val season = try {
            playoffSeason.toInt()
        } catch (_: NumberFormatException) {
            0
        }

        if (leagueId == 5 || leagueId == 10) {
            // For example, season "2023" gives "2024 <league name> tournament".
            val seasonText = season + 1
            return String.format(
                Locale.getDefault(),
                "%d %s tournament",
                seasonText,
                SportsApplication.getLeague().DisplayName
            )
        }

        val seasonText = when (leagueId) {
            // League 1 shows the season string exactly as given, even if it is not numeric.
            1 -> playoffSeason
            2 -> {
                // League 2 spans two years, e.g. "2023" gives "2023-24"; a one-digit next year is
                // used whole.
                val nextYear = (season + 1).toString()
                val endYear = if (nextYear.length >= 2) nextYear.substring(2) else nextYear
                "$season-$endYear"
            }
            else -> (season + 1).toString()
        }

        return String.format(
            Locale.getDefault(),
            "%s %s Playoffs",
            seasonText,
            SportsApplication.getLeague().DisplayName
        )
    }

    /**
     * Called from init, so the fetch starts as soon as the view model is built.
     */
    private fun loadPlayoffSeries() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val series = leagueRepository.getPlayoffSeries(leagueId, playoffSeason)
                _playoffSeries.postValue(series)
            } catch (_: Exception) {
                _playoffSeries.postValue(null)
            }
        }
    }

    /**
     * Each call launches a new fetch. When several calls overlap, the last one to post its result
     * wins.
     */
    fun loadPlayoffSettings() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val settings =
                    leagueRepository.getPlayoffSettings(leagueId, playoffSeason)
                _playoffSettings.postValue(settings)
            } catch (_: Exception) {
                _playoffSettings.postValue(null)
            }
        }
    }
}
