/*
 * Receives native ads for a NativeAdViewModel. Each delivered ad is reported to analytics, and the
 * ad the view model held before is destroyed through its loader. The new ad is then stored and its
 * view posted so observers can display it.
 */
package app.viewmodel.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.analytics.AnalyticsHolder;
import analytics.BaseNativeAdListener;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadNativeAdListener extends BaseNativeAdListener {
    public final NativeAdViewModel viewModel;

    public DownloadNativeAdListener(NativeAdViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxNativeAdView, "maxAdView");
        Intrinsics.checkNotNullParameter(maxAd, "maxAd");
        AnalyticsHolder.trackAd(maxAd);
        MaxAd previousAd = this.viewModel.nativeAd;
        // An earlier ad is released through the loader before it is replaced. If an ad is held but
        // the loader is unset, this throws, and the new ad is neither stored nor posted.
        if (previousAd != null) {
            MaxNativeAdLoader loader = this.viewModel.nativeAdLoader;
            if (loader != null) {
                loader.destroy(previousAd);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("nativeAdLoader");
                throw null;
            }
        }
        this.viewModel.nativeAd = maxAd;
        this.viewModel.nativeAdLiveData.postValue(maxNativeAdView);
    }
}
