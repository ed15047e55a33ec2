/*
 * Handles taps on the download button. When write-storage permission is already granted it calls
 * startDownload at once. Otherwise it launches the permission request, whose registered
 * DownloadObserver callback calls startDownload only after a grant.
 */
package app.download;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class PermissionClickListener implements View.OnClickListener {
    public final DownloadFragment fragment;
    public final ActivityResultLauncher launcher;

    @Override
    public final void onClick(final View view) {
        final DownloadFragment fragment = this.fragment;
        final ActivityResultLauncher launcher = this.launcher;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(launcher, "$callback");
        if (ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            fragment.startDownload();
        }
        else {
            // Only the one permission is requested, with null launch options; a denial leaves the
            // tap with no visible effect.
            launcher.launch(new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, null);
        }
    }

    public PermissionClickListener(final DownloadFragment fragment, final ActivityResultLauncher launcher) {
        this.fragment = fragment;
        this.launcher = launcher;
    }
}
