/*
 * Lazy provider that memoizes one instance from a wrapped factory.
 */
package unnamed;

public final class LazyScopedProvider implements h37 {
    public static final Object UNINITIALIZED = new Object();

    /**
     * Both fields are volatile so that the unlocked first read in get sees a fully published
     * instance.
     */
    public volatile h37 delegate;
    public volatile Object instance;

    /**
     * Wrapping is idempotent: a provider that is already a LazyScopedProvider is returned as is,
     * so it is never wrapped twice.
     */
    public static h37 wrap(h37 factory) {
        factory.getClass();
        if (factory instanceof LazyScopedProvider) {
            return factory;
        }
        LazyScopedProvider scoped = new LazyScopedProvider();
        scoped.instance = UNINITIALIZED;
        scoped.delegate = factory;
        return scoped;
    }

    @Override
    public final Object get() {
        Object instance = this.instance;
        // Double-checked locking: the delegate is asked once, then released.
        if (instance == UNINITIALIZED) {
            synchronized (this) {
                instance = this.instance;
                if (instance == UNINITIALIZED) {
                    instance = delegate.get();
                    // If delegate.get re-entered this provider on the same thread and stored a
                    // different object, the dependency graph is circular, so get throws instead of
                    // silently keeping one result.
                    Object sanityRetest = this.instance;
                    if (sanityRetest != UNINITIALIZED && sanityRetest != instance) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                        + "different results: " + sanityRetest + " & " + instance + ". This is likely "
                                        + "due to a circular dependency.");
                    }

                    this.instance = instance;
                    // Dropping the delegate lets the factory be garbage-collected once the
                    // instance is cached.
                    delegate = null;
                }
            }
        }
        return instance;
    }
}
