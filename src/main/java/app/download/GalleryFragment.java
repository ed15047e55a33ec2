/*
 * Shows the saved gallery as a three-column grid with an empty-state view and a native ad slot.
 * Its DownloadViewModel lives in the host activity's store, so its state is shared with the
 * activity and its other fragments. observeData feeds the Room gallery query into the view model's
 * galleryLiveData mediator, and setupRecyclerView observes that mediator to fill the adapter. The
 * adapter lives as long as the fragment, while the observers end with each view.
 */
package app.download;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.analytics.AnalyticsHolder;
import androidx.activity.result.contract.ActivityResultContracts;
import app.database.room.TaggedCallback;
import app.gallery.GalleryListObserver;
import app.viewmodel.ads.DownloadViewModel;
import databinding.GalleryFragmentBinding;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.jalrator.inssaver.R;
import com.jalrator.inssaver.db.GalleryDatabase;
import com.jalrator.inssaver.widget.NativeAdContainer;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import ui.BaseFragment;
import ui.GridSpacingDecoration;

import java.util.Objects;

public final class GalleryFragment extends BaseFragment {
    /**
     * Resolved on the first getValue through the activity's store and default factory below, so
     * reading it while the fragment is not attached to an activity fails.
     */
    public final Lazy<DownloadViewModel> viewModel =
            FragmentViewModelLazyKt.createViewModelLazy(
                    this,
                    Reflection.getOrCreateKotlinClass(DownloadViewModel.class),
                    new ActivityViewModelStoreProvider(this),
                    new ActivityViewModelFactoryProvider(this));

    /**
     * Built once in the constructor, so it and its empty layout survive view recreation;
     * setupRecyclerView then reuses the existing empty layout instead of building a new one.
     */
    public final GalleryAdapter adapter;

    @NotNull
    @Override
    public ViewBinding createViewBinding(@NotNull LayoutInflater inflater) {
        GalleryFragmentBinding binding = GalleryFragmentBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        return binding;
    }

    @Override
    public void observeData() {
        DownloadViewModel viewModel = this.getViewModel();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Objects.requireNonNull(viewModel);
        // The database list reaches the screen through the view model's mediator. MediatorLiveData
        // throws IllegalArgumentException if the same source is added again with a different
        // observer. The source of an earlier view is removed, so the mediator keeps one.
        LiveData dbLiveData = GalleryDatabase.Companion
                .getDatabase(context).getGalleryDao().getGalleries();
        if (viewModel.gallerySource != null) {
            viewModel.galleryLiveData.removeSource(viewModel.gallerySource);
        }
        viewModel.gallerySource = dbLiveData;
        // Each new list from the database query goes to GalleryListObserver with the view model.
        // MediatorLiveData only observes its sources while galleryLiveData itself has an active
        // observer.
        viewModel.galleryLiveData.addSource(dbLiveData, new GalleryListObserver(viewModel));

        // Both observers stop when the view is destroyed; kind 1 handles the gallery native ad and
        // kind 2 reacts to changes in the shared ad state.
        this.getViewModel().galleryNativeAdLiveData.observe(this.getViewLifecycleOwner(),
                new GalleryFragmentObserver(this, 1));
        AnalyticsHolder.adState.observe(this.getViewLifecycleOwner(),
                new GalleryFragmentObserver(this, 2));
    }


    @Override
    public void registerResultLauncher() {
        // The framework accepts this registration only before the fragment is created, so this
        // hook must run during initialization; results come back through GalleryFragmentObserver
        // kind 0.
        ActivityResultLauncher previewLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new GalleryFragmentObserver(this, 0));
        Intrinsics.checkNotNullExpressionValue(previewLauncher, "registerForActivityResul…sumePreviewAd()\n        }");

        // The launcher is wrapped with this fragment and handed to the adapter, so launches made
        // by the adapter report their results to the kind 0 observer above.
        this.adapter.resultCallback = new TaggedCallback(this, previewLauncher);
    }

    /**
     * Spacing is 10 dp turned into pixels with the system display density, then rounded by adding
     * 0.5 before truncation: at density 2.75, 27.5 + 0.5 gives 28 px between the three columns.
     */
    @Override
    public void setupRecyclerView() {
        ((GalleryFragmentBinding) this.getBinding()).galleryRecycler.setLayoutManager(new GridLayoutManager(this.requireContext(), 3));
        ((GalleryFragmentBinding) this.getBinding()).galleryRecycler.setAdapter(this.adapter);
        ((GalleryFragmentBinding) this.getBinding()).galleryRecycler.addItemDecoration(new GridSpacingDecoration(
                (int) (Resources.getSystem().getDisplayMetrics().density * 10.0F + 0.5F),
                3));
        // Kind 3 falls into the list-replacing branch of GalleryFragmentObserver.
        this.getViewModel().galleryLiveData.observe(this.getViewLifecycleOwner(), new GalleryFragmentObserver(this, 3));

        // Installs layout_empty as the adapter's empty view. This runs only when the adapter's
        // recyclerView field is set; otherwise no empty view is installed this time.
        GalleryAdapter galleryAdapter = this.adapter;
        ViewGroup recyclerView = galleryAdapter.recyclerView;
        if (recyclerView != null) {
            View emptyView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_empty, recyclerView, false);
            int oldItemCount = galleryAdapter.getItemCount();
            boolean emptyLayoutCreated;
            // The first install builds the FrameLayout holder, taking the empty view's width and
            // height, or filling the parent when the view has no layout params.
            if (galleryAdapter.mEmptyLayout == null) {
                FrameLayout emptyLayout = galleryAdapter.mEmptyLayout = new FrameLayout(emptyView.getContext());
                ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
                emptyLayout.setLayoutParams(layoutParams != null
                        ? new ViewGroup.LayoutParams(layoutParams.width, layoutParams.height)
                        : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                emptyLayoutCreated = true;
            } else {
                ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
                if (layoutParams != null) {
                    ViewGroup.LayoutParams emptyLayoutParams = galleryAdapter.mEmptyLayout.getLayoutParams();
                    emptyLayoutParams.width = layoutParams.width;
                    emptyLayoutParams.height = layoutParams.height;
                    galleryAdapter.mEmptyLayout.setLayoutParams(emptyLayoutParams);
                }
                emptyLayoutCreated = false;
            }
            galleryAdapter.mEmptyLayout.removeAllViews();
            galleryAdapter.mEmptyLayout.addView(emptyView);
            galleryAdapter.useEmpty = true;
            // Only a freshly built holder needs a notify. If the item count grew, for example from
            // 0 to 1 as the empty row appears, one insert at position 0 is posted; otherwise the
            // whole list is refreshed.
            if (emptyLayoutCreated && galleryAdapter.hasEmptyView()) {
                if (galleryAdapter.getItemCount() > oldItemCount) {
                    galleryAdapter.notifyItemInserted(0);
                } else {
                    galleryAdapter.notifyDataSetChanged();
                }
            }
        }

        NativeAdContainer adContainer = ((GalleryFragmentBinding) this.getBinding()).adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContainer");
        AnalyticsHolder.showAd(adContainer);
    }

    /**
     * Reloads the gallery native ad at most once per adReloadIntervalMillis. With a 30000 ms
     * interval, a resume 25000 ms after the last load does nothing, and a resume at 30000 ms or
     * later loads and records the new time.
     */
    @Override
    public void onResume() {
        super.onResume();
        DownloadViewModel adsViewModel = getViewModel();
        Objects.requireNonNull(adsViewModel);

        long currentTime = System.currentTimeMillis();
        if (currentTime - adsViewModel.lastAdLoadedAt >= adsViewModel.adReloadIntervalMillis) {
            // The time is recorded before loading, so a failing or missing loader still blocks
            // retries until the interval passes again.
            adsViewModel.lastAdLoadedAt = currentTime; // Update the last ad load time

            MaxNativeAdLoader adLoader = adsViewModel.galleryNativeAdLoader;
            if (adLoader != null)
                adLoader.loadAd();
            else
                Intrinsics.throwUninitializedPropertyAccessException("galleryNativeAdLoader");
        }
    }

    @Override
    public DownloadViewModel getViewModel() {
        return (DownloadViewModel) this.viewModel.getValue();
    }

    public GalleryFragment() {
        this.adapter = new GalleryAdapter();
    }

    /**
     * Gives the lazy view model the host activity's store; requireActivity throws
     * IllegalStateException when the fragment is not attached.
     */
    public static final class ActivityViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Fragment fragment;

        @NotNull
        @Override
        public ViewModelStore invoke() {
            ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }

        public ActivityViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Gives the lazy view model the activity's default factory, with the same attachment
     * requirement as the store provider.
     */
    public static final class ActivityViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Fragment fragment;

        @NotNull
        @Override
        public ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }

        public ActivityViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}
