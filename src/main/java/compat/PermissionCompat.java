package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Permission check that works on every API level (PackageManager.PERMISSION_GRANTED is 0). */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
