// Stand-in for the Facebook SDK's FetchedAppSettingsManager; Callback is its app-settings hook.
package tracking;

public final class SettingsFetcher {
    private SettingsFetcher() {
    }

    public interface Callback {
        void applyAppSettings();
    }
}
