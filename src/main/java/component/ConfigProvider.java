/*
 * Provider that returns the one ComponentConfig it was built with on every get().
 */
package component;

import di.Provider;

/** Provides the component's config instance it was given. */
public final class ConfigProvider implements Provider {
    private final ComponentConfig config;

    public ConfigProvider(ComponentConfig config) {
        // Rejecting null here means get() can never return null.
        if (config == null) {
            throw new NullPointerException("instance cannot be null");
        }
        this.config = config;
    }

    @Override
    public Object get() {
        return config;
    }
}
