// Stand-in for Amazon APS's AdMob adapter (not served): only names the adapter class that an ad
// request's extras are for; it serves no ad.
package com.amazon.admob_adapter;

public class APSAdMobCustomBannerEvent {
}
