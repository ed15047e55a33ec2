// Stand-in for ConfigFetchHandler's fetchIfCacheExpiredAndNotThrottled continuation; there is no backend.
package com.google.firebase.remoteconfig.internal;

import app.database.room.TaggedCallback;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Date;

public class FetchIfCacheExpiredContinuation implements Continuation<ConfigContainer, Task<Object>> {
    public final ConfigFetchHandler handler;

    /**
     * The interval is not read, unlike the SDK, which throttles fetches by it.
     */
    public FetchIfCacheExpiredContinuation(ConfigFetchHandler handler, long minimumFetchIntervalInSeconds) {
        this.handler = handler;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Task<Object> then(Task<ConfigContainer> cachedTask) {
        // The fetched cache stays empty, so a fetch is always due, and it fails.
        // TaggedCallback kind 5 records the outcome in the metadata and passes the task on.
        return Tasks.forException(new IOException("No Remote Config backend"))
                .continueWithTask(handler.executor, new TaggedCallback(handler, new Date()));
    }
}
