package resources;

import android.content.Context;
import android.util.TypedValue;

/** Resolves a theme attribute, failing loudly when the theme does not set it. */
public final class AttributeResolver {
    private AttributeResolver() {
    }

    /** Returns the attribute's data (for a style attribute, the style's resource id). */
    public static int resolve(Context context, int attr, String componentName) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(String.format(
                    "%1$s requires a value for the %2$s attribute to be set in your app theme. "
                            + "You can either set the attribute in your theme or update your theme to inherit from "
                            + "Theme.MaterialComponents (or a descendant).",
                    componentName, context.getResources().getResourceName(attr)));
        }
        return value.data;
    }
}
