/*
 * wrap turns any Provider into one that calls its source at most once and then returns the cached
 * result, null included.
 */
package di;

/** Wraps providers so that each one builds its instance once and then returns that instance. */
public final class Providers {
    private Providers() {
    }

    public static Provider wrap(Provider source) {
        // A Provider that is already a Single is returned as it is, so wrapping twice adds no
        // second layer.
        if (source instanceof Single) {
            return source;
        }
        return new Single(source);
    }

    private static final class Single implements Provider {
        /**
         * A private sentinel marks "not built yet", so a null from the source is cached like any
         * other value.
         */
        private static final Object UNSET = new Object();
        private Provider source;
        private volatile Object instance = UNSET;

        Single(Provider source) {
            this.source = source;
        }

        @Override
        public Object get() {
            Object result = instance;
            // Double-checked locking: the volatile read skips the lock once an instance exists.
            if (result == UNSET) {
                synchronized (this) {
                    result = instance;
                    if (result == UNSET) {
                        result = source.get();
                        instance = result;
                        // The source is never needed again, so dropping it lets it be collected.
                        source = null;
                    }
                }
            }
            return result;
        }
    }
}
