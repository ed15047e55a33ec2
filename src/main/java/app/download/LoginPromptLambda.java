/*
 * No-argument callback that shows a Not Login dialog over DownloadActivity. It offers Login
 * through LoginClickListener and Cancel through the shared DownloadDismissListener.
 * DownloadStateObserver creates it and stores it as the callback of a ProgressDialogFragment.
 */
package app.download;

import androidx.appcompat.app.AlertDialog;

import com.jalrator.inssaver.ui.DownloadActivity;

import java.util.Objects;

import common.LoginClickListener;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class LoginPromptLambda extends Lambda implements Function0 {
    public final DownloadActivity activity;

    @Override
    public Object invoke() {
        final DownloadActivity activity = this.activity;
        Objects.requireNonNull(activity);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Not Login");
        builder.setMessage("Please Login Instagram to download");
        final LoginClickListener loginListener = new LoginClickListener(activity);
        builder.setPositiveButton("Login", loginListener);
        final DownloadDismissListener dismissListener = DownloadDismissListener.INSTANCE;
        builder.setNegativeButton(android.R.string.cancel, dismissListener);
        builder.show();
        // Unit is returned because the callback is typed as a Kotlin Function0; callers get no
        // value from it.
        return Unit.INSTANCE;
    }

    public LoginPromptLambda(final DownloadActivity activity) {
        super(0);
        this.activity = activity;
    }
}
