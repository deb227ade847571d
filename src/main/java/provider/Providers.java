package provider;

/** Turns a provider into a scoped one that builds at most once. */
public final class Providers {
    private Providers() {
    }

    public static ScopedProvider scoped(Provider source) {
        if (source instanceof ScopedProvider) {
            return (ScopedProvider) source;
        }
        if (source == null) {
            throw new NullPointerException("provider");
        }
        return new ScopedProvider(source);
    }
}
