/*
 * Checks the SDK set-up code the app ships, under Robolectric. It covers what the application
 * start leaves in Firebase Remote Config and in the analytics ad-unit map, and how a component
 * runtime wires the library-version registrar. It also covers how the data-collection flag is
 * chosen, which Uris StagingResources accepts, and the order in which InterstitialLoadCallback
 * reports to a mediation listener. The tests share no state beyond the application Robolectric
 * creates for each. Most checks read the app classes' fields directly.
 */
package com.jalrator.inssaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import app.ads.InterstitialLoadCallback;
import app.analytics.AnalyticsHolder;
import app.media.StagingResources;
import app.privacy.DataCollectionPreference;
import app.version.LibraryInfo;
import app.version.LibraryVersion;
import app.version.LibraryVersionCollector;
import app.version.LibraryVersionComponent;
import app.version.LibraryVersionRegistrar;
import app.version.LibraryVersionSet;

import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkSetupTest {

    /** MyApplication.onCreate stores the defaults, the 3600 s setting, the failed fetch and the ad-unit names. */
    @Test
    public void appStartStoresRemoteConfigAndAdUnitNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application already exists when the test body runs, so its start has queued the
        // config work that the loop below waits for.
        FirebaseRemoteConfig config = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        // The settings write and the fetch run on the config's one background thread; the fetch
        // queues its status write from there, so two barriers let both finish.
        for (int i = 0; i < 2; i++) {
            CountDownLatch barrier = new CountDownLatch(1);
            config.executor.execute(barrier::countDown);
            assertTrue(barrier.await(5, TimeUnit.SECONDS));
        }
        // Delivers what the fetch posted to the main thread, after both background waits have
        // passed.
        shadowOf(Looper.getMainLooper()).idle();

        // The defaults file is an empty map: an empty container is stored.
        assertEquals(0, config.defaultConfigsCache.get().getResult().configsJson.length());

        SharedPreferences settings = app.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE);
        // 0 as the default makes a missing key fail the check.
        assertEquals(3600L, settings.getLong("minimum_fetch_interval_in_seconds", 0L));
        assertEquals(1, settings.getInt("last_fetch_status", 0));

        int adUnits = 0;
        // Every R.string field whose name starts with ad_unit_ is found by reflection, so a newly
        // added ad-unit string is checked without editing the test.
        for (Field field : R.string.class.getFields()) {
            if (field.getName().startsWith("ad_unit_")) {
                adUnits++;
                // field.getInt(null) reads the static resource id. The resolved string, not the
                // field name, must be a key of adUnitNames; the field name serves as the failure
                // message.
                assertTrue(field.getName(), AnalyticsHolder.adUnitNames.containsKey(app.getString(field.getInt(null))));
            }
        }
        // Exactly 11 such strings must exist, so dropping or adding one fails here.
        assertEquals(11, adUnits);
    }

    /** The registrar collects every registered library version and the one process-wide set. */
    @Test
    @SuppressWarnings("unchecked")
    public void registrarCollectsLibraryVersions() {
        Context context = RuntimeEnvironment.getApplication();
        // Runnable::run runs the runtime's work on the calling thread, so every component is ready
        // when build returns.
        ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.of(context, Context.class))
                .addComponent(LibraryVersionComponent.component("android-target-sdk",
                        c -> String.valueOf(c.getApplicationInfo().targetSdkVersion)))
                .addComponent(Component.builder(LibraryVersionCollector.class)
                        .add(Dependency.setOf(LibraryInfo.class))
                        .factory(LibraryVersionRegistrar.INSTANCE).build())
                .build();

        // get builds the collector through the registrar factory, which receives the set of all
        // LibraryInfo components. Only the android-target-sdk component is registered, so one
        // entry is expected, with the application's target SDK as a string for its version.
        LibraryVersionCollector collector = runtime.get(LibraryVersionCollector.class);

        String targetSdk = String.valueOf(context.getApplicationInfo().targetSdkVersion);
        assertEquals(Collections.singleton(new LibraryVersion("android-target-sdk", targetSdk)), collector.libraries);
        // The global versions must be the shared singleton itself, checked by reference.
        assertSame(LibraryVersionSet.instance, collector.globalVersions);
        assertEquals("[LibraryVersion{libraryName=android-target-sdk, version=" + targetSdk + "}]",
                collector.libraries.toString());
    }

    /** A stored preference wins over the manifest meta-data. */
    @Test
    public void dataCollectionPrefersStoredFlagOverManifest() {
        Context context = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putBoolean("firebase_data_collection_default_enabled", false);
        // Replaces the installed package's meta-data, so the manifest default for this key reads
        // false.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;

        // Nothing is stored yet, so the manifest value decides.
        DataCollectionPreference fromManifest = new DataCollectionPreference(context, "test", event -> { });
        assertFalse(fromManifest.dataCollectionEnabled);

        // commit writes synchronously, so the instance created next sees the stored true rather
        // than the manifest's false.
        fromManifest.preferences.edit().putBoolean("firebase_data_collection_default_enabled", true).commit();
        assertTrue(new DataCollectionPreference(context, "test", event -> { }).dataCollectionEnabled);
    }

    /** Only file:// and content:// image Uris become staging uploads. */
    @Test
    public void stagingResourcesAcceptsOnlyFileOrContentUris() throws Exception {
        FacebookException refused = assertThrows(FacebookException.class,
                () -> StagingResources.createStagingRequest(null, Uri.parse("http://host/a.png"), null));
        assertEquals("The image Uri must be either a file:// or content:// Uri", refused.getMessage());

        // A content Uri is accepted with the same null arguments; only the Graph path and the
        // method are checked.
        GraphRequest request = StagingResources.createStagingRequest(null, Uri.parse("content://media/1"), null);
        assertEquals("me/staging_resources", request.graphPath);
        assertEquals(HttpMethod.POST, request.httpMethod);
    }

    /** The loaded ad is on the adapter before the listener hears of it; full-screen events follow. */
    @Test
    public void interstitialLoadStoresAdBeforeTellingListener() {
        // Empty anonymous subclasses are enough, since only the fields and callbacks
        // InterstitialLoadCallback touches are used.
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() { };
        InterstitialAd ad = new InterstitialAd() { };
        List<String> events = new ArrayList<>();
        MediationInterstitialListener listener = new MediationInterstitialListener() {
            @Override
            public void onAdLoaded(AbstractAdViewAdapter from) {
                // Compares references at the moment the listener hears of the load, which proves
                // the ad was stored on the adapter first.
                events.add("loaded:" + (from.mInterstitialAd == ad));
            }

            @Override
            public void onAdFailedToLoad(AbstractAdViewAdapter from, LoadAdError error) {
                events.add("failed:" + error.code);
            }

            @Override
            public void onAdOpened(AbstractAdViewAdapter from) {
                events.add("opened");
            }

            @Override
            public void onAdClosed(AbstractAdViewAdapter from) {
                events.add("closed");
            }
        };
        InterstitialLoadCallback callback = new InterstitialLoadCallback(adapter, listener);

        callback.onAdLoaded(ad);
        // onAdLoaded installed a full-screen callback on the ad; invoking it shows that shown and
        // dismissed are forwarded as opened and closed.
        ad.getFullScreenContentCallback().onAdShowedFullScreenContent();
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        // A failure after a load still reaches the listener, with its code 3 passed on unchanged.
        callback.onAdFailedToLoad(new LoadAdError(3, "no fill"));

        // The list fixes the exact order, so any extra, missing or reordered event fails.
        assertEquals(List.of("loaded:true", "opened", "closed", "failed:3"), events);
    }
}
