/*
 * Stateless dialog button listener that only dismisses the dialog, reused through its single
 * INSTANCE as the login prompt's cancel button.
 */
package app.download;

import android.content.DialogInterface;

public final class DownloadDismissListener implements DialogInterface.OnClickListener {
    public static final DownloadDismissListener INSTANCE = new DownloadDismissListener();

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }
}
