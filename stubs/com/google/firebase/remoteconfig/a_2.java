// Stand-in for FirebaseRemoteConfig (firebase-config is not served): defaults kept in memory, no backend.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.c_2;
import com.google.firebase.remoteconfig.internal.d_2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class a_2 {
    private static a_2 instance;

    public final Context a;
    public final Executor c;
    public final com.google.firebase.remoteconfig.internal.a_2 f;
    public final c_2 g;

    a_2(Context context) {
        this.a = context;
        // One background thread, as the SDK uses, so queued work finishes after the caller returns.
        this.c = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "FirebaseRemoteConfig");
            thread.setDaemon(true);
            return thread;
        });
        this.f = new com.google.firebase.remoteconfig.internal.a_2();
        this.g = new c_2(this.c, new com.google.firebase.remoteconfig.internal.a_2(),
                new d_2(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE)));
    }

    /** One instance per Application; a new Application (as between tests) gets a new instance. */
    public static synchronized a_2 getInstance() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.a != application) {
            instance = new a_2(application);
        }
        return instance;
    }

    /** Nothing is ever fetched, so there is nothing to activate. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }
}
