// Stand-in for AppLovin's SDK configuration (unserved SDK): passed to the init listener, never read.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
