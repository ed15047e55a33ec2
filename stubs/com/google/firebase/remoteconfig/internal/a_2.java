// Stand-in for Remote Config's ConfigCacheClient: an in-memory cache of one container.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class a_2 {
    private b_2 container;

    /** Returns the cached container, null when nothing was put. */
    public synchronized Task<b_2> b() {
        return Tasks.forResult(container);
    }

    public synchronized Task<b_2> c(b_2 configContainer) {
        container = configContainer;
        return Tasks.forResult(configContainer);
    }
}
