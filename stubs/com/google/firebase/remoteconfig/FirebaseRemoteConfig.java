// Stand-in for FirebaseRemoteConfig (firebase-config is not served): defaults kept in memory, no backend.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    /** fetch()'s last step: a finished fetch gives a null result. */
    public static final SuccessContinuation<Object, Void> IGNORE_FETCH_RESPONSE = unused -> Tasks.forResult(null);

    /** setDefaultsAsync's last step: the stored defaults give a null result. */
    public static final SuccessContinuation<ConfigContainer, Void> IGNORE_PUT_CONTAINER =
            unused -> Tasks.forResult(null);

    private static FirebaseRemoteConfig instance;

    public final Context context;
    public final Executor executor;
    public final ConfigCacheClient defaultConfigsCache;
    public final ConfigFetchHandler fetchHandler;

    FirebaseRemoteConfig(Context context) {
        this.context = context;
        // One background thread, as the SDK uses, so queued work finishes after the caller returns.
        this.executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "FirebaseRemoteConfig");
            thread.setDaemon(true);
            return thread;
        });
        // Defaults live only in memory, so each new instance starts with none; the SDK's cache is
        // backed by a file.
        this.defaultConfigsCache = new ConfigCacheClient();
        this.fetchHandler = new ConfigFetchHandler(this.executor, new ConfigCacheClient(),
                new ConfigMetadataClient(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE)));
    }

    /** One instance per Application; a new Application (as between tests) gets a new instance. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        // Keyed to ActivityThread's current Application, where the SDK's getInstance() uses the
        // default FirebaseApp.
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.context != application) {
            instance = new FirebaseRemoteConfig(application);
        }
        return instance;
    }

    /** Nothing is ever fetched, so there is nothing to activate. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }
}
