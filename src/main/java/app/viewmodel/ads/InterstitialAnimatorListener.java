/*
 * Decides what happens when the welcome animation finishes. A ready interstitial is shown when
 * shouldShowAd is set; otherwise true is posted to the view model's ad-loaded LiveData.
 */
package app.viewmodel.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.applovin.mediation.ads.MaxInterstitialAd;

public final class InterstitialAnimatorListener extends AnimatorListenerAdapter {
    public final MaxInterstitialAd interstitialAd;
    public final Boolean shouldShowAd;
    public final WelcomeViewModel viewModel;

    public InterstitialAnimatorListener(Boolean shouldShowAd, MaxInterstitialAd interstitialAd, WelcomeViewModel viewModel) {
        this.shouldShowAd = shouldShowAd;
        this.interstitialAd = interstitialAd;
        this.viewModel = viewModel;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Any non-null shouldShowAd counts, Boolean.FALSE included. An ad that is not ready falls
        // back to posting to the LiveData.
        if (this.shouldShowAd != null && this.interstitialAd.isReady()) {
            this.interstitialAd.showAd();
        } else {
            this.viewModel.getAdLoadedLiveData().postValue(Boolean.TRUE);
        }
    }
}
