/*
 * Loads one native ad for the preview screen straight into a caller's FrameLayout. loadAd first
 * calls onCleared to release the earlier loader and ad, then builds a new loader. The new loader's
 * listener replaces the frame's contents with the ad view and records the ad, so onCleared can
 * later destroy that ad and then its loader.
 */
package app.viewmodel.ads;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.jalrator.inssaver.R;

import analytics.BaseNativeAdListener;
import ui.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewViewModel extends BaseViewModel {
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    public PreviewViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
    }

    @Override
    public void onCleared() {
        // Destroys the last loader and the ad it delivered.
        if (this.nativeAdLoader != null) {
            // The ad is released before its loader and the field is nulled, so the next call finds
            // no ad to destroy again.
            if (this.nativeAd != null) {
                this.nativeAdLoader.destroy(this.nativeAd);
                this.nativeAd = null;
            }
            this.nativeAdLoader.destroy();
        }
    }

    /**
     * Each call destroys the loader and ad of the one before, makes a new loader and replaces
     * nativeAdLoader. The loaded view is shown in frameLayout.
     */
    public final void loadAd(Activity activity, FrameLayout frameLayout) {
        // On the first call both fields are null, so this does nothing.
        onCleared();
        MaxNativeAdLoader loader = new MaxNativeAdLoader(activity.getString(R.string.ad_unit_preview_native), activity);
        this.nativeAdLoader = loader;
        loader.setNativeAdListener(new BaseNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
                Intrinsics.checkNotNullParameter(maxNativeAdView, "maxAdView");
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                super.onNativeAdLoaded(maxNativeAdView, maxAd);
                // Removing the frame's views first keeps only the newest ad view in it.
                frameLayout.removeAllViews();
                frameLayout.addView(maxNativeAdView);
                // Recorded so the next onCleared, whether called directly or from loadAd, destroys
                // this ad through its loader.
                PreviewViewModel.this.nativeAd = maxAd;
            }
        });
        loader.loadAd();
    }
}
