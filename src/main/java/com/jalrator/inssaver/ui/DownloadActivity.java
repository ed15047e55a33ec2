/*
 * Hosts a pager whose page positions map to two bottom-navigation items, home and gallery, and
 * shares a DownloadViewModel that loads ads. initViews attaches the pager adapter, starts ad
 * loading and sets the title from the platform extra. initData wires the nav-bar listener, the
 * page callback and the toolbar icon. initObservers opens the page given by the index extra and
 * observes download state. The page callback keeps the nav bar in step with the pager, using
 * suppressPageChange to skip one selection and raising navigationSyncing before it changes the
 * selected item.
 */
package com.jalrator.inssaver.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationBarView;
import app.download.CloseOrPasteClickListener;
import com.jalrator.inssaver.R;

import ui.BaseActivity;
import app.ui.DownloadBinding;
import app.download.DownloadPagerAdapter;
import app.download.DownloadStateObserver;
import app.viewmodel.ads.DownloadViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadActivity extends BaseActivity<DownloadBinding, DownloadViewModel> {
    /**
     * Lazily resolves a DownloadViewModel from this activity's ViewModelStore; the default factory
     * creates it on the first getValue().
     */
    public final kotlin.Lazy viewModel;

    /**
     * Raised by the page callback just before it changes the selected nav item.
     */
    public boolean navigationSyncing;

    /**
     * When true, the next onPageSelected call only resets it to false and does nothing else, so
     * exactly one page change is skipped.
     */
    public boolean suppressPageChange;
    /**
     * Indexed by pager position: position 0 selects navigation_home and position 1 selects
     * navigation_gallery.
     */
    public final Integer[] tabIds;

    public DownloadActivity() {
        DefaultFactoryProvider defaultFactoryProvider = new DefaultFactoryProvider(this);
        ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(this);
        this.viewModel = new androidx.lifecycle.ViewModelLazy(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStoreProvider, defaultFactoryProvider);
        this.tabIds = new Integer[]{Integer.valueOf(R.id.navigation_home), Integer.valueOf(R.id.navigation_gallery)};
    }

    @Override
    public void initData() {
        // DownloadStateObserver with mode 0 serves as the nav-bar selection listener; the same
        // class with mode 1 observes download state in initObservers.
        getBinding().bottomNav.setOnItemSelectedListener(new DownloadStateObserver(this,0));
        getBinding().vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                if (!DownloadActivity.this.suppressPageChange) {
                    DownloadActivity.this.navigationSyncing = true;
                    // navigationSyncing is already true when setSelectedItemId runs, so any
                    // item-selected listener it triggers sees the flag set.
                    DownloadActivity.this.getBinding().bottomNav.setSelectedItemId(DownloadActivity.this.tabIds[position].intValue());

                    // Remember when the page last changed, at most once per interval.
                    DownloadViewModel downloadViewModel = DownloadActivity.this.getViewModel();
                    Objects.requireNonNull(downloadViewModel);
                    long currentTimeMillis = System.currentTimeMillis();
                    // Example with adReloadIntervalMillis 30000 and lastAdShownAt 10000: a change at 25000
                    // leaves the value unchanged, while a change at 40000 stores 40000.
                    if (currentTimeMillis - downloadViewModel.lastAdShownAt >= downloadViewModel.adReloadIntervalMillis) {
                        downloadViewModel.lastAdShownAt = currentTimeMillis;
                    }
                } else {
                    DownloadActivity.this.suppressPageChange = false;
                }
            }
        });
        getBinding().toolbar.setNavigationOnClickListener(new CloseOrPasteClickListener(this));


    }

    @Override
    public void initObservers() {
        // A missing extra opens page 0.
        int index = getIntent().getIntExtra("index", 0);
        // Passing false jumps without a scroll animation. If the index differs from the current
        // page and the page callback is already registered, this fires onPageSelected, which syncs
        // the nav bar.
        getBinding().vp.setCurrentItem(index, false);
        getViewModel().downloadLiveData.observe(this, new DownloadStateObserver(this,1));
    }

    @Override
    public void initViews() {
        int platform = getIntent().getIntExtra("platform", 1);
        DownloadPagerAdapter downloadPagerAdapter = new DownloadPagerAdapter(this);
        getBinding().vp.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        getBinding().vp.setAdapter(downloadPagerAdapter);
        // A limit of 2 keeps up to two pages on each side alive off screen, so switching tabs does
        // not rebuild them.
        getBinding().vp.setOffscreenPageLimit(2);
        getBinding().bottomNav.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_AUTO);
        // A null tint list shows the icons in their own colours instead of a state-based tint.
        getBinding().bottomNav.setItemIconTintList(null);
        getViewModel().loadAds(this);

        // Platform 1, which is also the default when the extra is absent, gives the ig_saver
        // title. Any other value, such as 2, gives twitter_saver.
        getBinding().toolbar.setTitle(getString(platform == 1 ? R.string.ig_saver : R.string.twitter_saver));

    }

    /**
     * After the first call, every call returns the same instance held in this activity's store.
     */
    public DownloadViewModel getViewModel() {
        return (DownloadViewModel) this.viewModel.getValue();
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
     * Supplies the activity's ViewModelStore to ViewModelLazy, so the view model lives as long as
     * that store.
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
