package di.scope;

import di.scope.d_2;

/**
 * A scoped provider
 */
public final class ScopedProvider<T> implements ce.a_2<T> {
    /**
     * Sentinel that no delegate can return, so a cached null still counts as computed.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile Object value = UNINITIALIZED;
    private volatile ce.a_2<T> provider;

    private ScopedProvider(ce.a_2<T> provider) {
        this.provider = provider;
    }

    public static <P extends ce.a_2<T>, T> ce.a_2<T> of(P delegate) {
        d_2.b(delegate);
        // Already scoped; wrapping it again would only add a second lock and cache.
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        return new ScopedProvider<>(delegate);
    }

    public static Object checkValue(Object currentValue, Object computedValue) {
        if ((currentValue != UNINITIALIZED) && (currentValue != computedValue)) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + currentValue
                            + " & "
                            + computedValue
                            + ". This is likely due to a circular dependency.");
        }
        return computedValue;
    }

    @Override
    public T get() {
        // double-checked locking around the single computation of the value
        Object currentValue = value;
        if (currentValue == UNINITIALIZED) {
            synchronized (this) {
                currentValue = value;
                if (currentValue == UNINITIALIZED) {
                    currentValue = provider.get();
                    // provider.get() can re-enter get() on this same thread, since the lock is
                    // reentrant, and store a value first; checkValue then rejects a different
                    // result.
                    value = checkValue(value, currentValue);
                    // the delegate is no longer needed once the value is cached
                    provider = null;
                }
            }
        }
        // safe because T is the only type of value stored in the field
        @SuppressWarnings("unchecked")
        T typedValue = (T) currentValue;
        return typedValue;
    }
}
