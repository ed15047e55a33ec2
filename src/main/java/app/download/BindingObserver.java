/*
 * Feeds LiveData values into the download-state dialog's binding, with kind choosing the handler.
 * Kind 0 treats each value as an Integer progress for the dialog's progress bar. Any other kind
 * treats it as a native ad view to place in the ad container.
 */
package app.download;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

import kotlin.jvm.internal.Intrinsics;
import databinding.DownloadStateDialogBinding;

public final class BindingObserver implements Observer
{
    public final int kind;
    public final DownloadStateDialogBinding binding;

    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            case 0: {
                final DownloadStateDialogBinding binding = this.binding;
                final Integer progress = (Integer)o;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                // The bar is switched to determinate before the value is set, so it shows the
                // number rather than a spinner; a null value fails the check just after with an
                // exception.
                binding.dialogStateProgress.setIndeterminate(false);
                final ProgressBar progressBar = binding.dialogStateProgress;
                Intrinsics.checkNotNullExpressionValue(progress, "it");
                progressBar.setProgress(progress.intValue());
                return;
            }
            default: {
                final DownloadStateDialogBinding binding = this.binding;
                final FrameLayout adView = (MaxNativeAdView)o;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                // Attach the ad view only if it is not already shown elsewhere
                if (adView.getParent() == null) {
                    // Android throws if a view that already has a parent is added again, hence the
                    // check; clearing first keeps at most one ad in the container.
                    binding.dialogStateAdContainer.removeAllViews();
                    binding.dialogStateAdContainer.addView(adView);
                }
                return;
            }
        }
    }

    public BindingObserver(final DownloadStateDialogBinding binding, final int kind) {
        this.kind = kind;
        this.binding = binding;
    }
}
