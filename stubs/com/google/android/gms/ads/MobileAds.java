// Stand-in for Google Mobile Ads' entry point (unserved SDK): takes the request configuration; no ads are requested.
package com.google.android.gms.ads;

public class MobileAds {
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
