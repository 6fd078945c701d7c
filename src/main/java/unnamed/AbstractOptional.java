/*
 * Acts by default as an absent value: isPresent is false, orNull returns null, get throws
 * IllegalStateException, and or returns whatever the supplier yields.
 */
package unnamed;

import java.io.Serializable;

public abstract class AbstractOptional implements Serializable {
    public boolean isPresent() {
        return false;
    }

    public Object orNull() {
        return null;
    }

    public Object get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    public Object or(ValueSupplier supplier) {
        return supplier.get();
    }
}
