// Stand-in for the Facebook SDK's app-event tracking feature started per app id.
package tracking;

import java.util.ArrayList;
import java.util.List;

public final class AppTracker {
    public static final AppTracker INSTANCE = new AppTracker();

    public final List<String> startedAppIds = new ArrayList<>();

    private AppTracker() {
    }

    public synchronized void start(String appId) {
        startedAppIds.add(appId);
    }
}
