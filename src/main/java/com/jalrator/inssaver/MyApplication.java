/*
 * Sets up app-wide analytics and remote configuration when the process starts. It stores a
 * Firebase Analytics instance in two static holders and registers a reporting name for each ad
 * unit id. It then applies Remote Config settings and loads default values, parsed from a bundled
 * XML resource, into the defaults cache. Finally it starts a fetch that runs only when the cached
 * values have expired, and activates the result. The settings, defaults and fetch steps run
 * asynchronously on Remote Config executors, and the final task chain reports completion to
 * RemoteConfigFetchListener.
 */
package com.jalrator.inssaver;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.ArrayMap;
import android.util.Log;

import app.analytics.AnalyticsHolder;
import app.analytics.FirebaseAnalyticsHolder;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.SetConfigSettingsCallable;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.FetchIfCacheExpiredContinuation;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext);
        // Stored in a static field so later code can reach the instance without a Context.
        AnalyticsHolder.firebaseAnalytics = firebaseAnalytics;
        // Maps each ad unit id to the name used when reporting it
        ArrayMap<String, String> adUnitNames = AnalyticsHolder.adUnitNames;
        // Keys are the ad unit ids read from string resources, and values are fixed report names.
        // If two resources hold the same id, the later put wins and that id keeps only the last
        // name.
        adUnitNames.put(applicationContext.getString(R.string.ad_unit_welcome), "ad_unit_welcome");
        adUnitNames.put(applicationContext.getString(R.string.ad_unit_main_bottom), "ad_unit_main_bottom");
        adUnitNames.put(applicationContext.getString(R.string.ad_unit_main_button_click), "ad_unit_main_button_click");
        adUnitNames.put(applicationContext.getString(R.string.ad_unit_download_activity_native),
                "ad_unit_download_activity_native");
        adUnitNames.put(applicationContext.getString(R.string.ad_unit_download_gallery_native),
                "ad_unit_download_gallery_native");
        adUnitNames.put(applicationContext.getString(R.string.ad_unit_download_activity_result),
                "ad_unit_download_activity_result");
        adUnitNames.put(applicationContext.getString(R.string.ad_unit_download_activity_switch),
                "ad_unit_download_activity_switch");
        adUnitNames.put(applicationContext.getString(R.string.ad_unit_preview_inter), "ad_unit_preview_inter");
        adUnitNames.put(applicationContext.getString(R.string.ad_unit_preview_native), "ad_unit_preview_native");
        adUnitNames.put(applicationContext.getString(R.string.ad_unit_help_native), "ad_unit_help_native");
        adUnitNames.put(applicationContext.getString(R.string.ad_unit_downloading_native), "ad_unit_downloading_native");

        Context analyticsContext = getApplicationContext();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(analyticsContext);
        // getInstance is called again here and the result is stored in a second holder, so both
        // holders end up referring to the analytics object returned for the application context.
        FirebaseAnalyticsHolder.firebaseAnalytics = analytics;

        FirebaseRemoteConfigSettings.Builder newBuilder = new FirebaseRemoteConfigSettings.Builder();
        // The interval is in seconds, so 3600 allows at most one network fetch per hour.
        newBuilder.minimumFetchInterval = 3600L;
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(newBuilder, null);
        Firebase firebase = Firebase.INSTANCE;
        FirebaseRemoteConfig remoteConfig = RemoteConfigKt.getRemoteConfig(firebase);
        // Tasks.call runs the callable on the Remote Config executor and returns at once, so the
        // settings are applied asynchronously and may not be in place when the next statements
        // run.
        Tasks.call(remoteConfig.executor, new SetConfigSettingsCallable(remoteConfig, settings));

        // Read the remote config defaults from the bundled XML resource
        FirebaseRemoteConfig defaultsConfig = RemoteConfigKt.getRemoteConfig(firebase);
        Context configContext = defaultsConfig.context;
        // Filled from the XML. A repeated key keeps its last value, and an unreadable resource
        // leaves the map empty, which still produces an empty defaults container below.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_default);
                int eventType = xml.getEventType();
                // tagName holds the open child tag whose text is expected. key and value collect
                // one entry and are cleared after its closing entry tag, so an entry missing a tag
                // cannot borrow text from the previous entry.
                String tagName = null;
                String key = null;
                String value = null;
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // An entry is stored only when both its key and value were seen. Otherwise
                        // it is logged and skipped, and parsing goes on.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Cleared on every end tag, so text that follows a closing tag is not
                        // attributed to that tag.
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        int tagIndex = -1;
                        // The hash code acts as a quick filter and equals then confirms the name.
                        // tagIndex becomes 0 for key and 1 for value, and stays -1 for any other
                        // tag, whose text is logged and ignored.
                        int hashCode = tagName.hashCode();
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && tagName.equals("value")) {
                                tagIndex = 1;
                            }
                        } else if (tagName.equals("key")) {
                            tagIndex = 0;
                        }
                        if (tagIndex != 0) {
                            if (tagIndex != 1) {
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                value = xml.getText();
                            }
                        } else {
                            key = xml.getText();
                        }
                    }
                }
                xml.close();
            }
        } catch (XmlPullParserException | IOException exception) {
            // A parse error stops reading, but entries added before it stay in the map and are
            // still written as defaults.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", exception);
        }
        // The labeled block lets the JSONException handler skip the cache write with break, while
        // the normal path falls through to it.
        setDefaults: {
            ConfigContainer defaultsContainer;
            try {
                // Built with the library's defaults timestamp and with empty experiment and
                // personalization data, so only the parsed key/value map carries content.
                Date fetchTime = ConfigContainer.DEFAULTS_FETCH_TIME;
                JSONArray abtExperiments = new JSONArray();
                JSONObject personalizationMetadata = new JSONObject();
                JSONObject configs = new JSONObject(defaults);
                defaultsContainer = new ConfigContainer(configs, fetchTime,
                        abtExperiments, personalizationMetadata);
            } catch (JSONException exception) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exception);
                break setDefaults;
            }
            // The put is asynchronous. Its result is discarded through IGNORE_PUT_CONTAINER, and
            // no failure handler is attached here.
            defaultsConfig.defaultConfigsCache.put(defaultsContainer).onSuccessTask(FirebaseRemoteConfig.IGNORE_PUT_CONTAINER);
        }

        // Fetch the remote config and activate it
        FirebaseRemoteConfig fetchConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        final ConfigFetchHandler handler = fetchConfig.fetchHandler;
        // Reads the interval stored in Remote Config metadata, or the library default when none is
        // stored. This read does not wait for the settings submitted earlier on the executor.
        final long minimumFetchInterval = handler.frcMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds",
                ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        // The chain loads the cached fetch result and fetches again only if that result is older
        // than the interval (with 3600 s, a result from 30 minutes ago is reused). It then drops
        // the fetch response, activates the fetched values, and notifies RemoteConfigFetchListener
        // whether the chain succeeded or failed.
        handler.fetchedConfigsCache.get()
                .continueWithTask(handler.executor, new FetchIfCacheExpiredContinuation(handler, minimumFetchInterval))
                .onSuccessTask(FirebaseRemoteConfig.IGNORE_FETCH_RESPONSE)
                .onSuccessTask(fetchConfig.executor, new ActivateContinuation(fetchConfig, 0))
                .addOnCompleteListener(RemoteConfigFetchListener.INSTANCE);
    }
}
