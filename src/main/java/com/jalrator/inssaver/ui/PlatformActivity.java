/*
 * Chooser screen with two buttons: each gets a PlatformClickListener tagged 0 or 1, and
 * openPlatform starts DownloadActivity with the chosen platform in its extras.
 */
package com.jalrator.inssaver.ui;

import android.os.Bundle;

import app.download.PlatformClickListener;
import app.ui.PlatformBinding;
import app.util.ActivityNavigator;
import base.EmptyViewModel;
import ui.BaseActivity;

/**
 * Platform chooser: Instagram or Twitter opens the download page for that platform.
 */
public final class PlatformActivity extends BaseActivity<PlatformBinding, EmptyViewModel> {
    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        getBinding().btnInstagram.setOnClickListener(new PlatformClickListener(this, 0));
        getBinding().btnTwitter.setOnClickListener(new PlatformClickListener(this, 1));
    }

    @Override
    public void initObservers() {
    }

    /**
     * Opens DownloadActivity on its first page for platform (1 Instagram, 2 Twitter).
     */
    public final void openPlatform(int platform) {
        Bundle bundle = new Bundle();
        // index 0 selects the first page, and platform is passed through as given.
        bundle.putInt("index", 0);
        bundle.putInt("platform", platform);
        // finish is false, so this screen stays on the back stack; null options give a default
        // start, and the trailing 0 is the mask that is not read.
        ActivityNavigator.startActivity(this, DownloadActivity.class, bundle, false, null, 0);
    }
}
