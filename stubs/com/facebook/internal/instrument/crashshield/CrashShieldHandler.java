// Stand-in for the Facebook SDK's CrashShieldHandler: an object that threw once is blocked from then on.
package com.facebook.internal.instrument.crashshield;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CrashShieldHandler {
    private static final Set<Object> crashingObjects = Collections.synchronizedSet(new HashSet<>());

    private CrashShieldHandler() {
    }

    public static boolean isObjectCrashing(Object o) {
        return crashingObjects.contains(o);
    }

    /**
     * The throwable is ignored; the SDK can also report it.
     */
    public static void handleThrowable(Throwable throwable, Object o) {
        crashingObjects.add(o);
    }
}
