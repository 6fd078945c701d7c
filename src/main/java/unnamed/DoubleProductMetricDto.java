/*
 * Immutable cache entry that pairs a string key and a TTL with a double value and compares by
 * value. equals compares keys with equals, TTLs by reference and values with Double.compare, so
 * NaN equals NaN and 0.0 differs from -0.0. hashCode combines the same three fields with the
 * multiplier 31, which keeps it consistent with equals.
 */
package unnamed;

public final class DoubleProductMetricDto implements CacheEntry {
    public final String key;
    public final EntryTtl ttl;
    public final double value;

    public DoubleProductMetricDto(String key, EntryTtl ttl, double value) {
        this.key = key;
        this.ttl = ttl;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DoubleProductMetricDto) {
                DoubleProductMetricDto metric = (DoubleProductMetricDto)other;
                // The key must be non-null, because equals and hashCode both dereference it.
                if (this.key.equals(metric.key) && this.ttl == metric.ttl && Double.compare(this.value, metric.value) == 0) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final int hashCode() {
        int keyHash = this.key.hashCode();
        int ttlHash = this.ttl.hashCode();
        // Double.hashCode treats NaN and signed zero the same way Double.compare does, so equal
        // entries always hash alike.
        return ((keyHash * 31 + ttlHash) * 31 + Double.hashCode(this.value));
    }

    @Override
    public final String toString() {
        return "DoubleProductMetricDto(key=" + this.key + ", ttl=" + this.ttl + ", value=" + this.value + ')';
    }
}
