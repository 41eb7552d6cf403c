/*
 * Renders a Google native ad inside a list row. Each bind inflates a new NativeAdView from the
 * unified native ad layout, fills it with the ad's assets, and swaps it into the row's ad
 * container. The container is cleared first, so a recycled holder never keeps the view of a
 * previous ad alongside the new one.
 */
package dalvilin.sports.adapter

import android.view.View

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import dalvilin.sports.R
import dalvilin.sports.databinding.IncludeGoogleUnifiedNativeAdBinding
import dalvilin.sports.databinding.ListItemNewsAdBinding
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter

internal class AdViewHolder constructor(itemView: View) : BaseHeaderFooterAdapter.ViewHolder(itemView) {
  private val binding: ListItemNewsAdBinding = ListItemNewsAdBinding.bind(itemView)

  fun bind(nativeAd: NativeAd) {
    // Passing null as root leaves the view without a parent; it is attached only when added to the
    // container in bind.
    val adView = View.inflate(itemView.context, R.layout.include_google_unified_native_ad, null) as NativeAdView
    inflateNativeAd(nativeAd, adView)
    binding.layoutAdContainer.removeAllViews()
    binding.layoutAdContainer.addView(adView)
  }

  private fun inflateNativeAd(nativeAd: NativeAd, adView: NativeAdView) {
    val nativeAdBinding = IncludeGoogleUnifiedNativeAdBinding.bind(adView)

    // Set the media view.
    nativeAd.mediaContent?.let { nativeAdBinding.adMediaView.setMediaContent(it) }
    // Each asset is written to its view, and that view is then registered on the NativeAdView.
    // setNativeAd is called only after every view has been assigned.
    adView.mediaView = nativeAdBinding.adMediaView

    // Set other ad assets.
    nativeAdBinding.tvAdHeadline.text = nativeAd.headline
    adView.headlineView = nativeAdBinding.tvAdHeadline

    nativeAdBinding.tvAdBody.text = nativeAd.body
    adView.bodyView = nativeAdBinding.tvAdBody

    nativeAdBinding.tvAdvertiser.text = nativeAd.advertiser
    adView.advertiserView = nativeAdBinding.tvAdvertiser

    nativeAdBinding.tvAdPrice.text = nativeAd.price
    adView.priceView = nativeAdBinding.tvAdPrice

    nativeAdBinding.btnCallToAction.text = nativeAd.callToAction
    adView.callToActionView = nativeAdBinding.btnCallToAction

    // This method tells the Google Mobile Ads SDK that you have finished populating your native ad view with this native ad.
    adView.setNativeAd(nativeAd)
  }

}
