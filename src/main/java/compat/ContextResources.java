/*
 * Static helper that reads drawables through ContextCompat, resolved against the given context's
 * theme.
 */
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Reads resources of a Context with the context's theme. */
public final class ContextResources {
    /**
     * No instances, because every member is static.
     */
    private ContextResources() {
    }

    public static final class Impl {
        private Impl() {
        }

        public static Drawable getDrawable(Context context, int resId) {
            return ContextCompat.getDrawable(context, resId);
        }
    }
}
