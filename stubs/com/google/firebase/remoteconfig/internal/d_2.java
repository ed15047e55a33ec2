// Stand-in for Remote Config's ConfigMetadataClient: settings and fetch status in shared preferences.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class d_2 {
    public final SharedPreferences a;
    public final Object b = new Object();

    public d_2(SharedPreferences preferences) {
        this.a = preferences;
    }
}
