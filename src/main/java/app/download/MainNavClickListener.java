/*
 * Handles the main screen's four navigation entries, one listener per index. Indexes 0, 1 and 2
 * open the download activity with argument pairs (0, 1), (0, 2) and (1, 1); any other index opens
 * HelpActivity and then starts ShowInterAdCoroutine through the activity's view model. Every case
 * logs a "platform_click" event whose "item" names the entry.
 */
package app.download;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalrator.inssaver.ui.HelpActivity;
import com.jalrator.inssaver.ui.MainActivity;
import app.analytics.FirebaseAnalyticsHolder;
import app.util.ActivityNavigator;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;

public final class MainNavClickListener implements View.OnClickListener {
    /**
     * 0 is Ins, 1 is Twitter and 2 is Gallery; every other value falls through to the Help branch,
     * so a new entry needs its own case.
     */
    public final int index;
    public final MainActivity activity;

    public MainNavClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                MainActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Navigation starts before analytics is read, so if FirebaseAnalyticsHolder has
                // not been initialized, the screen opens and then the click throws
                // UninitializedPropertyAccessException.
                activity.openDownloadActivity(0, 1);
                // bundleOf with no pairs gives an empty Bundle, which here carries only the "item"
                // string.
                Bundle bundle = BundleKt.bundleOf();
                bundle.putString("item", "Ins");
                FirebaseAnalytics analytics = FirebaseAnalyticsHolder.firebaseAnalytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                analytics.logEvent("platform_click", bundle);

                break;
            }
            case 1: {
                MainActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openDownloadActivity(0, 2);
                Bundle bundle = BundleKt.bundleOf();
                bundle.putString("item", "Twitter");
                FirebaseAnalytics analytics = FirebaseAnalyticsHolder.firebaseAnalytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                analytics.logEvent("platform_click", bundle);

                break;
            }
            case 2: {
                MainActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The first argument is 1 only for the gallery entry; the two platform entries
                // share 0 and differ only in the second argument.
                activity.openDownloadActivity(1, 1);
                Bundle bundle = BundleKt.bundleOf();
                bundle.putString("item", "Gallery");
                FirebaseAnalytics analytics = FirebaseAnalyticsHolder.firebaseAnalytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                analytics.logEvent("platform_click", bundle);

                break;
            }
            default: {
                MainActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityNavigator.startActivity(activity, HelpActivity.class, null, false, null, 14);
                Bundle bundle = BundleKt.bundleOf();
                bundle.putString("item", "Help");
                FirebaseAnalytics analytics = FirebaseAnalyticsHolder.firebaseAnalytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                analytics.logEvent("platform_click", bundle);
                // This runs last, after the help screen is started and the click is logged; if
                // analytics is missing, the exception stops it from launching.
                activity.getViewModel().launch(new ShowInterAdCoroutine(activity, null));
            }
        }

    }
}
