/*
 * Builds a ValueAction for a cache entry, choosing the action class by the entry's runtime type,
 * and gives every action the same two preference stores held since construction. Float entries,
 * double metric entries and string entries each map to their own action. An entry of any other
 * type reaches io.bidmachine.g.a(), and the method then returns null.
 */
package unnamed;

public final class ActionFactory {
    public final PreferenceStore primary;
    public final PreferenceStore secondary;

    public ActionFactory(PreferenceStore preferenceStore, PreferenceStore preferenceStore2) {
        // Calling getClass() on each argument makes a null store fail here with a
        // NullPointerException, not later inside an action.
        preferenceStore.getClass();
        preferenceStore2.getClass();
        this.primary = preferenceStore;
        this.secondary = preferenceStore2;
    }

    public final ValueAction create(CacheEntry cacheEntry) {
        cacheEntry.getClass();
        boolean isFloat = cacheEntry instanceof FloatCacheEntry;
        PreferenceStore preferenceStore = this.primary;
        PreferenceStore preferenceStore2 = this.secondary;
        if (isFloat) {
            FloatCacheEntry floatCacheEntry = (FloatCacheEntry) cacheEntry;
            return new FloatValueAction(preferenceStore, preferenceStore2, floatCacheEntry.namespace, floatCacheEntry.key, floatCacheEntry.defaultValue);
        }
        // This branch passes key, ttl and value, in that order, while the other two branches pass
        // namespace, key and default value.
        if (cacheEntry instanceof DoubleProductMetricDto) {
            DoubleProductMetricDto doubleProductMetricDto = (DoubleProductMetricDto) cacheEntry;
            return new DoubleValueAction(preferenceStore, preferenceStore2, doubleProductMetricDto.key, doubleProductMetricDto.ttl, doubleProductMetricDto.value);
        }
        if (cacheEntry instanceof StringCacheEntry) {
            StringCacheEntry stringCacheEntry = (StringCacheEntry) cacheEntry;
            return new LazyValueProperty(preferenceStore, preferenceStore2, stringCacheEntry.namespace, stringCacheEntry.key, stringCacheEntry.defaultValue);
        }
        io.bidmachine.g.a();
        return null;
    }
}
