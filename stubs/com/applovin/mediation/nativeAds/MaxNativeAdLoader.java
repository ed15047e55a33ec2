// Stand-in for AppLovin MAX's native ad loader (unserved SDK): loads deliver nothing; a test calls nativeAdListener itself.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    public MaxNativeAdListener nativeAdListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.nativeAdListener = listener;
    }

    public void loadAd() {
    }

    public void destroy() {
        nativeAdListener = null;
    }

    /**
     * Empty here, whereas the SDK frees the given ad.
     */
    public void destroy(MaxAd ad) {
    }
}
