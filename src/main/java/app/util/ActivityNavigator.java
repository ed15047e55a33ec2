/*
 * Starts an activity from another, with optional extras and options, and can close the starting
 * one.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    /**
     * Starts cls with the given extras and options, then finishes the caller if asked. mask is the
     * Kotlin default-argument mask the callers still pass; it is not read.
     */
    public static void startActivity(Activity activity, Class<?> cls, Bundle extras, boolean finish, Bundle options, int mask) {
        Intent intent = new Intent(activity, cls);
        // Null extras add nothing to the intent.
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent, options);
        // finish runs after startActivity, so the caller closes only once the new activity has
        // been requested.
        if (finish) {
            activity.finish();
        }
    }
}
