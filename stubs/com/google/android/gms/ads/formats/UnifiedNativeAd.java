// Stand-in for Google Mobile Ads (not served): the older native ad format. The stand-in AdLoader
// never loads one.
package com.google.android.gms.ads.formats;

/**
 * No getters here, unlike the SDK.
 */
public abstract class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
