/*
 * Looks up providers by KeyPath, and its class-based shortcuts build the key through KeyPath.of.
 */
package unnamed;

import java.util.Set;

public interface ServiceLocator2 {

    public abstract Registration getRegistration(KeyPath key);

    public abstract Supplier2 findProvider(KeyPath key);


    default Object getByClass(Class type) {
        return getByKey(KeyPath.of(type));
    }

    /**
     * Returns null when findProvider finds nothing; otherwise returns the provider's current
     * value.
     */
    default Object getByKey(KeyPath key) {
        Supplier2 provider = findProvider(key);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    default Supplier2 getProviderByClass(Class type) {
        return findProvider(KeyPath.of(type));
    }

    public abstract Supplier2 getProvider(KeyPath key);

    /**
     * Uses getProvider rather than findProvider and casts the provider's value to Set.
     */
    default Set getSetByKey(KeyPath key) {
        return (Set)this.getProvider(key).get();
    }
}
