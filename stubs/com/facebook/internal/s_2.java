// Stand-in for setConfigSettingsAsync's Callable: stores the minimum fetch interval in the metadata.
package com.facebook.internal;

import com.google.firebase.remoteconfig.a_2;
import com.google.firebase.remoteconfig.internal.d_2;

import java.util.concurrent.Callable;

import l6.g_2;

public class s_2 implements Callable<Void> {
    public final a_2 config;
    public final g_2 settings;

    public s_2(a_2 config, g_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        d_2 metadata = config.g.h;
        synchronized (metadata.b) {
            metadata.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).apply();
        }
        return null;
    }
}
