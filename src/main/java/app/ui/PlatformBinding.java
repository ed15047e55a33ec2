/*
 * Keeps typed references to the ad container and two text-view buttons of the activity_platform
 * layout, whose root is a ConstraintLayout. bind checks four ids in turn: ad container,
 * btn_instagram, btn_twitter, then title. It throws on the first one missing, naming it in the
 * message. inflate creates the layout with no parent and binds it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrator.inssaver.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlatformBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adContainer;
    public final TextView btnInstagram;
    public final TextView btnTwitter;

    /**
     * The title argument is accepted but has no field.
     */
    public PlatformBinding(ConstraintLayout rootView, FrameLayout adContainer, TextView btnInstagram, TextView btnTwitter, TextView title) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnInstagram = btnInstagram;
        this.btnTwitter = btnTwitter;
    }

    public static PlatformBinding bind(View view) {
        int i = R.id.ad_container;
        // Here the ad container is looked up as a plain FrameLayout. A view of another type under
        // this id would fail the typed assignment at run time.
        FrameLayout adContainer = ViewBindings.findChildViewById(view, R.id.ad_container);
        if (adContainer != null) {
            i = R.id.btn_instagram;
            TextView btnInstagram = ViewBindings.findChildViewById(view, R.id.btn_instagram);
            if (btnInstagram != null) {
                i = R.id.btn_twitter;
                TextView btnTwitter = ViewBindings.findChildViewById(view, R.id.btn_twitter);
                if (btnTwitter != null) {
                    // Binding fails if the title view is absent even though it is not stored.
                    i = R.id.title;
                    TextView title = ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        // The root must be a ConstraintLayout, or the cast throws
                        // ClassCastException.
                        return new PlatformBinding((ConstraintLayout) view, adContainer, btnInstagram, btnTwitter, title);
                    }
                }
            }
        }
        // Reached only after a lookup returns null. i names that view, for example btn_twitter
        // when only that button is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PlatformBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller must place getRoot() itself.
        View inflate = layoutInflater.inflate(R.layout.activity_platform, null, false);
        return bind(inflate);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
