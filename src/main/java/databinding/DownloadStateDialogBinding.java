/*
 * Gives the download progress dialog typed access to its ad slot, done button, progress bar and
 * status text. bind resolves the four children in a fixed order and returns a binding only when
 * all four exist; otherwise it throws, naming the first id that is missing. inflate builds the
 * dialog layout detached and delegates to bind, and getRoot returns the LinearLayout root for the
 * dialog to display.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.jalrator.inssaver.R;
import com.jalrator.inssaver.widget.NativeAdContainer;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_download_state, the download progress dialog.
 */
public final class DownloadStateDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final NativeAdContainer dialogStateAdContainer;
    public final Button dialogStateButtonDone;
    public final ProgressBar dialogStateProgress;
    public final TextView dialogStateText;

    public DownloadStateDialogBinding(LinearLayout rootView, NativeAdContainer dialogStateAdContainer, Button dialogStateButtonDone, ProgressBar dialogStateProgress, TextView dialogStateText) {
        this.rootView = rootView;
        this.dialogStateAdContainer = dialogStateAdContainer;
        this.dialogStateButtonDone = dialogStateButtonDone;
        this.dialogStateProgress = dialogStateProgress;
        this.dialogStateText = dialogStateText;
    }

    public static DownloadStateDialogBinding bind(View view) {
        // Lookups run in the order ad container, done button, progress, text. If the ad container
        // and the progress bar are both missing, only the ad container's name appears in the
        // error.
        int i = R.id.dialog_state_ad_container;
        NativeAdContainer dialogStateAdContainer = ViewBindings.findChildViewById(view, i);
        if (dialogStateAdContainer != null) {
            i = R.id.dialog_state_button_done;
            Button dialogStateButtonDone = ViewBindings.findChildViewById(view, i);
            if (dialogStateButtonDone != null) {
                i = R.id.dialog_state_progress;
                ProgressBar dialogStateProgress = ViewBindings.findChildViewById(view, i);
                if (dialogStateProgress != null) {
                    i = R.id.dialog_state_text;
                    TextView dialogStateText = ViewBindings.findChildViewById(view, i);
                    if (dialogStateText != null) {
                        // Reached only when all four lookups succeed, and every field is then
                        // non-null.
                        return new DownloadStateDialogBinding((LinearLayout) view, dialogStateAdContainer, dialogStateButtonDone, dialogStateProgress, dialogStateText);
                    }
                }
            }
        }
        // For example, a layout without the status text gets this far with i set to
        // dialog_state_text, and that entry's full name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DownloadStateDialogBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent, so the root keeps no layout params until the dialog places the
        // view.
        return bind(layoutInflater.inflate(R.layout.dialog_download_state, null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
