// Stand-in for the Facebook SDK's PlatformServiceClient; b_2 is its CompletedListener (body absent from the code).
package com.facebook.internal;

public class v_2 {
    public interface b_2 {
    }
}
