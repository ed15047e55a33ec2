/*
 * Keeps typed references to the views of the activity_preview layout: the ad container, zoomable
 * photo view, video view and toolbar, under a FrameLayout root. bind looks these up by id in that
 * order. It throws NullPointerException naming the first one missing, so all four must be present
 * even if a given preview shows only an image or only a video. inflate builds the layout with no
 * parent and binds it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.MaterialToolbar;
import com.jalrator.inssaver.R;
import com.jalrator.inssaver.widget.NativeAdContainer;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreviewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final NativeAdContainer previewAdContainer;
    public final PhotoView previewImage;
    public final VideoView previewVideo;
    public final MaterialToolbar toolbar;

    public PreviewBinding(FrameLayout rootView, NativeAdContainer previewAdContainer, PhotoView previewImage, VideoView previewVideo, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.previewAdContainer = previewAdContainer;
        this.previewImage = previewImage;
        this.previewVideo = previewVideo;
        this.toolbar = toolbar;
    }

    /**
     * Each id is set into i before its lookup, so the message names the view that failed. Later
     * lookups are skipped.
     */
    public static PreviewBinding bind(View view) {
        int i = R.id.preview_ad_container;
        NativeAdContainer previewAdContainer = ViewBindings.findChildViewById(view, R.id.preview_ad_container);
        if (previewAdContainer != null) {
            i = R.id.preview_image;
            PhotoView previewImage = ViewBindings.findChildViewById(view, R.id.preview_image);
            if (previewImage != null) {
                i = R.id.preview_video;
                VideoView previewVideo = ViewBindings.findChildViewById(view, R.id.preview_video);
                if (previewVideo != null) {
                    i = R.id.toolbar;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        // The root is cast to FrameLayout, unlike the LinearLayout or
                        // ConstraintLayout roots of the other bindings. A different root type
                        // throws ClassCastException.
                        return new PreviewBinding((FrameLayout) view, previewAdContainer, previewImage, previewVideo, toolbar);
                    }
                }
            }
        }
        // Example: with preview_video missing, the message names preview_video, and toolbar is
        // never searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PreviewBinding inflate(LayoutInflater layoutInflater) {
        // The layout is detached; getRoot() returns the FrameLayout for the caller to attach.
        View inflate = layoutInflater.inflate(R.layout.activity_preview, null, false);
        return bind(inflate);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
