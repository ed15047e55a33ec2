// Stand-in for AdMob's UnifiedNativeAd: the assets of a loaded native ad.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    /**
     * Images and icon are plain objects here, not AdMob's image type.
     */
    public abstract List<Object> getImages();

    public abstract String getBody();

    public abstract Object getIcon();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract Double getStarRating();

    public abstract String getStore();

    public abstract String getPrice();

    public abstract Object zza();

    public abstract VideoController getVideoController();
}
