// Stand-in for Google Mobile Ads (not served): loads no ad; each request reports
// onAdFailedToLoad(LoadAdError) to the AdListener the app passed, on the main thread, as the real
// SDK does, so the app's no-ad path runs. The native-ad listeners are never called.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {

    private static final int ERROR_CODE_NO_FILL = 3;

    private final AdListener adListener;
    private boolean loading;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest adRequest) {
        reportNoFill();
    }

    public void loadAds(AdRequest adRequest, int maxNumberOfAds) {
        reportNoFill();
    }

    private void reportNoFill() {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL,
                        "No ad: Google Mobile Ads is a stand-in here", "com.google.android.gms.ads"));
            }
        });
    }

    public static class Builder {

        private AdListener adListener;

        /**
         * Ignores both arguments, unlike the real Builder, which binds the loader to this context
         * and ad unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        /**
         * Drops the listener, unlike the real Builder, which registers it to receive each loaded
         * native ad.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withNativeAdOptions(com.google.android.gms.ads.formats.NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
