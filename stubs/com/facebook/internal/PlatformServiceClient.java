// Stand-in for the Facebook SDK's PlatformServiceClient; CompletedListener is its listener (no member is used).
package com.facebook.internal;

public class PlatformServiceClient {
    /**
     * Memberless; the SDK's declares completed(Bundle).
     */
    public interface CompletedListener {
    }
}
