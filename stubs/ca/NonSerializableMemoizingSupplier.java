package ca;

import com.google.common.base.Supplier;

/**
 * Stands in for the shaded Guava NonSerializableMemoizingSupplier in Play services measurement: asks the
 * delegate once, then drops it and returns the same value.
 */
public final class NonSerializableMemoizingSupplier<T> implements Supplier<T> {
    private volatile Supplier<T> delegate;
    private T value;

    public NonSerializableMemoizingSupplier(Supplier<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        if (delegate != null) {
            synchronized (this) {
                if (delegate != null) {
                    value = delegate.get();
                    delegate = null;
                }
            }
        }
        return value;
    }
}
