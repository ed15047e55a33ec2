// Adapter: androidx.viewbinding.ViewBindings.findChildViewById (b) and Firebase.remoteConfig (e).
package e;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class a_2 {
    private a_2() {
    }

    public static View b(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static com.google.firebase.remoteconfig.a_2 e(j6.a_2 firebase) {
        return com.google.firebase.remoteconfig.a_2.getInstance();
    }
}
