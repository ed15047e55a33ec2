/*
 * Keeps typed references to the ad container and toolbar of the activity_help layout. bind finds
 * each view by id, in that order, and throws NullPointerException naming the first one missing.
 * inflate creates the layout with no parent and then binds it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalrator.inssaver.R;
import com.jalrator.inssaver.widget.NativeAdContainer;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HelpBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final NativeAdContainer adContainer;
    public final MaterialToolbar toolbar;

    public HelpBinding(LinearLayout rootView, NativeAdContainer adContainer, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.toolbar = toolbar;
    }

    /**
     * i follows the current lookup, so the error message names whichever id was not found first.
     */
    public static HelpBinding bind(View view) {
        int i = R.id.ad_container;
        NativeAdContainer adContainer = ViewBindings.findChildViewById(view, R.id.ad_container);
        if (adContainer != null) {
            i = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                // The root view must be a LinearLayout, or this cast throws.
                return new HelpBinding((LinearLayout) view, adContainer, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static HelpBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated detached; getRoot() returns it for the caller to attach.
        View inflate = layoutInflater.inflate(R.layout.activity_help, null, false);
        return bind(inflate);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
