package ca;

import java.io.Serializable;

import com.google.common.base.Supplier;

/**
 * Stands in for the shaded Guava MemoizingSupplier (serializable) in Play services measurement: asks the
 * delegate once, then returns the same value.
 */
public final class MemoizingSupplier<T> implements Supplier<T>, Serializable {
    private final Supplier<T> delegate;
    private transient volatile boolean initialized;
    private transient T value;

    public MemoizingSupplier(Supplier<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
