package factory;

import di.Provider;

/**
 * A provider fed by another provider: get() returns what the source provides. The null char[] and
 * byte[] arguments only choose the constructor.
 */
public final class ProviderFactory implements Provider {
    private final Provider source;

    public ProviderFactory(Provider source) {
        this.source = source;
    }

    public ProviderFactory(Provider source, char[] unused) {
        this(source);
    }

    public ProviderFactory(Provider source, byte[] unused) {
        this(source);
    }

    @Override
    public Object get() {
        return source.get();
    }
}
