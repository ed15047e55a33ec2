/*
 * Binds the gallery tab layout, which holds an ad slot and the recycler that lists saved items.
 * bind needs both children and throws, naming the missing one, if either is absent. inflate
 * creates the layout with no parent and runs bind on it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jalrator.inssaver.R;
import com.jalrator.inssaver.widget.NativeAdContainer;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_gallery, the gallery tab.
 */
public final class GalleryFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final NativeAdContainer adContainer;
    public final RecyclerView galleryRecycler;

    public GalleryFragmentBinding(LinearLayout rootView, NativeAdContainer adContainer, RecyclerView galleryRecycler) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.galleryRecycler = galleryRecycler;
    }

    public static GalleryFragmentBinding bind(View view) {
        // For example, if ad_container exists but gallery_recycler does not, i has already moved
        // to gallery_recycler's id when the check fails, so the message names the recycler.
        int i = R.id.ad_container;
        NativeAdContainer adContainer = ViewBindings.findChildViewById(view, i);
        if (adContainer != null) {
            i = R.id.gallery_recycler;
            RecyclerView galleryRecycler = ViewBindings.findChildViewById(view, i);
            if (galleryRecycler != null) {
                // The root view must be a LinearLayout, or this cast throws ClassCastException.
                return new GalleryFragmentBinding((LinearLayout) view, adContainer, galleryRecycler);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static GalleryFragmentBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_gallery, null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
