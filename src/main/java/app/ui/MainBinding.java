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
     * The title TextView is accepted but not kept in a field.
     */
    public MainBinding(ConstraintLayout constraintLayout, NativeAdContainer nativeAdContainer, HomeButton homeButton, HomeButton homeButton2, HomeButton homeButton3, HomeButton homeButton4, TextView textView) {
        this.rootView = constraintLayout;
        this.adContainer = nativeAdContainer;
        this.btnDownloadIns = homeButton;
        this.btnDownloadTwitter = homeButton2;
        this.btnGallery = homeButton3;
        this.btnHelp = homeButton4;
    }

    /**
     * Checks ad_container, the four home buttons, then title in that order. i always holds the id
     * being looked up, so the exception names the first missing view.
     */
    public static MainBinding bind(View view) {
        int i = R.id.ad_container;
        NativeAdContainer nativeAdContainer = (NativeAdContainer) ViewBindings.findChildViewById(view, R.id.ad_container);
        if (nativeAdContainer != null) {
            i = R.id.btn_download_ins;
            HomeButton homeButton = (HomeButton) ViewBindings.findChildViewById(view, R.id.btn_download_ins);
            if (homeButton != null) {
                i = R.id.btn_download_twitter;
                HomeButton homeButton2 = (HomeButton) ViewBindings.findChildViewById(view, R.id.btn_download_twitter);
                if (homeButton2 != null) {
                    i = R.id.btn_gallery;
                    HomeButton homeButton3 = (HomeButton) ViewBindings.findChildViewById(view, R.id.btn_gallery);
                    if (homeButton3 != null) {
                        i = R.id.btn_help;
                        HomeButton homeButton4 = (HomeButton) ViewBindings.findChildViewById(view, R.id.btn_help);
                        if (homeButton4 != null) {
                            // Binding still fails if the title view is absent.
                            i = R.id.title;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (textView != null) {
                                // The root is cast to ConstraintLayout, so any other root type
                                // fails here.
                                return new MainBinding((ConstraintLayout) view, nativeAdContainer, homeButton, homeButton2, homeButton3, homeButton4, textView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static MainBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached. The caller adds rootView to a hierarchy
        // itself.
        View inflate = layoutInflater.inflate(R.layout.activity_main, null, false);
        return bind(inflate);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
