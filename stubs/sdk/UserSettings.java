// Stand-in for the Facebook SDK's UserSettingsManager; trackingSetting is off unless set.
package sdk;

public final class UserSettings {
    public static final UserSettings INSTANCE = new UserSettings();
    public static final Setting trackingSetting = new Setting();

    private UserSettings() {
    }

    public void load() {
    }

    public static final class Setting {
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
