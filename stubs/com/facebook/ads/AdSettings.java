// Stand-in for Meta Audience Network's ad settings (unserved SDK): takes the data processing options; no ads are requested.
package com.facebook.ads;

public class AdSettings {
    /**
     * Ignores the options; the SDK stores them.
     */
    public static void setDataProcessingOptions(String[] options) {
    }
}
