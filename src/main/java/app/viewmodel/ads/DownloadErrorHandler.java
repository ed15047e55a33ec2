package app.viewmodel.ads;

import android.os.Bundle;

import com.brivarix.common.UIResult;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.FirebaseAnalyticsHolder;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns a download exception into error 999 with the exception message on downloadLiveData, then
 * logs download_result with item=fail.
 */
public final class DownloadErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DownloadViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        Intrinsics.checkNotNullParameter(exc, "it");
        this.viewModel.downloadLiveData.postValue(UIResult.Companion.error(999, exc.getMessage()));
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("item", "fail"), new kotlin.Pair<>("fail_msg", "some exception"));
        Intrinsics.checkNotNullParameter("download_result", "event");
        Intrinsics.checkNotNullParameter(bundle, "params");
        // firebaseAnalytics must be set. Otherwise this throws after the error was already posted.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalyticsHolder.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("download_result", bundle);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }

    public DownloadErrorHandler(DownloadViewModel downloadViewModel) {
        super(1);
        this.viewModel = downloadViewModel;
    }
}
