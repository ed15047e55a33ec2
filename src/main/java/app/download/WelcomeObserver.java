/*
 * Updates WelcomeActivity from two streams, chosen by kind. Kind 0 copies each Integer to the
 * progress bar, and any other kind starts MainActivity on every value it receives, whether the
 * Boolean is true or false.
 */
package app.download;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.jalrator.inssaver.ui.MainActivity;
import com.jalrator.inssaver.ui.WelcomeActivity;
import app.util.ActivityNavigator;
import kotlin.jvm.internal.Intrinsics;

public final class WelcomeObserver implements Observer {
    public final int kind;
    public final WelcomeActivity activity;

    public WelcomeObserver(WelcomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                WelcomeActivity activity = this.activity;
                Integer progress = (Integer) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ProgressBar progressBar = activity.getBinding().progress;
                // A null progress value throws NullPointerException here instead of reaching the
                // bar.
                Intrinsics.checkNotNullExpressionValue(progress, "it");
                progressBar.setProgress(progress.intValue());

                break;
            }
            default: {
                WelcomeActivity activity = this.activity;
                Boolean finished = (Boolean) o;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityNavigator.startActivity(activity, MainActivity.class, null, true, null, 10);
            }
        }

    }
}
