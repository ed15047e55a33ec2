/*
 * Drives the download screen. The constructor reads the platform number from saved state and picks
 * one downloader for the view model's whole life, while result, progress, path and gallery data
 * reach the UI through LiveData. loadAds creates three native ad loaders and one interstitial for
 * the given activity, and each native listener reports its ad, destroys the ad it replaces and
 * posts the new view to its own LiveData. onCleared tears down the three loaders and the
 * interstitial, so loadAds must have run before it or it throws.
 */
package app.viewmodel.ads;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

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
    /**
     * Fixed in the constructor by platform; it is not replaced when loadAds or onCleared run.
     */
    public final PlatformService downloader;
    /**
     * Created empty, and the constructor adds no source to it, so it emits nothing until a source
     * is added or a value is set.
     */
    public final MediatorLiveData<List<GalleryEntity>> galleryLiveData;
    /** The database list the gallery's mediator currently follows. */
    public LiveData<List<GalleryEntity>> gallerySource;
    public int loadCount;
    public long loadStartedAt;
    /**
     * Set to 1 when saved state has no platform entry. 1 selects PrimaryPlatformService, 2 selects
     * SecondaryPlatformService and any other value selects FallbackPlatformService.
     */
    public final int platform;
    /**
     * DownloadErrorHandler posts failures here as an error result with code 999 and the exception
     * message.
     */
    public final MutableLiveData<UIResult<List<String>>> downloadLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> pathLiveData = new MutableLiveData<>();
    /**
     * 11000 ms, that is 11 seconds.
     */
    public final long adReloadIntervalMillis = 11000;
    /**
     * Each of the three native slots (download, gallery, downloading) has a LiveData for the view,
     * the ad it currently holds and its loader. Only that loader's listener writes the ad and
     * posts the view.
     */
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
        // For example, a saved value of 2 gives platform 2 and a SecondaryPlatformService, no
        // saved value gives 1 and a PrimaryPlatformService, and 3 gives a FallbackPlatformService.
        Integer savedPlatform = savedStateHandle.get("platform");
        int platform = savedPlatform == null ? 1 : savedPlatform.intValue();
        this.platform = platform;
        this.downloader = platform != 1 ? platform != 2 ? new FallbackPlatformService() : new SecondaryPlatformService() : new PrimaryPlatformService();
        this.galleryLiveData = new MediatorLiveData<>();
    }

    @Override
    public void onCleared() {
        // Destroys the download, gallery and downloading loaders, then the interstitial, in that
        // order. Each field is checked just before it is destroyed, so a null field throws
        // UninitializedPropertyAccessException and stops the teardown, leaving the later ones
        // untouched. Before the first loadAds call, the very first check throws.
        MaxNativeAdLoader downloadLoader = this.downloadNativeAdLoader;
        if (downloadLoader != null) {
            downloadLoader.destroy();
            MaxNativeAdLoader galleryLoader = this.galleryNativeAdLoader;
            if (galleryLoader != null) {
                galleryLoader.destroy();
                MaxNativeAdLoader downloadingLoader = this.downloadingNativeAdLoader;
                if (downloadingLoader != null) {
                    downloadingLoader.destroy();
                    MaxInterstitialAd interstitialAd = this.downloadAd;
                    if (interstitialAd != null) {
                        interstitialAd.destroy();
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
        // A non-null download loader means an earlier call ran, so its loaders and interstitial
        // are destroyed before the fields below are overwritten. On the first call nothing is
        // destroyed.
        if (this.downloadNativeAdLoader != null) {
            onCleared();
        }
        // The ad unit id comes from a string resource, and the loader is bound to the activity
        // passed in.
        MaxNativeAdLoader downloadLoader = new MaxNativeAdLoader(activity.getString(R.string.ad_unit_download_activity_native), activity);
        this.downloadNativeAdLoader = downloadLoader;
        downloadLoader.setNativeAdListener(new BaseNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
                Intrinsics.checkNotNullParameter(maxNativeAdView, "maxAdView");
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                AnalyticsHolder.trackAd(maxAd);
                // The slot's held ad is destroyed through the slot's loader before it is replaced,
                // so each slot keeps one ad at a time. A held ad with no loader throws, and the
                // new ad is then dropped.
                MaxAd previousAd = DownloadViewModel.this.downloadNativeAd;
                if (previousAd != null) {
                    MaxNativeAdLoader loader = DownloadViewModel.this.downloadNativeAdLoader;
                    if (loader != null) {
                        loader.destroy(previousAd);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadNativeAdLoader");
                        throw null;
                    }
                }
                DownloadViewModel.this.downloadNativeAd = maxAd;
                // postValue hands the view to observers on the main thread, so this callback may
                // run on any thread.
                DownloadViewModel.this.downloadNativeAdLiveData.postValue(maxNativeAdView);
            }
        });
        // Follows the same pattern as the download slot, with the gallery ad unit, fields and
        // LiveData.
        MaxNativeAdLoader galleryLoader = new MaxNativeAdLoader(activity.getString(R.string.ad_unit_download_gallery_native), activity);
        this.galleryNativeAdLoader = galleryLoader;
        galleryLoader.setNativeAdListener(new BaseNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
                Intrinsics.checkNotNullParameter(maxNativeAdView, "maxAdView");
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                AnalyticsHolder.trackAd(maxAd);
                MaxAd previousAd = DownloadViewModel.this.galleryNativeAd;
                if (previousAd != null) {
                    MaxNativeAdLoader loader = DownloadViewModel.this.galleryNativeAdLoader;
                    if (loader != null) {
                        loader.destroy(previousAd);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("galleryNativeAdLoader");
                        throw null;
                    }
                }
                DownloadViewModel.this.galleryNativeAd = maxAd;
                DownloadViewModel.this.galleryNativeAdLiveData.postValue(maxNativeAdView);
            }
        });
        // Follows the same pattern again for the downloading slot.
        MaxNativeAdLoader downloadingLoader = new MaxNativeAdLoader(activity.getString(R.string.ad_unit_downloading_native), activity);
        this.downloadingNativeAdLoader = downloadingLoader;
        downloadingLoader.setNativeAdListener(new BaseNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
                Intrinsics.checkNotNullParameter(maxNativeAdView, "maxAdView");
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                AnalyticsHolder.trackAd(maxAd);
                MaxAd previousAd = DownloadViewModel.this.downloadingNativeAd;
                if (previousAd != null) {
                    MaxNativeAdLoader loader = DownloadViewModel.this.downloadingNativeAdLoader;
                    if (loader != null) {
                        loader.destroy(previousAd);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadingNativeAdLoader");
                        throw null;
                    }
                }
                DownloadViewModel.this.downloadingNativeAd = maxAd;
                DownloadViewModel.this.downloadingNativeAdLiveData.postValue(maxNativeAdView);
            }
        });
        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(activity.getString(R.string.ad_unit_download_activity_result), activity);
        this.downloadAd = interstitialAd;
        // The listener receives the interstitial and the view model's scope, which is cancelled
        // when the view model is cleared.
        interstitialAd.setListener(new ButtonClickMaxAdListenerImp(interstitialAd, ViewModelKt.getViewModelScope(this), null));
        interstitialAd.loadAd();
    }
}
