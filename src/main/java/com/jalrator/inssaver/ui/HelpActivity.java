/*
 * Shows the help screen with one AppLovin MAX native ad. initViews creates a loader for the help
 * ad unit. Its listener reports each loaded ad to AnalyticsHolder, places the ad view in
 * adContainer and keeps the ad so onDestroy can release it along with the loader.
 * AnalyticsHolder.showAd is applied to the container immediately and again whenever adState
 * changes.
 */
package com.jalrator.inssaver.ui;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import app.download.CloseOrPasteClickListener;
import com.jalrator.inssaver.R;
import com.jalrator.inssaver.widget.NativeAdContainer;

import app.analytics.AnalyticsHolder;
import analytics.BaseNativeAdListener;
import ui.BaseActivity;
import base.EmptyViewModel;
import app.ui.HelpBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HelpActivity extends BaseActivity<HelpBinding, EmptyViewModel> {
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;

    @Override
    public void initData() {
        getBinding().toolbar.setNavigationOnClickListener(new CloseOrPasteClickListener(this));
    }

    @Override
    public void initViews() {
        // A new loader is created each time initViews runs and destroyed with the activity; its ad
        // unit ID comes from resources.
        MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader(getString(R.string.ad_unit_help_native), this);
        this.nativeAdLoader = maxNativeAdLoader;

        maxNativeAdLoader.setNativeAdListener(new BaseNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView maxAdView, MaxAd maxAd) {
                Intrinsics.checkNotNullParameter(maxAdView, "maxAdView");
                Intrinsics.checkNotNullParameter(maxAd, "maxAd");
                AnalyticsHolder.trackAd(maxAd);
                // Clearing first leaves only the newest ad view in the container when a later load
                // succeeds.
                HelpActivity.this.getBinding().adContainer.removeAllViews();
                HelpActivity.this.getBinding().adContainer.addView(maxAdView);
                // Kept so onDestroy can release this ad; a later load overwrites it with the newer
                // ad.
                HelpActivity.this.nativeAd = maxAd;
            }
        });
        maxNativeAdLoader.loadAd();

        NativeAdContainer adContainer = getBinding().adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContainer");
        AnalyticsHolder.showAd(adContainer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // nativeAd stays null if no ad ever loaded, and in that case only the loader itself is
        // destroyed.
        if (this.nativeAd != null) {
            this.nativeAdLoader.destroy(this.nativeAd);
        }
        this.nativeAdLoader.destroy();
    }

    @Override
    public void initObservers() {
        // The observed value is ignored; every change applies the shared ad state to the container
        // again.
        AnalyticsHolder.adState.observe(this, v -> AnalyticsHolder.showAd(getBinding().adContainer));
    }
}
