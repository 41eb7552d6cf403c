/*
 * Hosts one ad slot on a game details screen. The slot is filled either with a native ad the
 * caller has already loaded or with a banner this view requests itself. Both paths clear the
 * container first, so whichever call comes last decides what it shows.
 */
package dalvilin.sports.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.amazon.admob_adapter.APSAdMobCustomBannerEvent
import com.amazon.device.ads.DTBAdUtil
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import dalvilin.sports.R
import dalvilin.sports.databinding.IncludeGoogleUnifiedNativeAdBinding
import dalvilin.sports.databinding.LayoutGameDetailsAdBinding
import dalvilin.sportslib.utils.UIUtils

class GameDetailsAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with attachToRoot true makes the layout's views children of this LinearLayout.
     */
    private val binding = LayoutGameDetailsAdBinding.inflate(LayoutInflater.from(context), this, true)

    fun displayGoogleNativeAd(nativeAd: NativeAd) {
        // The container is passed as parent so its layout params apply, while attachToRoot false
        // leaves the adding to the lines below.
        val nativeAdView = LayoutInflater.from(context).inflate(R.layout.include_google_unified_native_ad, binding.googleAdContainer, false) as NativeAdView

        binding.googleAdContainer.removeAllViews()
        binding.googleAdContainer.addView(nativeAdView)

        val adBinding = IncludeGoogleUnifiedNativeAdBinding.bind(nativeAdView)

        // Each asset view is both filled and registered on the NativeAdView, so the SDK knows
        // which view shows which asset.
        nativeAdView.mediaView = adBinding.adMediaView

        adBinding.tvAdHeadline.text = nativeAd.headline
        nativeAdView.headlineView = adBinding.tvAdHeadline

        adBinding.tvAdBody.text = nativeAd.body
        nativeAdView.bodyView = adBinding.tvAdBody

        adBinding.tvAdvertiser.text = nativeAd.advertiser
        nativeAdView.advertiserView = adBinding.tvAdvertiser

        adBinding.tvAdPrice.text = nativeAd.price
        nativeAdView.priceView = adBinding.tvAdPrice

        adBinding.btnCallToAction.text = nativeAd.callToAction
        nativeAdView.callToActionView = adBinding.btnCallToAction

        // The ad is handed over once all its asset views are registered, so each one is tracked.
        nativeAdView.setNativeAd(nativeAd)

        // Only the native path expands the container; requestGoogleAd leaves its visibility
        // unchanged.
        UIUtils.expand(binding.googleAdContainer)
    }

    fun requestGoogleAd() {
        val adView = AdView(context)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = context.getString(R.string.game_details_google_banner_ad_id)

        binding.googleAdContainer.removeAllViews()
        binding.googleAdContainer.addView(adView)

        val adSlot = context.getString(R.string.game_details_amazon_banner_ad_id)
        // The 320 by 50 size matches AdSize.BANNER, so the APS bid request and the banner slot ask
        // for the same size.
        val adRequestBundle = DTBAdUtil.createAdMobBannerRequestBundle(adSlot, 320, 50)

        // The bundle rides on the request as extras for the APS custom banner event class, so that
        // adapter receives the slot when the banner loads.
        val adRequest = AdRequest.Builder()
                .addCustomEventExtrasBundle(APSAdMobCustomBannerEvent::class.java, adRequestBundle)
                .build()

        adView.loadAd(adRequest)
    }
}
