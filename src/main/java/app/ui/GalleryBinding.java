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

    public GalleryBinding(LinearLayout linearLayout, FrameLayout frameLayout, MaterialToolbar materialToolbar) {
        this.rootView = linearLayout;
        this.galleryContainer = frameLayout;
        this.toolbar = materialToolbar;
    }

    /**
     * Looks up gallery_container, then toolbar. i tracks the current id so the exception names the
     * first one missing.
     */
    public static GalleryBinding bind(View view) {
        int i = R.id.gallery_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.gallery_container);
        if (frameLayout != null) {
            i = R.id.toolbar;
            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (materialToolbar != null) {
                // The root is cast to LinearLayout, so any other root type fails here.
                return new GalleryBinding((LinearLayout) view, frameLayout, materialToolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static GalleryBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent. The caller attaches rootView itself.
        View inflate = layoutInflater.inflate(R.layout.activity_gallery, null, false);
        return bind(inflate);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
