// Stand-in for Amazon APS (not served): builds the extras bundle for an ad slot; no bid is ever
// requested, and the stand-in Google Mobile Ads loads no ad with it.
package com.amazon.device.ads;

import android.os.Bundle;

public final class DTBAdUtil {

    private DTBAdUtil() {
    }

    public static Bundle createAdMobBannerRequestBundle(String slotUUID, int width, int height) {
        Bundle bundle = new Bundle();
        bundle.putString("slotUUID", slotUUID);
        bundle.putInt("width", width);
        bundle.putInt("height", height);
        return bundle;
    }
}
