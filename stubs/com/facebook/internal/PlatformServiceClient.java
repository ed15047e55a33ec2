// Stand-in for the Facebook SDK's PlatformServiceClient; CompletedListener is its listener (body absent from the code).
package com.facebook.internal;

public class PlatformServiceClient {
    public interface CompletedListener {
    }
}
