package app.viewmodel.ads;

import android.app.Application;

import androidx.lifecycle.u_2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import ui.BaseViewModel;

public final class NativeAdViewModel extends BaseViewModel {
    /**
     * 11000 ms is 11 seconds.
     */
    public final int timeoutMillis = 11000;
    public final u_2<MaxNativeAdView> nativeAdLiveData = new u_2<>();
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public long loadStartedAt;

    public NativeAdViewModel(Application application) {
        super(application);
        l5.e_2.f(application, "app");
    }

    /**
     * The held ad is destroyed before its loader. nativeAdLoader must be set even if no ad ever
     * arrived, or this throws.
     */
    @Override
    public void onCleared() {
        MaxAd maxAd = this.nativeAd;
        if (maxAd != null) {
            MaxNativeAdLoader maxNativeAdLoader = this.nativeAdLoader;
            if (maxNativeAdLoader != null) {
                maxNativeAdLoader.destroy(maxAd);
            } else {
                l5.e_2.n("nativeAdLoader");
                throw null;
            }
        }
        MaxNativeAdLoader maxNativeAdLoader2 = this.nativeAdLoader;
        if (maxNativeAdLoader2 != null) {
            maxNativeAdLoader2.destroy();
        } else {
            l5.e_2.n("nativeAdLoader");
            throw null;
        }
    }
}
