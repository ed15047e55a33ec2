/*
 * Logs the result of a Remote Config fetch-and-activate task: a debug line with the activation
 * flag on success, a warning with the exception on failure.
 */
package com.jalrator.inssaver;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The fetchAndActivate completion listener: logs the outcome.
 */
public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
    /**
     * One shared instance serves every fetch, since the listener keeps no state.
     */
    public static final RemoteConfigFetchListener INSTANCE = new RemoteConfigFetchListener();

    private RemoteConfigFetchListener() {
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            Log.d("MyApplication", "Remote config fetched, activated: " + task.getResult());
        } else {
            Log.w("MyApplication", "Remote config fetch failed", task.getException());
        }
    }
}
