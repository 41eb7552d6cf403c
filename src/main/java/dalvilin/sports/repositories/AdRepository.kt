package dalvilin.sports.repositories

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Loads Google native ads for the given ad unit and returns them as LiveData. Each call starts a
 * new loader.
 */
class AdRepository(private val application: Application) {
    private var adLoader: AdLoader? = null

    fun getGoogleNativeAd(adUnitId: String, count: Int = 5): LiveData<List<NativeAd>> {
        val data = MutableLiveData<List<NativeAd>>()
        val ads = ArrayList<NativeAd>()

        adLoader = AdLoader.Builder(application, adUnitId)
            .forNativeAd { ad: NativeAd ->
                // A native ad loaded successfully, check if the ad loader has finished loading
                // and if so, update the ad list.
                ads.add(ad)
                // The list is published once, after the last ad arrives and the loader reports it
                // is no longer loading. Ads that come in earlier are only collected.
                if (adLoader != null && !adLoader!!.isLoading) {
                    data.value = ads
                }
            }
            .withAdListener(object : AdListener() {
                // A null value means the load failed, so observers must handle null as well as a
                // list.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Signal the failure with an empty value.
                    data.value = null
                }
            })
            .build()


        // Load the ads.
        adLoader?.loadAds(AdRequest.Builder().build(), count)
        return data
    }
}
