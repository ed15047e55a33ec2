// Stand-in for the Facebook SDK's CrashShieldHandler: a class that threw once is blocked from then on.
package safety;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CrashShield {
    private static final Set<Class<?>> blocked = Collections.synchronizedSet(new HashSet<>());

    private CrashShield() {
    }

    public static boolean isBlocked(Class<?> owner) {
        return blocked.contains(owner);
    }

    public static void handle(Throwable throwable, Class<?> owner) {
        blocked.add(owner);
    }
}
