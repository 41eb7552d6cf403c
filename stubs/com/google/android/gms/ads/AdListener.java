// Stand-in for Google Mobile Ads (not served): the listener an AdLoader reports to; it only ever
// hears onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
