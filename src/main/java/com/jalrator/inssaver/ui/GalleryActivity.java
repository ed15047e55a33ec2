/*
 * Shows the gallery screen: a toolbar and a GalleryFragment placed in gallery_container, backed by
 * a DownloadViewModel scoped to this activity. initViews starts ad loading and adds the fragment
 * unless the fragment manager already holds one in the container. initData wires the toolbar's
 * navigation icon, and initObservers does nothing.
 */
package com.jalrator.inssaver.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.download.CloseOrPasteClickListener;
import com.jalrator.inssaver.R;

import ui.BaseActivity;
import app.ui.GalleryBinding;
import app.download.GalleryFragment;
import app.viewmodel.ads.DownloadViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryActivity extends BaseActivity<GalleryBinding, DownloadViewModel> {
    /**
     * Resolved from this activity's own ViewModelStore, so this screen gets a DownloadViewModel
     * separate from DownloadActivity's.
     */
    public final kotlin.Lazy viewModel;

    public GalleryActivity() {
        DefaultFactoryProvider defaultFactoryProvider = new DefaultFactoryProvider(this);
        ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(this);
        this.viewModel = new androidx.lifecycle.ViewModelLazy(Reflection.getOrCreateKotlinClass(DownloadViewModel.class), viewModelStoreProvider, defaultFactoryProvider);
    }

    @Override
    public void initData() {
        getBinding().toolbar.setNavigationOnClickListener(new CloseOrPasteClickListener(this));
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void initViews() {
        ((DownloadViewModel) this.viewModel.getValue()).loadAds(this);
        GalleryFragment galleryFragment = new GalleryFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // A recreated activity gets its fragment back from the fragment manager.
        if (supportFragmentManager.findFragmentById(R.id.gallery_container) != null) {
            return;
        }
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.gallery_container, galleryFragment, "GalleryFragment");
        // commit() schedules the addition; the fragment attaches when the manager next runs its
        // pending transactions, not during this call.
        transaction.commit();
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
