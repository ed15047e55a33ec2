// Stand-in for Remote Config's ConfigContainer: the configs it holds.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class b_2 {
    public static final Date f = new Date(0L);

    public final JSONObject configs;

    public b_2(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata)
            throws JSONException {
        this.configs = configs;
    }
}
