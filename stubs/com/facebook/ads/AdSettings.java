// Stand-in for Meta Audience Network's ad settings (unserved SDK): keeps the data processing options.
package com.facebook.ads;

public class AdSettings {
    private static String[] dataProcessingOptions;

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options;
    }
}
