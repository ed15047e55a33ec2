// Stand-in for Remote Config's ConfigContainer: the configs with their fetch time, as JSON.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class b_2 {
    public static final Date f = new Date(0L);

    public final JSONObject configs;
    public final Date fetchTime;
    public final JSONObject json;

    public b_2(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata)
            throws JSONException {
        JSONObject container = new JSONObject();
        container.put("configs_key", configs);
        container.put("fetch_time_key", fetchTime.getTime());
        container.put("abt_experiments_key", abtExperiments);
        container.put("personalization_metadata_key", personalizationMetadata);
        this.configs = configs;
        this.fetchTime = fetchTime;
        this.json = container;
    }
}
