/*
 * Starts the loading work at most once, and hands the view model's progress and ad-loaded LiveData
 * to two WelcomeObserver instances that differ only by the index passed with them.
 */
package com.jalrator.inssaver.ui

import androidx.lifecycle.ViewModelProvider
import app.download.WelcomeObserver
import app.ui.WelcomeBinding
import app.viewmodel.ads.WelcomeViewModel
import ui.BaseActivity

/**
 * Splash screen: shows the loading progress while the view model starts the ad SDKs and waits for
 * the welcome ad, then WelcomeObserver moves on to MainActivity.
 */
class WelcomeActivity : BaseActivity<WelcomeBinding, WelcomeViewModel>() {

    /**
     * Lazy, so the view model is fetched from the activity's ViewModelProvider on first use, after
     * the activity is attached.
     */
    val viewModel: WelcomeViewModel by lazy { ViewModelProvider(this).get(WelcomeViewModel::class.java) }

    override fun initViews() {
        // Started once per view model: a recreated activity neither restarts nor repeats it.
        if (viewModel.progressLiveData.value == null) {
            viewModel.launch { viewModel.startLoad(this@WelcomeActivity) }
        }
    }

    override fun initData() {
    }

    override fun initObservers() {
        // Both observers are bound to this activity's lifecycle, so they stop receiving values
        // once it is destroyed.
        viewModel.progressLiveData.observe(this, WelcomeObserver(this, 0))
        viewModel.adLoadedLiveData.observe(this, WelcomeObserver(this, 1))
    }
}
