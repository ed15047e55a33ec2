// Stand-in for the Facebook SDK's UserSettingsManager; autoLogAppEventsEnabled is off unless set.
package com.facebook;

public final class UserSettingsManager {
    public static final UserSettingsManager INSTANCE = new UserSettingsManager();
    public static final UserSetting autoLogAppEventsEnabled = new UserSetting();

    private UserSettingsManager() {
    }

    /**
     * Empty, unlike the SDK's, which loads user settings.
     */
    public void initializeIfNotInitialized() {
    }

    public static final class UserSetting {
        public boolean value;

        public boolean getValue() {
            return value;
        }
    }
}
