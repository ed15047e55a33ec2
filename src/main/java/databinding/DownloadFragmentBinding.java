/*
 * Binds the download tab's inflated layout to typed fields by looking up each required child by
 * id. bind checks the children one at a time and keeps the id under test in a single variable, so
 * a failure can name the first missing view. inflate creates the layout without a parent and
 * passes it to bind, and getRoot hands back the root LinearLayout for the fragment to show.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.jalrator.inssaver.R;
import com.jalrator.inssaver.widget.NativeAdContainer;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_download, the download tab.
 */
public final class DownloadFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final NativeAdContainer adContainer;
    public final Button downloadButton;
    public final Button pasteButton;
    public final EditText urlInput;

    public DownloadFragmentBinding(LinearLayout rootView, NativeAdContainer adContainer, Button downloadButton, Button pasteButton, EditText urlInput) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.downloadButton = downloadButton;
        this.pasteButton = pasteButton;
        this.urlInput = urlInput;
    }

    public static DownloadFragmentBinding bind(View view) {
        // i always holds the id of the child being looked up, so the exception at the end reports
        // the first child that was not found.
        int i = R.id.ad_container;
        NativeAdContainer adContainer = ViewBindings.findChildViewById(view, i);
        if (adContainer != null) {
            i = R.id.download_button;
            Button downloadButton = ViewBindings.findChildViewById(view, i);
            if (downloadButton != null) {
                i = R.id.paste_button;
                Button pasteButton = ViewBindings.findChildViewById(view, i);
                if (pasteButton != null) {
                    i = R.id.url_input;
                    EditText urlInput = ViewBindings.findChildViewById(view, i);
                    if (urlInput != null) {
                        // The root is cast without a check, so a layout whose root is not a
                        // LinearLayout fails here with ClassCastException.
                        return new DownloadFragmentBinding((LinearLayout) view, adContainer, downloadButton, pasteButton, urlInput);
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name, so the message names the
        // entry, such as url_input, rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DownloadFragmentBinding inflate(LayoutInflater layoutInflater) {
        // No parent is passed and attachToRoot is false. The root's layout params from the XML are
        // therefore not applied until a caller adds the view to a container.
        return bind(layoutInflater.inflate(R.layout.fragment_download, null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
