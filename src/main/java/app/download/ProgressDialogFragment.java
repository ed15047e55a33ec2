/*
 * Builds the download dialog from a view binding and ties it to the shared DownloadViewModel.
 * downloadLiveData goes to a TaggedCallback holding the binding and this dialog, progress goes to
 * BindingObserver kind 0, and the downloading native ad goes to BindingObserver kind 1. The done
 * button starts hidden and closes through CloseOrPasteClickListener. Cancelling is turned off on
 * both the fragment and its dialog, and onStart stretches the window to full width.
 */
package app.download;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.analytics.AnalyticsHolder;
import app.database.room.TaggedCallback;
import app.viewmodel.ads.DownloadViewModel;
import databinding.DownloadStateDialogBinding;
import com.jalrator.inssaver.widget.NativeAdContainer;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Download progress dialog that the user cannot dismiss. It takes its state from the DownloadViewModel
 * of the host activity, so whatever updates that view model drives this dialog.
 */
public final class ProgressDialogFragment extends DialogFragment {
    /**
     * Initial bar value; it stays hidden while the bar is indeterminate.
     */
    public static final int defaultState = 0;
    public Function0<Unit> callback;
    public final Lazy<DownloadViewModel> viewModelDelegate;

    public ProgressDialogFragment() {
        // Scoped to the activity's store and factory, so this dialog and the activity's other
        // fragments get the same DownloadViewModel instance. It is created lazily, and first access
        // throws if the fragment is not attached.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DownloadViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this));
    }

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DownloadStateDialogBinding binding = DownloadStateDialogBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        // INVISIBLE rather than GONE keeps the button's space, so the dialog does not change
        // height if the button is shown later.
        binding.dialogStateButtonDone.setVisibility(View.INVISIBLE);
        binding.dialogStateProgress.setProgress(defaultState);
        binding.dialogStateProgress.setIndeterminate(true);
        // The observers are tied to the view lifecycle, so a recreated view registers fresh
        // observers without the old ones piling up.
        getViewModel().downloadLiveData.observe(getViewLifecycleOwner(), new TaggedCallback(binding, this));
        getViewModel().progressLiveData.observe(getViewLifecycleOwner(), new BindingObserver(binding, 0));
        binding.dialogStateButtonDone.setOnClickListener(new CloseOrPasteClickListener(this));
        getViewModel().downloadingNativeAdLiveData.observe(getViewLifecycleOwner(), new BindingObserver(binding, 1));

        NativeAdContainer adContainer = binding.dialogStateAdContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "binding.dialogStateAdContainer");
        // The ad container is handed to AnalyticsHolder each time the view is built, alongside the
        // ad observer above.
        AnalyticsHolder.showAd(adContainer);

        // Stops a back press from dismissing the dialog.
        setCancelable(false);
        LinearLayout root = binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Calling this before the fragment is attached throws, because the lazy delegate needs the
     * activity.
     */
    public final DownloadViewModel getViewModel() {
        return (DownloadViewModel) viewModelDelegate.getValue();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The flags are also set on the dialog itself, so neither a back press nor a tap outside
        // the window closes it.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onStart() {
        // The layout is set after super.onStart, which shows the dialog, so the sizes apply to the
        // live window: full width, with the height of the content.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The dialog and its window can both be null, so both are checked.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Supplies the host activity's ViewModelStore; requireActivity throws IllegalStateException
     * when the fragment is detached.
     */
    public static final class ActivityViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Fragment fragment;

        @Override
        public ViewModelStore invoke() {
            ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }

        public ActivityViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Supplies the activity's default factory, so the view model is built the same way as for the
     * activity.
     */
    public static final class ActivityViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Fragment fragment;

        @Override
        public ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }

        public ActivityViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}
