/*
 * Handles a failed download for DownloadViewModel. It is invoked with the exception, posts an
 * error result with code 999 and the exception's message to downloadLiveData, then logs a
 * download_result analytics event marked as a failure.
 */
package app.viewmodel.ads;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.brivarix.common.UIResult;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.FirebaseAnalyticsHolder;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadErrorHandler extends Lambda implements Function1 {
    public final DownloadViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        Exception exception = (Exception) obj;
        Intrinsics.checkNotNullParameter(exception, "it");
        this.viewModel.downloadLiveData.postValue(UIResult.Companion.error(999, exception.getMessage()));
        // The event carries fixed values only: the exception's message goes into the UI result but
        // not into the analytics bundle.
        Bundle bundle = BundleKt.bundleOf(new Pair<>("item", "fail"), new Pair<>("fail_msg", "some exception"));
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalyticsHolder.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("download_result", bundle);
            return Unit.INSTANCE;
        }
        // Reached when the shared analytics instance was never set. This throws, so the error
        // result is already posted but no event is logged.
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }

    public DownloadErrorHandler(DownloadViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
