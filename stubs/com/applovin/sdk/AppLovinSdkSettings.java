// Stand-in for AppLovin's SDK settings (unserved SDK): takes the test device ids; there is no device to mark.
package com.applovin.sdk;

import java.util.List;

public class AppLovinSdkSettings {
    public void setTestDeviceAdvertisingIds(List<String> ids) {
    }
}
