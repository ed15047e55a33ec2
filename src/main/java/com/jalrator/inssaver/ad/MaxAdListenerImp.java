/*
 * Serves as a base for AppLovin MAX ad listeners. All six MaxAdListener callbacks have empty
 * bodies, so an instance that overrides none of them ignores every load, display, hide, click and
 * failure event.
 */
package com.jalrator.inssaver.ad;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.brivarix.common.INoProguard;

// No-op listener; subclasses override only the callbacks they need.
public class MaxAdListenerImp implements MaxAdListener, INoProguard {
    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
