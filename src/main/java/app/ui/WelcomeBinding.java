/*
 * Keeps a typed reference to the progress bar of the activity_welcome layout, whose root is a
 * ConstraintLayout. bind needs the logo, progress and title views to exist, in that order, and
 * throws naming the first one missing. inflate creates the layout with no parent and binds it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrator.inssaver.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WelcomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ProgressBar progress;

    /**
     * The logo and title arguments are not assigned; progress is the only child view the binding
     * keeps.
     */
    public WelcomeBinding(ConstraintLayout rootView, ImageView logo, ProgressBar progress, TextView title) {
        this.rootView = rootView;
        this.progress = progress;
    }

    /**
     * i holds the id being searched for, so the exception message names the first view that is
     * missing.
     */
    public static WelcomeBinding bind(View view) {
        int i = R.id.logo;
        ImageView logo = ViewBindings.findChildViewById(view, R.id.logo);
        if (logo != null) {
            i = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(view, R.id.progress);
            if (progress != null) {
                i = R.id.title;
                TextView title = ViewBindings.findChildViewById(view, R.id.title);
                if (title != null) {
                    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                    return new WelcomeBinding((ConstraintLayout) view, logo, progress, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static WelcomeBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_welcome, null, false);
        return bind(inflate);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
