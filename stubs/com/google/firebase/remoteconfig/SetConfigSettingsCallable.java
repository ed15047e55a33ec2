// Stand-in for setConfigSettingsAsync's Callable: stores the minimum fetch interval in the metadata.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.concurrent.Callable;

public class SetConfigSettingsCallable implements Callable<Void> {
    public final FirebaseRemoteConfig config;
    public final FirebaseRemoteConfigSettings settings;

    public SetConfigSettingsCallable(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        ConfigMetadataClient metadata = config.fetchHandler.frcMetadata;
        synchronized (metadata.frcInfoLock) {
            // Only the interval is stored; the SDK's settings also store the fetch timeout.
            metadata.frcMetadata.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).apply();
        }
        return null;
    }
}
