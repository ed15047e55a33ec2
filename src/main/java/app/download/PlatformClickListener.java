/*
 * Click handler for PlatformActivity's two choices: index 0 opens platform 1, and any other index
 * opens platform 2.
 */
package app.download;

import android.view.View;

import com.jalrator.inssaver.ui.PlatformActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PlatformClickListener implements View.OnClickListener {
    public final int index;
    public final PlatformActivity activity;

    public PlatformClickListener(PlatformActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                PlatformActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openPlatform(1);

                break;
            }
            // Every index except 0 lands here, so adding a third choice needs a new case before
            // this default.
            default: {
                PlatformActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openPlatform(2);
            }
        }

    }
}
