/*
 * Keeps typed references to the gallery container and toolbar of the activity_gallery layout. bind
 * looks them up in that order and throws, naming the first missing id. inflate creates the layout
 * with no parent and binds it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalrator.inssaver.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout galleryContainer;
    public final MaterialToolbar toolbar;

    public GalleryBinding(LinearLayout rootView, FrameLayout galleryContainer, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.galleryContainer = galleryContainer;
        this.toolbar = toolbar;
    }

    /**
     * The container is checked first, so if both views are missing the message names
     * gallery_container.
     */
    public static GalleryBinding bind(View view) {
        int i = R.id.gallery_container;
        FrameLayout galleryContainer = ViewBindings.findChildViewById(view, R.id.gallery_container);
        if (galleryContainer != null) {
            i = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                // The root is cast to LinearLayout; any other root type throws ClassCastException.
                return new GalleryBinding((LinearLayout) view, galleryContainer, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static GalleryBinding inflate(LayoutInflater layoutInflater) {
        // The layout is not attached to anything; the caller places getRoot().
        View inflate = layoutInflater.inflate(R.layout.activity_gallery, null, false);
        return bind(inflate);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
