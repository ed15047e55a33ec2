// Stand-in for AppLovin MAX's loaded-ad handle (unserved SDK): only the ad unit id is read.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
