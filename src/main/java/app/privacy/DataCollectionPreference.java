package app.privacy;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.events.Publisher;

public class DataCollectionPreference {
    public final Context appContext;
    public boolean dataCollectionEnabled;
    public final Publisher publisher;

    public final SharedPreferences preferences;

    public DataCollectionPreference(Context context, String persistenceKey, Publisher publisher) {
        // On API 24 and above, the context stored and used is the one returned by ContextCompat.createDeviceProtectedStorageContext.
        // Below that, the caller's context is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context = androidx.core.content.ContextCompat.createDeviceProtectedStorageContext(context);
            } else {
                context = null;
            }
        }
        this.appContext = context;
        // Each persistence key gets its own preferences file.
        this.preferences = context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        this.publisher = publisher;
        // A stored preference wins over the manifest meta-data; both default to enabled.
        boolean enabled = true;
        if (this.preferences.contains("firebase_data_collection_default_enabled")) {
            enabled = this.preferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    // Without GET_META_DATA, metaData is not filled in. A
                    // NameNotFoundException leaves the default of true.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        Bundle bundle = applicationInfo.metaData;
                        if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        this.dataCollectionEnabled = enabled;
    }
}
