package lazyvalue;

import functions.Provider;

/** A value computed by its initializer on the first getValue(), once, and kept after that. */
public final class LazyValue {
    private static final Object UNSET = new Object();
    private Provider initializer;
    private volatile Object value = UNSET;

    public LazyValue(Provider initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = initializer.invoke();
                    value = result;
                    initializer = null;
                }
            }
        }
        return result;
    }
}
