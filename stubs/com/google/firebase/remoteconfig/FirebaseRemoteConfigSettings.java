// Stand-in for FirebaseRemoteConfigSettings and its Builder.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public class FirebaseRemoteConfigSettings {
    public final long minimumFetchInterval;

    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }

    /**
     * Unlike Firebase's Builder, this has no setters, fetch timeout or build method.
     */
    public static class Builder {
        public long minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    }
}
