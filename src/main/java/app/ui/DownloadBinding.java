/*
 * Keeps typed references to the views of the activity_download layout: the bottom navigation,
 * toolbar and view pager. bind finds each child by id in a fixed order and throws on the first one
 * missing. The root must be a LinearLayout, or the cast in bind throws ClassCastException. inflate
 * builds the layout with no parent and then binds it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalrator.inssaver.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloadBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final BottomNavigationView bottomNav;
    public final MaterialToolbar toolbar;
    public final ViewPager2 vp;

    public DownloadBinding(LinearLayout rootView, BottomNavigationView bottomNav, MaterialToolbar toolbar, ViewPager2 vp) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.toolbar = toolbar;
        this.vp = vp;
    }

    /**
     * i holds the id being searched for, so the exception names the first missing view. Lookups
     * stop at that first miss.
     */
    public static DownloadBinding bind(View view) {
        int i = R.id.bottom_nav;
        BottomNavigationView bottomNav = ViewBindings.findChildViewById(view, R.id.bottom_nav);
        if (bottomNav != null) {
            i = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                i = R.id.vp;
                ViewPager2 vp = ViewBindings.findChildViewById(view, R.id.vp);
                if (vp != null) {
                    return new DownloadBinding((LinearLayout) view, bottomNav, toolbar, vp);
                }
            }
        }
        // Reached only when a lookup gave null. getResourceName turns the int id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DownloadBinding inflate(LayoutInflater layoutInflater) {
        // The view is inflated without a parent and not attached, so the caller adds getRoot() to
        // a window or container itself.
        View inflate = layoutInflater.inflate(R.layout.activity_download, null, false);
        return bind(inflate);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
