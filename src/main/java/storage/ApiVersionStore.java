package storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppUtils;

/**
 * Version numbers of cached API lists, kept in the app preferences under their keys. Bumping a
 * version marks the cached list as stale.
 */
public class ApiVersionStore {

    private final SharedPreferences prefs;

    public ApiVersionStore(Context context) {
        this.prefs = AppUtils.getAppPreferences(context);
    }

    public void updateVersion(String key) {
        long version = Long.parseLong(prefs.getString(key, "0"));
        prefs.edit().putString(key, String.valueOf(version + 1)).apply();
    }
}
