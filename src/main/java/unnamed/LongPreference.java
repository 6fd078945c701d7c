/*
 * Immutable key and long value pair whose equality, hash code and text form all come from both
 * fields.
 */
package unnamed;

public final class LongPreference {
    public final String key;
    public final Long value;

    public LongPreference(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof LongPreference) {
            LongPreference other = (LongPreference) o;
            // Both key and value must be non-null, because equals and hashCode call methods on
            // them directly.
            if (this.key.equals(other.key) && this.value.equals(other.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the key's hash times 31 plus the value's hash, built from the same two
        // fields that equals compares.
        return this.value.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ')';
    }
}
