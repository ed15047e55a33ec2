/*
 * Runs the download tab: it inflates its binding, wires the download and paste buttons, observes
 * the activity-shared DownloadViewModel and reloads the native ad on resume. A download tap goes
 * through PermissionClickListener, which calls startDownload directly when write-storage
 * permission is held, or asks for it through the launcher registered here, whose DownloadObserver
 * callback calls startDownload once granted. startDownload logs the tap and checks the typed link
 * against the view model's platform. It then either shows a rejection dialog plus a ready
 * interstitial, or clears the input and launches the download work on the IO dispatcher.
 */
package app.download;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import kotlinx.coroutines.Dispatchers;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalrator.inssaver.widget.NativeAdContainer;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import ui.BaseFragment;
import androidx.activity.result.contract.ActivityResultContracts;
import app.viewmodel.ads.DownloadViewModel;
import databinding.DownloadFragmentBinding;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import app.analytics.AnalyticsHolder;
import app.analytics.FirebaseAnalyticsHolder;
import kotlin.text.StringsKt;
import androidx.core.os.BundleKt;
import util.ToastUtils;
import app.viewmodel.ads.DownloadErrorHandler;
import app.viewmodel.ads.StartDownloadCoroutineKt;

public final class DownloadFragment extends BaseFragment {
    /**
     * Resolved on the first getViewModel call; the store and the factory both come from the
     * hosting activity, so the fragment must be attached by then.
     */
    public final Lazy viewModel;

    public DownloadFragment() {
        // The view model is shared with the hosting activity
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DownloadViewModel.class), new ViewModelStoreProvider(this), new FactoryProvider(this));
    }

    @Override
    public ViewBinding createBinding(final LayoutInflater layoutInflater) {
        final DownloadFragmentBinding inflate = DownloadFragmentBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        return inflate;
    }

    @Override
    public void loadNativeAd() {
        // Hands the binding's ad container to AnalyticsHolder.showAd, the same call
        // DownloadObserver makes whenever adState changes.
        final NativeAdContainer adContainer = ((DownloadFragmentBinding)this.getBinding()).adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContainer");
        AnalyticsHolder.showAd(adContainer);
    }

    @Override
    public void observeViewModel() {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are registered again for each new view; kind 0 fills the URL field, kind 1 swaps in the
        // native ad view.
        this.getViewModel().pathLiveData.observe(this.getViewLifecycleOwner(), new DownloadObserver(this, 0));
        this.getViewModel().downloadNativeAdLiveData.observe(this.getViewLifecycleOwner(), new DownloadObserver(this, 1));
        // adState lives on AnalyticsHolder for the whole process, unlike the view model's fields.
        AnalyticsHolder.adState.observe(this.getViewLifecycleOwner(), new DownloadObserver(this, 2));
    }

    @Override
    public void onResume() {
        super.onResume();
        final DownloadViewModel viewModel = this.getViewModel();
        Objects.requireNonNull(viewModel);
        final long currentTimeMillis = System.currentTimeMillis();
        // Reload the native ad only after the refresh interval has passed
        if (currentTimeMillis - viewModel.loadStartedAt >= viewModel.adReloadIntervalMillis) {
            // The timestamp is updated before loading, so a resume within the interval skips the
            // reload: with an interval of 30 000 ms and a load at 100 000, a resume at 125 000
            // does nothing, while one at 130 000 reloads and stores 130 000.
            viewModel.loadStartedAt = currentTimeMillis;
            final MaxNativeAdLoader loader = viewModel.downloadNativeAdLoader;
            // An unset lateinit loader ends in UninitializedPropertyAccessException, so the throw
            // after it is never reached.
            if (loader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("downloadNativeAdLoader");
                throw null;
            }
            loader.loadAd();
        }
    }

    @Override
    public void setupClickListeners() {
        // The callback is a DownloadObserver, whose onActivityResult calls startDownload only when
        // write-storage permission comes back granted; the kind value plays no part there.
        final ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new DownloadObserver(this, 3));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026          }\n            }");
        ((DownloadFragmentBinding)this.getBinding()).downloadButton.setOnClickListener(new PermissionClickListener(this, launcher));
        ((DownloadFragmentBinding)this.getBinding()).pasteButton.setOnClickListener(new CloseOrPasteClickListener(this));
    }

    public final void startDownload() {
        // Every tap is logged as download_click before any validation, so rejected and empty links
        // are counted too; a missing Firebase instance throws here and stops the download.
        final Bundle clickParams = BundleKt.bundleOf();
        clickParams.putString("button", "download");
        final FirebaseAnalytics analytics = FirebaseAnalyticsHolder.firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        analytics.logEvent("download_click", clickParams);
        final Editable text = ((DownloadFragmentBinding)this.getBinding()).urlInput.getText();
        String link;
        if (text == null) {
            link = null;
        }
        else {
            link = text.toString();
        }
        // Null, empty and blank-only input all fall through to the toast at the end; only
        // non-blank text goes on to the platform check.
        if (link != null && link.length() != 0 && !StringsKt.isBlank(link)) {
            final DownloadViewModel viewModel = this.getViewModel();
            Objects.requireNonNull(viewModel);
            // 1 accepts Instagram links, 2 accepts Twitter links
            final int platform = viewModel.platform;
            boolean supported;
            String prefix;
            if (platform != 1) {
                if (platform != 2) {
                    supported = false;
                }
                else {
                    prefix = "https://twitter.com";
                    supported = StringsKt.startsWith(link, prefix, false);
                }
            }
            else {
                prefix = "https://www.instagram.com";
                supported = StringsKt.startsWith(link, prefix, false);
            }

            if (!supported) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity());
                builder.setTitle("Oops");
                String message;
                // The message depends only on whether the platform is 1, so every other platform
                // value shows the Twitter text.
                if (this.getViewModel().platform == 1) {
                    message = "Only support instagram link";
                }
                else {
                    message = "Only support twitter link";
                }
                builder.setMessage(message);
                final CancelDismissListener dismissListener = CancelDismissListener.INSTANCE;
                builder.setNegativeButton("OK", dismissListener);
                builder.show();

                // After a rejected link, the download interstitial is shown only if it has already
                // loaded; an unset lateinit ad throws instead.
                final MaxInterstitialAd downloadAd = viewModel.downloadAd;
                if (downloadAd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadAd");
                    throw null;
                }
                if (downloadAd.isReady()) {
                    final MaxInterstitialAd readyAd = viewModel.downloadAd;
                    if (readyAd == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadAd");
                        throw null;
                    }
                    readyAd.showAd();
                }
                return;
            }
            else {
                ((DownloadFragmentBinding) this.getBinding()).urlInput.setText("");
                // The input is cleared once a link is accepted, and link still holds the text for
                // the download.
                final FragmentActivity requireActivity = this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                Objects.requireNonNull(viewModel);
                // The start event is logged before the work is launched, so it records an attempt
                // rather than its outcome.
                final Bundle resultParams = BundleKt.bundleOf();
                resultParams.putString("item", "start");
                final FirebaseAnalytics resultAnalytics = FirebaseAnalyticsHolder.firebaseAnalytics;
                if (resultAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                resultAnalytics.logEvent("download_result", resultParams);
                // The work runs on Dispatchers.IO through the view model's launch with
                // DownloadErrorHandler, capturing the link text and the activity taken just above.
                viewModel.launch(Dispatchers.getIO(), new DownloadErrorHandler(viewModel), (scope, cont) -> StartDownloadCoroutineKt.startDownload(viewModel, link, requireActivity, cont));
                return;
            }
        }
        // getActivity is used here, not requireActivity, so a detached fragment skips the toast
        // instead of throwing.
        final FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ToastUtils.showToast(activity, "Please enter or paste the link", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public DownloadViewModel getViewModel() {
        // The first call creates or fetches the activity-scoped view model; later calls return
        // that same instance.
        return (DownloadViewModel) this.viewModel.getValue();
    }
}
