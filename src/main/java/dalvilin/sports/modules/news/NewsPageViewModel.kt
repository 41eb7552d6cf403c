/*
 * Keeps the news list for a league, or for one team when teamId is set, as Compose state.
 * resetNews loads the first page, refreshNews adds items newer than the top one and
 * loadMoreNewsItems adds items older than the bottom one. All three go through getNewsItems, which
 * fetches off the main thread and rebuilds uiState. Native ads are loaded one at a time from a
 * queue into adsItems and destroyed in onCleared, and getNewsItemUrl builds the web address of one
 * item.
 */
package dalvilin.sports.modules.news

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalvilin.sports.R
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportslib.repositories.LeagueRepository
import dalvilin.sportslib.repositories.TeamRepository

@HiltViewModel
class NewsPageViewModel @Inject constructor(
    private val application: Application,
    private val localStorage: LocalStorage,
    val leagueRepository: LeagueRepository,
    val teamRepository: TeamRepository
) : ViewModel() {
    /**
     * loading starts true, so refreshNews does nothing until the first fetch has finished, whether
     * it worked or failed.
     */
    data class UiState(
        var loading: Boolean = true,
        var items: List<NewsItem> = emptyList(),
        val error: String? = null
    )

    var uiState by mutableStateOf(UiState())
        private set
    var isRefreshing by mutableStateOf(false)
        private set

    /**
     * Both must be set before a fetch. A null teamId selects the paged league news, and any other
     * value selects the team news.
     */
    var leagueId: Int = 0
    var teamId: Int? = null

    /**
     * Holds the id of the item that the last older page was requested after; it is cleared when
     * that request fails.
     */
    private var requestedOlderItemId: Long? = null
    private var isLoadingAd = false
    private val loadingAdQueue = arrayListOf<Int>()
    val adsItems = mutableStateListOf<NativeAd>()

    fun isPremium() : Boolean {
        return localStorage.isPremium()
    }

    /**
     * An index is queued only while fewer than five ads are held and only if it is not queued
     * already. processAdQueue removes the head without reading it, so only the queue length
     * decides how many loads run.
     */
    fun loadNewAdFor(index: Int) {
        if (adsItems.size < 5 && !loadingAdQueue.contains(index)) {
            loadingAdQueue.add(index)
            processAdQueue()
        }
    }

    private fun processAdQueue() {
        // isLoadingAd keeps a single load in flight. Both the success callback and the failure
        // callback clear it and call this method again, so each finished load starts the next
        // queued one.
        if (!isLoadingAd && loadingAdQueue.isNotEmpty()) {
            loadingAdQueue.removeAt(0)

            isLoadingAd = true
            val adUnitId = application.getString(R.string.google_ad_unit_news_page)
            val adLoader =
                AdLoader.Builder(
                    application,
                    adUnitId
                )
                    .forNativeAd { ad: NativeAd ->
                        adsItems.add(ad)
                        isLoadingAd = false
                        processAdQueue()
                    }
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            isLoadingAd = false
                            processAdQueue()
                        }
                    })
                    .build()

            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    fun getNewsItemUrl(item: NewsItem, darkTheme: Boolean) : String {
        val tz = TimeZone.getDefault()
        // Integer division truncates toward zero, so +5:30 (19,800,000 ms) gives 5 and -3:30 gives
        // -3. The offset is taken at the current instant, so it includes daylight saving.
        val tzOffsetHours = (tz.getOffset(Date().time) / (1000 * 60 * 60)).toInt()
        val webBaseURL = application.getString(R.string.webBaseURL)

        return String.format(
            Locale.US,
            "%s/TeamNewsItem.aspx?newsItemID=%d&leagueID=%d&teamID=%d&playerID=%d&platform=Android&timeZone=%s&timeZoneOffset=%d&displayAd=%d&theme=%s",
            webBaseURL,
            item.newsItemId,
            leagueId,
            teamId ?: 0,
            item.playerId,
            tz.displayName,
            tzOffsetHours,
            if (localStorage.isPremium()) 0 else 1,
            if (darkTheme) "dark" else "light"
        )
    }

    fun refreshNews() {
        // With an empty list, newer is null, so the call loads a full first page that replaces the
        // list.
        if (!uiState.loading) {
            isRefreshing = true
            val newer = uiState.items.firstOrNull()
            getNewsItems(null, newer?.newsItemId)
        }
    }

    fun loadMoreNewsItems() {
        val older = uiState.items.lastOrNull()
        // The list end can show again before its page arrives; that page is asked for once.
        if (older != null && older.newsItemId == requestedOlderItemId) return
        // On an empty list older is null, so the fetch becomes a first-page load that replaces the
        // list instead of appending to it.
        requestedOlderItemId = older?.newsItemId
        getNewsItems(older?.newsItemId, null)
    }

    fun resetNews() {
        uiState = uiState.copy(
            loading = true,
            items = emptyList()
        )

        getNewsItems(null, null)
    }

    private fun getNewsItems(olderItemId: Long?, newerItemId: Long?) {
        // Runs on Main so every uiState write happens there; only the repository call moves to IO.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                if (teamId == null) {
                    val newsItems = withContext(Dispatchers.IO) {
                        leagueRepository.getLeagueNews(
                            leagueId.toString(),
                            olderItemId,
                            newerItemId,
                            20
                        )
                    }
                    // An older page goes after the current items and a newer page goes ahead of
                    // them, each keeping the order in which the repository returned it.
                    val newList = if (olderItemId != null) {
                        uiState.items.toMutableList().apply {
                            addAll(newsItems)
                        }
                    } else if (newerItemId != null) {
                        uiState.items.toMutableList().apply {
                            addAll(0, newsItems)
                        }
                    } else {
                        newsItems
                    }

                    uiState = uiState.copy(
                        loading = false,
                        items = newList,
                        error = null
                    )
                } else {
                    // Team news ignores both ids and replaces the whole list with one fetch, so
                    // refreshing and loading more both reload it.
                    val newsItems = withContext(Dispatchers.IO) {
                        teamRepository.getNewsItems(leagueId, teamId!!, 100)
                    }

                    uiState = uiState.copy(
                        loading = false,
                        items = newsItems,
                        error = null
                    )
                }

            } catch (ex: Exception) {
                // On failure the current items are kept, and only loading and the error message
                // change. A failed page may be asked for again.
                if (olderItemId != null) requestedOlderItemId = null
                uiState = uiState.copy(
                    loading = false,
                    error = ex.message
                )
            }

            // This sits outside the try/catch, so the refresh indicator clears after success and
            // failure alike.
            isRefreshing = false
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Destroy native ads.
        adsItems.forEach {it.destroy()}
    }
}
