/*
 * Keeps typed references to the ad container and four home buttons of the activity_main layout,
 * whose root is a ConstraintLayout. bind checks six child ids in a fixed order: ad container, the
 * two download buttons, gallery, help, then title. It throws NullPointerException naming the first
 * id that is missing. The title must exist for binding to succeed, yet the binding keeps no field
 * for it. inflate creates the layout with no parent and binds it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrator.inssaver.R;
import com.jalrator.inssaver.widget.HomeButton;
import com.jalrator.inssaver.widget.NativeAdContainer;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final NativeAdContainer adContainer;
    public final HomeButton btnDownloadIns;
    public final HomeButton btnDownloadTwitter;
    public final HomeButton btnGallery;
    public final HomeButton btnHelp;

    /**
     * The title argument is accepted but not assigned, so callers cannot reach it through the
     * binding.
     */
    public MainBinding(ConstraintLayout rootView, NativeAdContainer adContainer, HomeButton btnDownloadIns, HomeButton btnDownloadTwitter, HomeButton btnGallery, HomeButton btnHelp, TextView title) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnDownloadIns = btnDownloadIns;
        this.btnDownloadTwitter = btnDownloadTwitter;
        this.btnGallery = btnGallery;
        this.btnHelp = btnHelp;
    }

    /**
     * i is updated before each lookup, so on failure it still holds the id that came back null.
     */
    public static MainBinding bind(View view) {
        int i = R.id.ad_container;
        NativeAdContainer adContainer = ViewBindings.findChildViewById(view, R.id.ad_container);
        if (adContainer != null) {
            i = R.id.btn_download_ins;
            HomeButton btnDownloadIns = ViewBindings.findChildViewById(view, R.id.btn_download_ins);
            if (btnDownloadIns != null) {
                i = R.id.btn_download_twitter;
                HomeButton btnDownloadTwitter = ViewBindings.findChildViewById(view, R.id.btn_download_twitter);
                if (btnDownloadTwitter != null) {
                    i = R.id.btn_gallery;
                    HomeButton btnGallery = ViewBindings.findChildViewById(view, R.id.btn_gallery);
                    if (btnGallery != null) {
                        i = R.id.btn_help;
                        HomeButton btnHelp = ViewBindings.findChildViewById(view, R.id.btn_help);
                        if (btnHelp != null) {
                            // Binding still fails if the title view is absent.
                            i = R.id.title;
                            TextView title = ViewBindings.findChildViewById(view, R.id.title);
                            if (title != null) {
                                // This cast needs the root to be a ConstraintLayout. A
                                // LinearLayout root, as the other bindings use, would throw
                                // ClassCastException here.
                                return new MainBinding((ConstraintLayout) view, adContainer, btnDownloadIns, btnDownloadTwitter, btnGallery, btnHelp, title);
                            }
                        }
                    }
                }
            }
        }
        // Example: if btn_gallery is absent, i holds R.id.btn_gallery. The message then gives its
        // full resource name, and btn_help and title are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static MainBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated detached. getRoot() hands the ConstraintLayout to the caller for
        // setContentView or similar.
        View inflate = layoutInflater.inflate(R.layout.activity_main, null, false);
        return bind(inflate);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
