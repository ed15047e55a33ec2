/*
 * Ties one interstitial ad to a follow-up action: whether the ad closes or fails to show, the
 * action runs first and a fresh ad is then requested so the next show has one ready.
 */
package com.jalrator.inssaver.ad

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Interstitial listener: once the ad is closed (or cannot be shown) it runs callback and loads the
 * next ad; a failed load is retried after 3 s.
 */
class ButtonClickMaxAdListenerImp(
    private val interstitialAd: MaxInterstitialAd,
    private val scope: CoroutineScope,
    private val callback: (() -> Unit)? = null
) : MaxAdListenerImp() {
    override fun onAdHidden(ad: MaxAd) {
        callback?.invoke()
        interstitialAd.loadAd()
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        callback?.invoke()
        interstitialAd.loadAd()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // The retry runs in scope, so cancelling scope also drops a pending reload; each failed
        // load schedules another retry.
        scope.launch {
            delay(3000)
            interstitialAd.loadAd()
        }
    }
}
