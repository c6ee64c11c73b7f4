/*
 * Works out, once and in the constructor, whether data collection is on by default for one app id.
 * A boolean stored in that app id's shared preferences wins, then the application's manifest
 * meta-data, and true when neither has the key.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class DataCollectionState {

    public final boolean enabled;

    public DataCollectionState(Context context, String app_id) {
        // Preferences are read from device-protected storage rather than the default
        // credential-protected storage.
        Context app = ContextCompat.createDeviceProtectedStorageContext(context);
        SharedPreferences prefs = app.getSharedPreferences("com.google.firebase.common.prefs:" + app_id, 0);
        // Checking contains first stops a missing key from being read as the getBoolean default,
        // so the manifest is consulted only when nothing is stored.
        if(prefs.contains("firebase_data_collection_default_enabled")) {
            this.enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
        }else {
            // No stored preference: fall back to the manifest meta-data, defaulting to enabled.
            boolean value = true;
            // A NameNotFoundException for the package is caught below and leaves value at true.
            try {
                PackageManager packageManager = app.getPackageManager();
                if(packageManager != null) {
                    ApplicationInfo info = packageManager.getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                    if(info != null && info.metaData != null && info.metaData.containsKey("firebase_data_collection_default_enabled")) {
                        value = info.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            }catch(PackageManager.NameNotFoundException e) {}

            this.enabled = value;
        }
    }
}
