/*
 * Wraps a single ValueKey so that equality, hashing and getKey all go through that key.
 */
package unnamed;

public final class ValueWrapper extends AdErrorMapper {

    public final ValueKey value;

    public ValueWrapper(ValueKey value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        // The same instance is equal. Otherwise the other object must be a ValueWrapper whose
        // value equals this one; value must be non-null, since both this method and hashCode
        // dereference it.
        if (this != other) {
            if (!(other instanceof ValueWrapper) ||
                    !this.value.equals(((ValueWrapper) other).value)) {
                result = false;
                return result;
            }
        }

        result = true;
        return result;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final ValueKey getKey() {
        return this.value;
    }
}
