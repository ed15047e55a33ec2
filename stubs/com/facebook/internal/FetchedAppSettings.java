// Stand-in for the Facebook SDK's FetchedAppSettings; automaticLoggingEnabled is the flag the app-settings hook reads.
package com.facebook.internal;

public class FetchedAppSettings {
    public boolean automaticLoggingEnabled;
}
