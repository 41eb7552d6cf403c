// Stand-in for Google Mobile Ads (not served): the error reported for every ad request, since no ad
// is ever loaded.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
