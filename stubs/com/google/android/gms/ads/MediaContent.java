// Stand-in for Google Mobile Ads (not served): the media of a native ad (none is ever loaded).
package com.google.android.gms.ads;

public interface MediaContent {
}
