/*
 * Backs a game details screen: game details come from a repository built over three Retrofit
 * services and local storage, while starting pitchers and reason counts are fetched on the IO
 * dispatcher. Each fetch method returns a new LiveData at once and fills it later, so callers must
 * observe the returned object. Ads follow a fixed order: a Google native ad is requested first,
 * and only if it fails to load is a Flurry native ad fetched, unless local storage reports a
 * premium user. Ad results are published through the two ad LiveData fields.
 */
package dalvilin.sports.viewmodels

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.flurry.android.ads.FlurryAdErrorType
import com.flurry.android.ads.FlurryAdNative
import com.flurry.android.ads.FlurryAdNativeListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import dalvilin.sports.repositories.GamesRepository
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.data.Parameter
import dalvilin.sportsdata.model.BaseballGameStartingPitchers
import dalvilin.sportsdata.model.Game
import dalvilin.sportsdata.network.APIIPLocationClient
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportsdata.network.services.GamesService
import dalvilin.sportsdata.network.services.TeamsService
import dalvilin.sportsdata.utilities.Functions
import dalvilin.sportslib.repositories.EventRepository

class GameDetailsPageViewModel(application: Application) : AndroidViewModel(application) {
    private val localStorage : LocalStorage = LocalStorage.from(application)
    /**
     * The games repository gets two GamesService instances from different Retrofit clients, plus a
     * TeamsService and the shared local storage.
     */
    private val gamesRepository = GamesRepository(application, RestClient.getRetrofit(application).create(
        GamesService::class.java),
        APIIPLocationClient.getRetrofit(application).create(GamesService::class.java),
        RestClient.getRetrofit(application).create(
        TeamsService::class.java), localStorage)
    private val eventRepository = EventRepository(RestClient.getRetrofit(application).create(
            WebService::class.java))
    private val _googleNativeAd = MutableLiveData<UnifiedNativeAd>()
    val googleNativeAd: LiveData<UnifiedNativeAd>
        get() = _googleNativeAd
    /**
     * Holds the fetched Flurry ad, or null after a fetch error, so observers can tell a failed
     * fallback from one still pending.
     */
    val flurryAdNative = MutableLiveData<FlurryAdNative>()

    fun getGameDetails(game : Game) : LiveData<Game>{
        return gamesRepository.getGameDetails(game)
    }

    fun requestGoogleNativeAd() {
        // The ad unit ID is read from app metadata under the given key; each call builds a new
        // loader, so repeated calls send repeated requests.
        AdLoader.Builder(getApplication(), Functions.getMetaStringValue(getApplication<Application>(), "gameDetailsGoogleNativeAdID"))
                .forUnifiedNativeAd { _googleNativeAd.value = it }
                .withAdListener(object : AdListener() {
                    // Fall back to a Flurry ad when the Google ad can't be loaded
                    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                        requestFlurryAd()
                    }
                })
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()
                .loadAd(AdRequest.Builder().build())
    }

    private fun requestFlurryAd() {
        val localStorage = LocalStorage.from(getApplication<Application>())
        // Premium users get no fallback ad; the request is skipped and flurryAdNative keeps
        // whatever value it had.
        if (localStorage.isPremium()) {
            return
        }
        val fan = FlurryAdNative(getApplication<Application>(), "Pre_Game")
        fan.setListener(object : FlurryAdNativeListener {
            override fun onFetched(adNative: FlurryAdNative) {
                flurryAdNative.value = adNative
            }

            override fun onError(adNative: FlurryAdNative?, adErrorType: FlurryAdErrorType?, errorCode: Int) {
                flurryAdNative.value = null
            }

            // The remaining callbacks are required by the listener interface and do nothing here.
            override fun onAppExit(adNative: FlurryAdNative?) {
            }

            override fun onClicked(adNative: FlurryAdNative?) {
            }

            override fun onCloseFullscreen(adNative: FlurryAdNative?) {
            }

            override fun onCollapsed(adNative: FlurryAdNative?) {
            }

            override fun onExpanded(adNative: FlurryAdNative?) {
            }

            override fun onImpressionLogged(adNative: FlurryAdNative?) {
            }

            override fun onShowFullscreen(adNative: FlurryAdNative?) {
            }
        })
        // The fetch result arrives through the listener above, not as a return value.
        fan.fetchAd()
    }

    fun getStartingPitchers(gameId : Int) : LiveData<BaseballGameStartingPitchers>{
        val data = MutableLiveData<BaseballGameStartingPitchers>()
        // Work runs in viewModelScope, so it is cancelled when the ViewModel is cleared; postValue
        // is needed because the coroutine is off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try{
                data.postValue(eventRepository.getStartingPitchers(gameId))
            }catch (ex : Exception){
                // Any exception posts null, so observers must handle a null pitchers value.
                data.postValue(null)
            }
        }
        return data
    }

    fun getInsideEdgeReasonsCounts(gameId : Int) : LiveData<List<Parameter>>{
        val data = MutableLiveData<List<Parameter>>()
        viewModelScope.launch(Dispatchers.IO) {
            try{
                val response = eventRepository.getInsideEdgeReasonsCounts(gameId)
                // Only a list of exactly two entries is published; a response with one or three
                // entries leaves the LiveData without a value, the same as an error.
                if(response.size == 2){
                    data.postValue(response)
                }
            }catch (ex : Exception){
                // On failure the value is left unset
            }
        }
        return data
    }
}
