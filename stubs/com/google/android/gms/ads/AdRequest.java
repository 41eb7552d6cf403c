// Stand-in for Google Mobile Ads (not served): an ad request that carries nothing; no ad is ever loaded.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder addCustomEventExtrasBundle(Class<?> adapterClass, Bundle customEventExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
