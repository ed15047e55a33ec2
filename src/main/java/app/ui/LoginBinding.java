/*
 * Keeps typed references to the login container and toolbar of the activity_login layout. bind
 * looks them up by id in that order and throws, naming the first missing one. inflate builds the
 * layout with no parent and binds it.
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

public final class LoginBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout loginContainer;
    public final MaterialToolbar toolbar;

    public LoginBinding(LinearLayout rootView, FrameLayout loginContainer, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.loginContainer = loginContainer;
        this.toolbar = toolbar;
    }

    /**
     * When both views are missing, the message names login_container, because it is checked first.
     */
    public static LoginBinding bind(View view) {
        int i = R.id.login_container;
        FrameLayout loginContainer = ViewBindings.findChildViewById(view, R.id.login_container);
        if (loginContainer != null) {
            i = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                // The root must be a LinearLayout, or the cast throws ClassCastException.
                return new LoginBinding((LinearLayout) view, loginContainer, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LoginBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached; the caller adds getRoot() to the screen.
        View inflate = layoutInflater.inflate(R.layout.activity_login, null, false);
        return bind(inflate);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
