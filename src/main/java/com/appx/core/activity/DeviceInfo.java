/*
 * Wraps the application context to read the device's Android id, its manufacturer and model, and
 * this app's version name.
 */
package com.appx.core.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/** The device facts sent with a sign-in: Android id, maker, model and the app version. */
public final class DeviceInfo {
    private final Context context;

    public DeviceInfo(Context context) {
        // Keeps the application context rather than the caller's, so an activity passed in is not
        // held by this object.
        this.context = context.getApplicationContext();
    }

    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceName() {
        return Build.MANUFACTURER;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getAppVersion() {
        // If the package manager cannot find this app's own package, the version is reported as an
        // empty string instead of throwing.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
