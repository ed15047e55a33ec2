// Stand-in for Remote Config's ConfigCacheClient: an in-memory cache of one container.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    private ConfigContainer container;

    /** Returns the cached container, null when nothing was put. */
    public synchronized Task<ConfigContainer> get() {
        return Tasks.forResult(container);
    }

    public synchronized Task<ConfigContainer> put(ConfigContainer configContainer) {
        // Memory only; the SDK's cache also writes a file.
        container = configContainer;
        return Tasks.forResult(configContainer);
    }
}
