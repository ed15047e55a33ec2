package app.viewmodel.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.applovin.mediation.ads.MaxInterstitialAd;

public final class InterstitialAnimatorListener extends AnimatorListenerAdapter {
    public final MaxInterstitialAd $interstitialAd;
    public final Boolean $shouldShowAd;
    public final WelcomeViewModel this$0;

    public InterstitialAnimatorListener(Boolean bool, MaxInterstitialAd maxInterstitialAd, WelcomeViewModel welcomeViewModel) {
        this.$shouldShowAd = bool;
        this.$interstitialAd = maxInterstitialAd;
        this.this$0 = welcomeViewModel;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The ad is shown only when a flag was passed and the ad is ready. Otherwise TRUE is
        // posted to adLoadedLiveData.
        if (this.$shouldShowAd != null && this.$interstitialAd.isReady()) {
            this.$interstitialAd.showAd();
        } else {
            this.this$0.getAdLoadedLiveData().postValue(Boolean.TRUE);
        }
    }
}
