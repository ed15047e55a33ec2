// Stand-in for Google Mobile Ads' request configuration (unserved SDK): built and handed to MobileAds, never read.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    public static class Builder {
        /**
         * Drops ids, which the SDK keeps.
         */
        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
