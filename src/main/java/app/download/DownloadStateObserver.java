/*
 * Serves DownloadActivity as both the bottom-navigation listener and an observer of UIResult
 * values. The navigation side and the activity's page-change handling share the navigationSyncing
 * and suppressPageChange flags, so that a tab tap and a page swipe each update the other view once
 * without bouncing back.
 */
package app.download;

import android.view.MenuItem;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.brivarix.common.UIResult;
import com.jalrator.inssaver.ui.DownloadActivity;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.navigation.NavigationBarView;

public final class DownloadStateObserver implements NavigationBarView.OnItemSelectedListener, Observer {
    public final DownloadActivity activity;

    @Override
    public void onChanged(final Object o) {
        final DownloadActivity activity = this.activity;
        final UIResult result = (UIResult) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only loading results act: each one shows a fresh ProgressDialogFragment tagged
        // tag_download_state, with the login prompt as its callback; other results are ignored.
        if (result.isLoading()) {
            final ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
            progressDialogFragment.callback = new LoginPromptLambda(activity);
            progressDialogFragment.show(activity.getSupportFragmentManager(), "tag_download_state");
        }
    }

    /**
     * Bottom-nav selection. One pushed by a page swipe only clears the flag; a tap moves the pager
     * to the item's page and has that page change skip its own nav sync.
     */
    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        final DownloadActivity activity = this.activity;
        if (activity.navigationSyncing) {
            activity.navigationSyncing = false;
            return true;
        }
        final ViewPager2 pager = activity.getBinding().vp;
        final int index = java.util.Arrays.asList(activity.tabIds).indexOf(item.getItemId());
        // Returning true, even when the page already matches, keeps the tapped item shown as
        // selected; the pager moves without animation.
        if (index != pager.getCurrentItem()) {
            activity.suppressPageChange = true;
            pager.setCurrentItem(index, false);
        }
        return true;
    }

    public DownloadStateObserver(final DownloadActivity activity, final int kind) {
        this.activity = activity;
    }
}
