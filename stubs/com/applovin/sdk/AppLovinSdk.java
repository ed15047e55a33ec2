// Stand-in for AppLovin's SDK entry point (unserved SDK): one instance; initializeSdk answers at once.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private String mediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        // Runs the listener on the calling thread before returning; the SDK sets up first and
        // calls back later.
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }
}
