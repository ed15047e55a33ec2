package app.download;

import androidx.lifecycle.Observer;

import com.brivarix.common.UIResult;
import com.jalrator.inssaver.ui.DownloadActivity;

import checks.NullChecks;
import state.StateNotifier;

/**
 * Shows a progress dialog for every loading result. All other result states are ignored here.
 */
public final class DownloadStateObserver implements StateNotifier.Callback, Observer {
    public final DownloadActivity activity;

    @Override
    public void onChanged(final Object o) {
        final DownloadActivity activity = this.activity;
        final UIResult result = (UIResult) o;
        final int sourceId = DownloadActivity.SOURCE_ID;
        NullChecks.checkParameterIsNotNull(activity, "this$0");
        if (result.isLoading()) {
            final ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
            // The dialog gets a callback that shows the login prompt on this activity.
            progressDialogFragment.loginPrompt = new LoginPromptLambda(activity);
            progressDialogFragment.show(activity.getSupportFragmentManager(), "tag_download_state");
        }
    }

    public DownloadStateObserver(final DownloadActivity activity, final int kind) {
        this.activity = activity;
    }
}
