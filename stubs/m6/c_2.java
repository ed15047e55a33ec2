// Stand-in for ConfigFetchHandler's fetchIfCacheExpiredAndNotThrottled continuation; there is no backend.
package m6;

import app.database.room.TaggedCallback;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;

import java.io.IOException;
import java.util.Date;

public class c_2 implements Continuation<b_2, Task<Object>> {
    public final com.google.firebase.remoteconfig.internal.c_2 handler;

    public c_2(com.google.firebase.remoteconfig.internal.c_2 handler, long minimumFetchIntervalInSeconds) {
        this.handler = handler;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Task<Object> then(Task<b_2> cachedTask) {
        // The fetched cache stays empty, so a fetch is always due, and it fails.
        // TaggedCallback kind 5 records the outcome in the metadata and passes the task on.
        return Tasks.forException(new IOException("No Remote Config backend"))
                .continueWithTask(handler.c, new TaggedCallback(handler, new Date()));
    }
}
