// Stand-in for Firebase Analytics (unserved SDK): one instance that keeps every logged event in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    /** Events in logging order; synchronized because downloads log from IO threads. */
    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Copies the bundle's mappings and keeps the event here, where the SDK queues it for
        // upload instead.
        events.add(new Event(name, params == null ? null : new Bundle(params)));
    }
}
