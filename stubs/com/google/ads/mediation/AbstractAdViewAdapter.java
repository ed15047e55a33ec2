// Stand-in for AdMob's AbstractAdViewAdapter (play-services-ads is not served); holds the loaded interstitial.
package com.google.ads.mediation;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AbstractAdViewAdapter {
    public InterstitialAd mInterstitialAd;
}
