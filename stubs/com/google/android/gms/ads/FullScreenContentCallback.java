// Stand-in for Google Mobile Ads (not served): callbacks of a full-screen ad; since no interstitial
// ever loads, none of them is called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
