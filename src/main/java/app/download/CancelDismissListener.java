/*
 * Stateless button listener that dismisses its dialog whatever button was pressed; the one
 * INSTANCE serves every dialog that uses it.
 */
package app.download;

import android.content.DialogInterface;

public final class CancelDismissListener implements DialogInterface.OnClickListener {
    public static final CancelDismissListener INSTANCE = new CancelDismissListener();

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }
}
