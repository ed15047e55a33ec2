/*
 * Routes one click handler to three actions by the constructor used: each constructor fixes kind
 * and keeps its argument as target, and onClick casts target back to that type. The paste path
 * reads the clipboard's first item and posts its text to the view model.
 */
package app.download;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/**
 * Click handler shared by several screens, chosen by kind: 0 finishes an activity (toolbar back
 * arrow), 1 dismisses the download dialog (done button), 2 pastes the clipboard text into the
 * download tab's link field through its view model.
 */
public final class CloseOrPasteClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object so one field serves all three kinds; kind alone decides the cast in onClick.
     */
    public final Object target;

    public CloseOrPasteClickListener(Activity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public CloseOrPasteClickListener(ProgressDialogFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    public CloseOrPasteClickListener(DownloadFragment fragment) {
        this.kind = 2;
        this.target = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((Activity) target).finish();
                break;
            case 1:
                ((ProgressDialogFragment) target).dismiss();
                break;
            // Every kind other than 0 and 1 lands here, and only the DownloadFragment constructor
            // sets such a kind.
            default: {
                DownloadFragment fragment = (DownloadFragment) target;
                ClipboardManager clipboard = (ClipboardManager) fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = clipboard.getPrimaryClip();
                // A missing clip, an empty clip or a first item without text all give null.
                CharSequence text = clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).getText() : null;
                // DownloadObserver kind 0 writes the value into url_input; null clears it.
                fragment.getViewModel().pathLiveData.postValue(text != null ? text.toString() : null);
            }
        }
    }
}
