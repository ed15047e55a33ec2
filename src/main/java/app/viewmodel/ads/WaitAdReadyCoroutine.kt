/*
 * Loads an interstitial and polls it every 500 ms until it is ready; it only ever returns true, so
 * callers must bound it with a timeout.
 */
package app.viewmodel.ads

import com.applovin.mediation.ads.MaxInterstitialAd
import kotlinx.coroutines.delay

suspend fun waitAdReady(maxInterstitialAd: MaxInterstitialAd): Boolean {
    maxInterstitialAd.loadAd()
    while (!maxInterstitialAd.isReady) {
        delay(500)
    }
    return true
}
