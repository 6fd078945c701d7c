/*
 * Singleton event key "int_cache_ns" with the metric key "m_int_cache_ns".
 */
package unnamed;

public final class InterCacheCountNs extends ImpressionEvent {

    public static final InterCacheCountNs INSTANCE = new InterCacheCountNs("int_cache_ns", null, null, "m_int_cache_ns");

    public InterCacheCountNs(Object key, Object value, Object extra, Object metricKey) {
        super(key, value, extra, metricKey);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on the type, so any InterCacheCountNs equals INSTANCE; hashCode
        // returns one fixed value to match.
        return (obj instanceof InterCacheCountNs) && true;
    }

    @Override
    public final int hashCode() {
        return -1740138766;
    }

    @Override
    public final String toString() {
        return "InterCacheCountNs";
    }
}
