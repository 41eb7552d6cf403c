/*
 * Holds a list of news items for either a whole league (teamId == -1) or one team, fetched through
 * Retrofit services and published through the newsItems LiveData. In league mode the list is
 * paged. refreshNews fetches items after the first held id and prepends them. loadMoreNewsItems
 * fetches items before the last held id and appends them. resetNews replaces the whole list. Every
 * fetch first cancels the pending call, and isLoading stops scrolling from starting overlapping
 * league requests. getNewsItemUrl builds the web page address for one item, and the native ads are
 * requested once at construction.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.ads.nativead.NativeAd

import java.util.Date
import java.util.Locale
import java.util.TimeZone

import dalvilin.sports.R
import dalvilin.sports.SportsApplication
import dalvilin.sports.repositories.AdRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sports.utilities.SportsUIUtils
import dalvilin.sportsdata.data.NewsItem
import dalvilin.sportsdata.model.League
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.services.LeagueService
import dalvilin.sportsdata.network.services.TeamsService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsPageViewModel(
        application: Application,
        var league: League,
        val teamId: Int) :
        AndroidViewModel(application) {

    private var isLoading = false
    var newsItems: MutableLiveData<ArrayList<NewsItem>> = MutableLiveData()
    var googleNativeAds: LiveData<List<NativeAd>>
    private var localStorage: LocalStorage
    private var leagueService: LeagueService
    private var teamsService: TeamsService
    private var adRepository: AdRepository
    /**
     * Keeps the in-flight call so the next fetch can cancel it before starting another.
     */
    private var requestNewsItems: Call<List<NewsItem>>? = null


    init {
        localStorage = LocalStorage.from(application)
        leagueService = RestClient.getRetrofit(application).create(LeagueService::class.java)
        teamsService = RestClient.getRetrofit(application).create(TeamsService::class.java)
        adRepository = AdRepository(application)
        googleNativeAds = adRepository.getGoogleNativeAd(getApplication<Application>().getString(R.string.google_ad_unit_news_page), 5)
    }

    fun getNewsItemUrl(item: NewsItem): String {
        val timeZone = TimeZone.getDefault()
        // The offset in milliseconds is integer-divided into whole hours, so a +5:30 zone gives
        // 19800000 / 3600000 = 5 and the half hour is dropped.
        val offset = (timeZone.getOffset(Date().time) / 3600000).toInt()
        // Locale.US keeps the numbers in ASCII digits on any device locale. Premium users get
        // displayAd=0, and the current theme picks dark or light.
        return String.format(
                Locale.US,
                "%s/TeamNewsItem.aspx?newsItemID=%d&leagueID=%d&teamID=%d&playerID=%d&platform=%s&timeZone=%s&timeZoneOffset=%d&displayAd=%d&theme=%s",
                *arrayOf<Any>(
                        (getApplication() as SportsApplication).getString(R.string.webBaseURL),
                        item.newsItemId,
                        league.LeagueID,
                        teamId,
                        item.playerId,
                        "Android",
                        timeZone.displayName,
                        offset,
                        if (!localStorage.isPremium) 1 else 0,
                        if (SportsUIUtils.isMaterialDarkTheme(getApplication())) "dark" else "light"
                )
        )
    }

    fun refreshNews() {
        // With an empty list both bounds are null, so this behaves like resetNews.
        val id = newsItems.value?.firstOrNull()?.newsItemId
        getNewsItems(null, id)
    }

    /**
     * This pages only in league mode and only while no request is loading. For example, 10 visible
     * rows starting at index 40 of 50 reach the end, which fetches 20 items older than the last
     * held id.
     */
    fun loadMoreNewsItems(visibleItemCount: Int, totalItemCount: Int, firstVisibleItem: Int) {
        if (!isLoading) {
            if (teamId == -1) {
                if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                    // Don't allow more than 200 news
                    if (newsItems.value?.size ?: 0 < 200) {
                        val id = newsItems.value?.lastOrNull()?.newsItemId
                        getNewsItems(id, null)
                    }
                }
            }
        }
    }

    fun resetNews() {
        getNewsItems(null, null)
    }

    /**
     * Both bounds null means full replacement. Cancelling the previous call makes its onFailure
     * run with isCanceled true, and that callback then does nothing.
     */
    private fun getNewsItems(beforeNewsItemId: Long?, afterNewsItemId: Long?) {
        requestNewsItems?.cancel()

        if (teamId == -1) {
            // Only the league branch sets isLoading, because only league mode pages on scroll.
            isLoading = true
            val leagues = league.LeagueID.toString()
            requestNewsItems = leagueService.getLeaguesNews(leagues, beforeNewsItemId, afterNewsItemId, 20)
            requestNewsItems?.enqueue(object : Callback<List<NewsItem>> {
                override fun onResponse(call: Call<List<NewsItem>>, response: Response<List<NewsItem>>) {
                    isLoading = false
                    if (response.isSuccessful) {
                        response.body()?.let { newNewsItems ->
                            var allItems = newsItems.value ?: ArrayList()
                            if (beforeNewsItemId != null) {
                                allItems.addAll(newNewsItems)
                            } else if (afterNewsItemId != null) {
                                allItems.addAll(0, newNewsItems)
                            } else {
                                allItems = ArrayList(newNewsItems)
                            }
                            newsItems.value = allItems
                        }
                    }
                }

                override fun onFailure(call: Call<List<NewsItem>>, t: Throwable) {
                    isLoading = false
                    // On a real failure, re-setting the unchanged value still notifies observers.
                    // A cancelled call stays silent because a newer request has replaced it.
                    if (!call.isCanceled) {
                        newsItems.value = newsItems.value
                    }
                }
            })
        } else {
            // Team news ignores both bounds and replaces the list with up to 100 items in one
            // call.
            requestNewsItems = teamsService.getTeamNews(league.LeagueID, teamId, 100)
            requestNewsItems?.enqueue(object : Callback<List<NewsItem>> {
                override fun onResponse(call: Call<List<NewsItem>>, response: Response<List<NewsItem>>) {
                    if (response.isSuccessful) {
                        response.body()?.let { newNewsItems ->
                            newsItems.value = ArrayList(newNewsItems)
                        }
                    }
                }

                override fun onFailure(call: Call<List<NewsItem>>, t: Throwable) {
                    if (!call.isCanceled) {
                        newsItems.value = newsItems.value
                    }
                }
            })
        }
    }

}
