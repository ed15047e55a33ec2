/*
 * Serves DownloadFragment as both a LiveData observer and the permission-request callback. As an
 * observer, kind 0 writes the shared URL into the input, and kind 1 puts a native ad view into the
 * ad container. Any other kind reruns AnalyticsHolder.showAd on that container. onActivityResult
 * ignores kind.
 */
package app.download;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.jalrator.inssaver.widget.NativeAdContainer;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import ui.BaseFragment;
import databinding.DownloadFragmentBinding;
import app.analytics.AnalyticsHolder;

public final class DownloadObserver implements Observer, ActivityResultCallback
{
    public final int kind;
    public final DownloadFragment fragment;

    @Override
    public void onActivityResult(final Object o) {
        final DownloadFragment fragment = this.fragment;
        final Map result = (Map)o;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The result maps each requested permission to its grant; areEqual also copes with a
        // missing or null entry, so a denial or an absent key starts nothing and shows nothing.
        if (Intrinsics.areEqual(result.get("android.permission.WRITE_EXTERNAL_STORAGE"), Boolean.TRUE)) {
            fragment.startDownload();
        }
    }

    @Override
    public void onChanged(final Object o) {
        switch (this.kind) {
            case 0: {
                final BaseFragment fragment = this.fragment;
                // A null URL is written as empty text, clearing the field rather than leaving the
                // old link.
                final String url = (String)o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((DownloadFragmentBinding)fragment.getBinding()).urlInput.setText(url == null ? "" : url);
                return;
            }
            case 1: {
                final BaseFragment fragment = this.fragment;
                // Clearing the container before adding keeps exactly one ad view in it when a new
                // one arrives.
                final MaxNativeAdView view = (MaxNativeAdView)o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((DownloadFragmentBinding)fragment.getBinding()).adContainer.removeAllViews();
                ((DownloadFragmentBinding)fragment.getBinding()).adContainer.addView(view);
                return;
            }
            default: {
                final BaseFragment fragment = this.fragment;
                // The emitted Integer is never read; any adState change only triggers showAd
                // again.
                final Integer event = (Integer)o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final NativeAdContainer adContainer = ((DownloadFragmentBinding)fragment.getBinding()).adContainer;
                Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContainer");
                AnalyticsHolder.showAd(adContainer);
                return;
            }
        }
    }

    public DownloadObserver(final DownloadFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
