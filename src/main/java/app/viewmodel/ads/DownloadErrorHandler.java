package app.viewmodel.ads;

import android.os.Bundle;

import com.brivarix.common.UIResult;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.FirebaseAnalyticsHolder;
import m7.m_2;

/**
 * Turns a download exception into error 999 with the exception message on downloadLiveData, then
 * logs download_result with item=fail.
 */
public final class DownloadErrorHandler extends v7.h_2 implements u7.l_2 {
    public final DownloadViewModel viewModel;

    @Override
    public Object g(Object obj) {
        Exception exc = (Exception) obj;
        l5.e_2.f(exc, "it");
        this.viewModel.downloadLiveData.i(UIResult.Companion.error(999, exc.getMessage()));
        Bundle bundle = e.i_2.c(new m7.g_2<>("item", "fail"), new m7.g_2<>("fail_msg", "some exception"));
        l5.e_2.f("download_result", "event");
        l5.e_2.f(bundle, "params");
        // firebaseAnalytics must be set. Otherwise this throws after the error was already posted.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalyticsHolder.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a.zzx("download_result", bundle);
            return m_2.a;
        }
        l5.e_2.n("firebaseAnalytics");
        throw null;
    }

    public DownloadErrorHandler(DownloadViewModel downloadViewModel) {
        super(1);
        this.viewModel = downloadViewModel;
    }
}
