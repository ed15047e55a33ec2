/*
 * Holds one native ad slot: a loader, the ad it last delivered and a LiveData carrying that ad's
 * view, which DownloadNativeAdListener fills. When the view model is cleared, the held ad is
 * destroyed first and then the loader.
 */
package app.viewmodel.ads;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import ui.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdViewModel extends BaseViewModel {
    /**
     * 11000 ms, that is 11 seconds.
     */
    public final int adReloadIntervalMillis = 11000;
    public final MutableLiveData<MaxNativeAdView> nativeAdLiveData = new MutableLiveData<>();
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public long loadStartedAt;

    public NativeAdViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
    }

    @Override
    public void onCleared() {
        // The ad is destroyed through its loader, so this must come before the loader itself is
        // destroyed.
        MaxAd ad = this.nativeAd;
        if (ad != null) {
            MaxNativeAdLoader adLoader = this.nativeAdLoader;
            if (adLoader != null) {
                adLoader.destroy(ad);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("nativeAdLoader");
                throw null;
            }
        }
        // Runs even when no ad is held. If the loader was never set, this throws
        // UninitializedPropertyAccessException.
        MaxNativeAdLoader loader = this.nativeAdLoader;
        if (loader != null) {
            loader.destroy();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("nativeAdLoader");
            throw null;
        }
    }
}
