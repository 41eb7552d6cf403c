/*
 * Holds the trivia screen's state: it fetches random questions through a repository on the IO
 * dispatcher, keeps the count of loaded questions and owns the interstitial ad. The first ad is
 * requested at construction only when local storage does not report premium, and another is
 * requested after each dismissal. shouldShowAd turns the count, which the activity raises, into
 * the ad schedule.
 */
package dalvilin.sports.modules.trivia

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dalvilin.sports.R
import dalvilin.sports.storage.LocalStorage
import dalvilin.sportsdata.model.TriviaQuestion
import dalvilin.sportsdata.network.RestClient
import dalvilin.sportsdata.network.WebService
import dalvilin.sportslib.repositories.TriviaRepository

class ViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * With these values ads fall at counts 5, 25, 45 and so on. For 25, (25 - 5) % 20 is 0;
         * below 5 the remainder is negative and never 0.
         */
        private const val firstAdInterval = 5
        private const val nextAdInterval = 20
    }

    private val repository: TriviaRepository

    private val localStorage: LocalStorage

    /**
     * Raised by the activity, not here, once per loaded question.
     */
    var questionsCount = 0
    /**
     * Filled asynchronously by the load callback. It stays null for premium users, after a failed
     * load and until loading finishes.
     */
    var interstitialAd: InterstitialAd? = null

    init {
        val retrofit = RestClient.getRetrofit(application)
        val webService = retrofit.create(WebService::class.java)
        repository = TriviaRepository(webService)

        localStorage = LocalStorage.from(application)

        if (!localStorage.isPremium()) {
            requestInterstitialAd()
        }
    }

    // First ad after firstAdInterval questions, then one every nextAdInterval questions
    val shouldShowAd: Boolean
        get() = questionsCount == firstAdInterval || (questionsCount - firstAdInterval) % nextAdInterval == 0

    /**
     * Returns a new LiveData per call that gets one value: the question, or null if the repository
     * call throws. postValue is used because the work runs off the main thread.
     */
    fun getTriviaQuestion(): LiveData<TriviaQuestion?> {
        val livedata: MutableLiveData<TriviaQuestion?> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val triviaQuestion = repository.getRandomJeopardyTriviaQuestion()
                livedata.postValue(triviaQuestion)
            } catch (e: Exception) {
                livedata.postValue(null)
            }
        }
        return livedata
    }

    /**
     * The load runs asynchronously and its result reaches interstitialAd only through the
     * callback. A failure leaves it null, so displayInterstitialAd shows nothing.
     */
    fun requestInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        val adId = getApplication<Application>().getString(R.string.trivia_google_interstitial_ad_id)

        InterstitialAd.load(getApplication(), adId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                interstitialAd = null
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
            }
        })
    }
}
