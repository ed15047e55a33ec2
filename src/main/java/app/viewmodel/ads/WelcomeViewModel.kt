/*
 * Drives the welcome screen's loading bar and interstitial ad. startLoad animates 0..60 over 8 s
 * while initAd starts the SDKs. initAd then calls loadAdAndAnimate, which waits up to 10 s for the
 * ad, ends the first animation and runs 61..100 in 1 s. progressLiveData carries the bar value,
 * and adLoadedLiveData is set to true by the ad listener's callback.
 */
package app.viewmodel.ads

import android.animation.ValueAnimator
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.applovin.mediation.ads.MaxInterstitialAd
import com.jalrator.inssaver.R
import com.jalrator.inssaver.ad.ButtonClickMaxAdListenerImp
import com.jalrator.inssaver.ui.WelcomeActivity
import kotlinx.coroutines.withTimeoutOrNull
import ui.BaseViewModel

class WelcomeViewModel(app: Application) : BaseViewModel(app) {
    val progressLiveData = MutableLiveData<Int>()
    val adLoadedLiveData = MutableLiveData<Boolean>()

    suspend fun loadAdAndAnimate(activity: WelcomeActivity, loadingAnimation: ValueAnimator) {
        val maxInterstitialAd =
            MaxInterstitialAd(activity.getString(R.string.ad_unit_welcome), activity)
        maxInterstitialAd.setListener(
            ButtonClickMaxAdListenerImp(
                maxInterstitialAd,
                viewModelScope,
                { adLoadedLiveData.value = true }
            )
        )

        // ready is true, or null after 10 s; it is handed to the animator listener together with
        // the ad.
        val ready = withTimeoutOrNull(10000L) {
            waitAdReady(maxInterstitialAd)
        }

        // Second half of the loading progress: 61..100
        val animator = ValueAnimator.ofInt(61, 100).apply {
            duration = 1000
            addUpdateListener { progressLiveData.value = it.animatedValue as Int }
            addListener(InterstitialAnimatorListener(ready, maxInterstitialAd, this@WelcomeViewModel))
        }
        // Ending the first animator jumps it to 60 and stops its updates, so the two animators
        // never write progress at the same time.
        loadingAnimation.end()
        animator.start()
    }

    // First half of the loading progress: 0..60 while the ad SDKs start (at most 8 s)
    suspend fun startLoad(activity: WelcomeActivity) {
        val animator = ValueAnimator.ofInt(0, 60).apply {
            duration = 8000
            addUpdateListener { progressLiveData.value = it.animatedValue as Int }
        }
        animator.start()
        // The first animator is passed along so that loadAdAndAnimate can end it early once the ad
        // wait is over.
        initAd(this, activity, animator)
    }

}
