/*
 * Routes two MainActivity data streams through one Observer, chosen by kind. Kind 0 puts a newly
 * loaded native ad view into the activity's ad container, and any other kind, which receives an
 * Integer, asks AnalyticsHolder to show an ad in that same container.
 */
package app.download;

import androidx.lifecycle.Observer;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.jalrator.inssaver.ui.MainActivity;
import com.jalrator.inssaver.widget.NativeAdContainer;
import app.analytics.AnalyticsHolder;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityObserver implements Observer {
    public final int kind;
    public final MainActivity activity;

    public MainActivityObserver(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                MainActivity activity = this.activity;
                MaxNativeAdView adView = (MaxNativeAdView) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Clearing first leaves only the new ad in the container; addView throws
                // IllegalStateException for a view that is still attached to another parent.
                activity.getBinding().adContainer.removeAllViews();
                activity.getBinding().adContainer.addView(adView);

                break;
            }

            default: {
                MainActivity activity = this.activity;
                Integer value = (Integer) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                NativeAdContainer adContainer = activity.getBinding().adContainer;
                Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContainer");
                AnalyticsHolder.showAd(adContainer);
            }
        }

    }
}
