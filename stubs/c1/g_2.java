// Stand-in for setDefaultsAsync's completion lambda (i) and the app's fetchAndActivate listener (j).
package c1;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;

public class g_2 {
    public static final SuccessContinuation<b_2, Void> i = unused -> Tasks.forResult(null);

    public static final OnCompleteListener<Boolean> j = task -> {
        if (task.isSuccessful()) {
            Log.d("MyApplication", "Remote config fetched, activated: " + task.getResult());
        } else {
            Log.w("MyApplication", "Remote config fetch failed", task.getException());
        }
    };
}
