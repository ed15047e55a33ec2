package app.viewmodel.ads;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.brivarix.common.UIResult;
import com.jalrator.inssaver.R;
import com.jalrator.inssaver.ad.ButtonClickMaxAdListenerImp;
import com.jalrator.inssaver.db.GalleryEntity;

import java.util.List;

import app.analytics.AnalyticsHolder;
import analytics.BaseNativeAdListener;
import platform.FallbackPlatformService;
import platform.PlatformService;
import primary.PrimaryPlatformService;
import secondary.SecondaryPlatformService;
import ui.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadViewModel extends BaseViewModel {
    public final PlatformService adProvider;
    public final MediatorLiveData<List<GalleryEntity>> galleryLiveData;
    /** The database list the gallery's mediator currently follows. */
    public LiveData<List<GalleryEntity>> gallerySource;
    public int loadCount;
    public long loadStartedAt;
    public final int platform;
    public final MutableLiveData<UIResult<List<String>>> downloadLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> pathLiveData = new MutableLiveData<>();
    /**
     * 11000 ms is 11 seconds.
     */
    public final long timeoutMillis = 11000;
    public final MutableLiveData<MaxNativeAdView> downloadNativeAdLiveData = new MutableLiveData<>();
    public MaxAd downloadNativeAd;
    public MaxInterstitialAd downloadAd;
    public MaxNativeAdLoader downloadNativeAdLoader;
    public final MutableLiveData<MaxNativeAdView> galleryNativeAdLiveData = new MutableLiveData<>();
    public MaxAd galleryNativeAd;
    public MaxNativeAdLoader galleryNativeAdLoader;
    public final MutableLiveData<MaxNativeAdView> downloadingNativeAdLiveData = new MutableLiveData<>();
    public MaxAd downloadingNativeAd;
    public MaxNativeAdLoader downloadingNativeAdLoader;
    public long lastAdLoadedAt;
    public long lastAdShownAt;

    public DownloadViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        // A missing "platform" entry counts as 1.
        Integer num = (Integer) savedStateHandle.get("platform");
        int intValue = num == null ? 1 : num.intValue();
        this.platform = intValue;
        // 1 selects the primary service, 2 the secondary, and any other value the fallback.
        this.adProvider = intValue != 1 ? intValue != 2 ? new FallbackPlatformService() : new SecondaryPlatformService() : new PrimaryPlatformService();
        this.galleryLiveData = new MediatorLiveData<>();
    }

    @Override
    public void onCleared() {
        // Each loader and the interstitial must be set, so loadAds must have run first. If one is
        // null, this throws after destroying the ones before it.
        MaxNativeAdLoader maxNativeAdLoader = this.downloadNativeAdLoader;
        if (maxNativeAdLoader != null) {
            maxNativeAdLoader.destroy();
            MaxNativeAdLoader maxNativeAdLoader2 = this.galleryNativeAdLoader;
            if (maxNativeAdLoader2 != null) {
                maxNativeAdLoader2.destroy();
                MaxNativeAdLoader maxNativeAdLoader3 = this.downloadingNativeAdLoader;
                if (maxNativeAdLoader3 != null) {
                    maxNativeAdLoader3.destroy();
                    MaxInterstitialAd maxInterstitialAd = this.downloadAd;
                    if (maxInterstitialAd != null) {
                        maxInterstitialAd.destroy();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadAd");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadingNativeAdLoader");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("galleryNativeAdLoader");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("downloadNativeAdLoader");
            throw null;
        }
    }

    /**
     * Each call builds fresh loaders and a fresh interstitial, replacing the fields; those of an
     * earlier call are destroyed first. Only the interstitial's loadAd is called here.
     */
    public final void loadAds(Activity activity) {
        if (this.downloadNativeAdLoader != null) {
            onCleared();
        }
        MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader(activity.getString(R.string.ad_unit_download_activity_native), activity);
        this.downloadNativeAdLoader = maxNativeAdLoader;
        maxNativeAdLoader.setNativeAdListener(new BaseNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
                Intrinsics.checkNotNullParameter(maxNativeAdView, "maxAdView");
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                AnalyticsHolder analyticsHolder = AnalyticsHolder.INSTANCE;
                AnalyticsHolder.trackAd(maxAd);
                // Keeps one ad per slot. The previous ad is destroyed through this slot's loader
                // before the new one is stored and its view posted.
                MaxAd maxAd2 = DownloadViewModel.this.downloadNativeAd;
                if (maxAd2 != null) {
                    MaxNativeAdLoader maxNativeAdLoader = DownloadViewModel.this.downloadNativeAdLoader;
                    if (maxNativeAdLoader != null) {
                        maxNativeAdLoader.destroy(maxAd2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadNativeAdLoader");
                        throw null;
                    }
                }
                DownloadViewModel.this.downloadNativeAd = maxAd;
                DownloadViewModel.this.downloadNativeAdLiveData.postValue(maxNativeAdView);
            }
        });
        MaxNativeAdLoader maxNativeAdLoader2 = new MaxNativeAdLoader(activity.getString(R.string.ad_unit_download_gallery_native), activity);
        this.galleryNativeAdLoader = maxNativeAdLoader2;
        maxNativeAdLoader2.setNativeAdListener(new BaseNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
                Intrinsics.checkNotNullParameter(maxNativeAdView, "maxAdView");
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                AnalyticsHolder analyticsHolder = AnalyticsHolder.INSTANCE;
                AnalyticsHolder.trackAd(maxAd);
                // Same one-ad-per-slot swap as the download slot.
                MaxAd maxAd2 = DownloadViewModel.this.galleryNativeAd;
                if (maxAd2 != null) {
                    MaxNativeAdLoader maxNativeAdLoader = DownloadViewModel.this.galleryNativeAdLoader;
                    if (maxNativeAdLoader != null) {
                        maxNativeAdLoader.destroy(maxAd2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("galleryNativeAdLoader");
                        throw null;
                    }
                }
                DownloadViewModel.this.galleryNativeAd = maxAd;
                DownloadViewModel.this.galleryNativeAdLiveData.postValue(maxNativeAdView);
            }
        });
        MaxNativeAdLoader maxNativeAdLoader3 = new MaxNativeAdLoader(activity.getString(R.string.ad_unit_downloading_native), activity);
        this.downloadingNativeAdLoader = maxNativeAdLoader3;
        maxNativeAdLoader3.setNativeAdListener(new BaseNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
                Intrinsics.checkNotNullParameter(maxNativeAdView, "maxAdView");
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                AnalyticsHolder analyticsHolder = AnalyticsHolder.INSTANCE;
                AnalyticsHolder.trackAd(maxAd);
                // Same one-ad-per-slot swap as the download slot.
                MaxAd maxAd2 = DownloadViewModel.this.downloadingNativeAd;
                if (maxAd2 != null) {
                    MaxNativeAdLoader maxNativeAdLoader = DownloadViewModel.this.downloadingNativeAdLoader;
                    if (maxNativeAdLoader != null) {
                        maxNativeAdLoader.destroy(maxAd2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadingNativeAdLoader");
                        throw null;
                    }
                }
                DownloadViewModel.this.downloadingNativeAd = maxAd;
                DownloadViewModel.this.downloadingNativeAdLiveData.postValue(maxNativeAdView);
            }
        });
        MaxInterstitialAd maxInterstitialAd2 = new MaxInterstitialAd(activity.getString(R.string.ad_unit_download_activity_result), activity);
        this.downloadAd = maxInterstitialAd2;
        maxInterstitialAd2.setListener(new ButtonClickMaxAdListenerImp(maxInterstitialAd2, androidx.lifecycle.ViewModelKt.getViewModelScope(this), null));
        MaxInterstitialAd maxInterstitialAd3 = this.downloadAd;
        if (maxInterstitialAd3 != null) {
            maxInterstitialAd3.loadAd();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("downloadAd");
            throw null;
        }
    }
}
