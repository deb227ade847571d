package provider;

/** A provider that builds its instance on the first build() and returns that same instance after. */
public final class ScopedProvider implements Provider {
    private static final Object UNSET = new Object();
    private Provider source;
    private volatile Object instance = UNSET;

    ScopedProvider(Provider source) {
        this.source = source;
    }

    @Override
    public Object build() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = source.build();
                    instance = result;
                    source = null;
                }
            }
        }
        return result;
    }
}
