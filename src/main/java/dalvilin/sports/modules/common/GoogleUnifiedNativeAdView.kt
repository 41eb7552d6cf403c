/*
 * Fills this layout's ad container with a NativeAdView bound to a given NativeAd. Each call reuses
 * the NativeAdView already in the container, or else inflates a new one. It then copies each text
 * asset into its view and registers those views and the media view. Finally it attaches the ad and
 * shows the container, so the same view can be called again with a new ad.
 */
package dalvilin.sports.modules.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import dalvilin.sports.R
import dalvilin.sports.databinding.IncludeGoogleUnifiedNativeAdBinding
import dalvilin.sports.databinding.LayoutGameDetailsAdBinding

class GoogleUnifiedNativeAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToParent set to true, the inflated layout becomes a child of this LinearLayout
     * during construction.
     */
    private val binding = LayoutGameDetailsAdBinding.inflate(LayoutInflater.from(context), this, true)

    fun displayGoogleNativeAd(nativeAd: NativeAd) {
        // A NativeAdView is reused only if it sits at index 0. If the container is empty or holds
        // some other view there, a new one is inflated but not yet attached.
        val adView = binding.googleAdContainer.getChildAt(0) as? NativeAdView
            ?: LayoutInflater.from(context).inflate(
                R.layout.include_google_unified_native_ad, binding.googleAdContainer, false
            ) as NativeAdView

        // Only a freshly inflated view has no parent. The container is emptied before that view is
        // added, and a reused view skips this step.
        if (adView.parent == null) {
            binding.googleAdContainer.removeAllViews()
            binding.googleAdContainer.addView(adView)
        }

        // Looks up the asset views inside adView by their ids, whether adView was reused or newly
        // inflated.
        val adBinding = IncludeGoogleUnifiedNativeAdBinding.bind(adView)

        adView.mediaView = adBinding.adMediaView

        // Assets the ad lacks come back null and leave their text empty, but the view is still
        // registered.
        adBinding.tvAdHeadline.text = nativeAd.headline
        adView.headlineView = adBinding.tvAdHeadline

        adBinding.tvAdBody.text = nativeAd.body
        adView.bodyView = adBinding.tvAdBody

        adBinding.tvAdvertiser.text = nativeAd.advertiser
        adView.advertiserView = adBinding.tvAdvertiser

        adBinding.tvAdPrice.text = nativeAd.price
        adView.priceView = adBinding.tvAdPrice

        adBinding.btnCallToAction.text = nativeAd.callToAction
        adView.callToActionView = adBinding.btnCallToAction

        // The ad is handed over once all its asset views are registered, so each one is tracked.
        adView.nativeAd = nativeAd

        // The container is shown only after the ad is attached, so this method never reveals it
        // with unbound views.
        binding.googleAdContainer.visibility = VISIBLE
    }
}
