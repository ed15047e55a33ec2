// Stand-in for the Facebook SDK's FetchedAppSettings; g is the flag the app-settings hook reads.
package com.facebook.internal;

public class m_2 {
    public boolean g;
}
