/*
 * The present case of AbstractOptional: get, or and orNull all return the held value, and or never
 * calls its supplier.
 */
package unnamed;

public final class OptionalPresent extends AbstractOptional {
    /**
     * Must be non-null, since equals and hashCode call methods on it.
     */
    public final Object value;

    public OptionalPresent(Object value) {
        this.value = value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final Object or(ValueSupplier supplier) {
        return this.value;
    }

    @Override
    public final Object orNull() {
        return this.value;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof OptionalPresent) {
            // Only another OptionalPresent can be equal; the type check also rejects null.
            return this.value.equals(((OptionalPresent) object).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        return LogUtils2.appendObject(new StringBuilder("Optional.of("), this.value, ")");
    }
}
