// Stand-in for Remote Config's ConfigFetchHandler: the executor, fetched cache and metadata a fetch uses.
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;

public class c_2 {
    public static final long j_3 = 43200L;
    public static final int[] k = {2, 4, 8, 16, 32, 64, 128, 256};

    public final Executor c;
    public final a_2 f;
    public final d_2 h;

    public c_2(Executor executor, a_2 fetchedConfigsCache, d_2 metadata) {
        this.c = executor;
        this.f = fetchedConfigsCache;
        this.h = metadata;
    }
}
