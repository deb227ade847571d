/*
 * Wraps an initializer in a LazyValue, so nothing runs until the first getValue().
 */
package lazyinit;

import functions.Provider;
import lazyvalue.LazyValue;

/** Makes lazily computed values. */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static LazyValue create(Provider initializer) {
        return new LazyValue(initializer);
    }
}
