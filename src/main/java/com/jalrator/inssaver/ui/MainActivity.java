/*
 * Runs the home screen. Four buttons share MainNavClickListener with modes 0 to 3, and a bottom
 * native ad comes through a NativeAdViewModel. initViews gives the view model a new MAX loader for
 * the main-bottom ad unit and attaches DownloadNativeAdListener. onResume loads an ad only when
 * the reload interval has passed since the last load began. initObservers passes the view model's
 * native-ad LiveData and the shared AnalyticsHolder ad state to MainActivityObserver.
 * openDownloadActivity starts DownloadActivity and then launches ShowInterAdCoroutine through the
 * view model.
 */
package com.jalrator.inssaver.ui;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.jalrator.inssaver.R;
import com.jalrator.inssaver.widget.NativeAdContainer;

import app.analytics.AnalyticsHolder;
import ui.BaseActivity;
import app.ui.MainBinding;
import app.download.MainActivityObserver;
import app.download.MainNavClickListener;
import app.download.ShowInterAdCoroutine;
import app.util.ActivityNavigator;
import app.viewmodel.ads.DownloadNativeAdListener;
import app.viewmodel.ads.NativeAdViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends BaseActivity<MainBinding, NativeAdViewModel> {
    /**
     * Lazily resolves a NativeAdViewModel from this activity's ViewModelStore. Because the view
     * model outlives activity recreation, initViews must deal with a loader left from the earlier
     * instance.
     */
    public final kotlin.Lazy viewModel;

    public MainActivity() {
        DefaultFactoryProvider defaultFactoryProvider = new DefaultFactoryProvider(this);
        ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(this);
        this.viewModel = new androidx.lifecycle.ViewModelLazy(Reflection.getOrCreateKotlinClass(NativeAdViewModel.class), viewModelStoreProvider, defaultFactoryProvider);
    }

    @Override
    public void initData() {
        // The second argument selects the button's action, 0 to 3; the activity is passed in so
        // the listener can act on it.
        getBinding().btnDownloadIns.setOnClickListener(new MainNavClickListener(this,0));
        getBinding().btnDownloadTwitter.setOnClickListener(new MainNavClickListener(this,1));
        getBinding().btnGallery.setOnClickListener(new MainNavClickListener(this,2));
        getBinding().btnHelp.setOnClickListener(new MainNavClickListener(this,3));
    }

    @Override
    public void initObservers() {
        // MainActivityObserver mode 0 handles native-ad updates from the view model, and mode 1
        // handles changes to the shared AnalyticsHolder ad state.
        getViewModel().nativeAdLiveData.observe(this, new MainActivityObserver(this,0));
        AnalyticsHolder.adState.observe(this, new MainActivityObserver(this,1));
    }

    @Override
    public void initViews() {
        NativeAdViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(this, "context");
        // A recreated activity's view model still holds the earlier loader, destroyed here first.
        if (viewModel.nativeAdLoader != null) {
            viewModel.onCleared();
        }
        viewModel.nativeAdLoader = new MaxNativeAdLoader(getString(R.string.ad_unit_main_bottom), this);
        MaxNativeAdLoader maxNativeAdLoader = viewModel.nativeAdLoader;
        // The assignment just above makes this branch unreachable. It mirrors the error Kotlin
        // raises when an unset lateinit property is read.
        if (maxNativeAdLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nativeAdLoader");
            throw null;
        }
        // The listener receives the view model, not the activity. No ad is requested here; loading
        // happens in onResume, which runs after creation.
        maxNativeAdLoader.setNativeAdListener(new DownloadNativeAdListener(viewModel));
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(this, "activity");
        NativeAdContainer adContainer = getBinding().adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContainer");
        // Applies AnalyticsHolder's shared ad state to this screen's container, as HelpActivity does.
        AnalyticsHolder.showAd(adContainer);
    }

    /**
     * index becomes DownloadActivity's starting page and platform picks its title, both passed as
     * intent extras. For example, (1, 2) opens the gallery page with the twitter_saver title.
     */
    public final void openDownloadActivity(final int index, final int platform) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("platform", platform);
        // The trailing int argument here is a Kotlin default-argument mask; ActivityNavigator
        // ignores it.
        ActivityNavigator.startActivity(this, DownloadActivity.class, bundle, false, null, 12);
        // Launched after the start request, with this activity passed to the coroutine.
        getViewModel().launch(new ShowInterAdCoroutine(this, null));
    }

    /**
     * After the first call, every call returns the same instance held in this activity's store.
     */
    public NativeAdViewModel getViewModel() {
        return (NativeAdViewModel) this.viewModel.getValue();
    }



    @Override
    public void onResume() {
        super.onResume();
        NativeAdViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        long currentTimeMillis = System.currentTimeMillis();
        // Example with adReloadIntervalMillis 60000: after a load at 100000, a resume at 130000 skips
        // loading and one at 170000 loads again.
        if (currentTimeMillis - viewModel.loadStartedAt >= viewModel.adReloadIntervalMillis) {
            // The time is stored before loadAd, so the interval counts from when a load began,
            // whether or not that load succeeds.
            viewModel.loadStartedAt = currentTimeMillis;
            MaxNativeAdLoader maxNativeAdLoader = viewModel.nativeAdLoader;
            if (maxNativeAdLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nativeAdLoader");
                throw null;
            }
            maxNativeAdLoader.loadAd();
        }
    }

    /**
     * Supplies the activity's default ViewModelProvider.Factory to ViewModelLazy and rejects a
     * null result.
     */
    public static final class DefaultFactoryProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public DefaultFactoryProvider(final ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    }

    /**
     * Supplies this activity's ViewModelStore to ViewModelLazy, which ties the view model's
     * lifetime to that store.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelStoreProvider(final ComponentActivity componentActivity) {
            super(0);
            this.activity = componentActivity;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = this.activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }
}
