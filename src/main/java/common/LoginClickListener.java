/*
 * A dialog button listener that ignores which button fired and starts the login screen from the
 * activity it was built with.
 */
package common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.jalrator.inssaver.ui.LoginActivity;

/**
 * "Login" button of the login dialogs: opens LoginActivity.
 */
public final class LoginClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public LoginClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The explicit intent carries no extras, so the same login screen opens on every tap.
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
