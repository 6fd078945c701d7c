/*
 * Supplies one fixed object. The object is stored at construction and returned unchanged by every
 * get call, and equality is based on that object's value.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier implements ValueSupplier3, Serializable {
    public final Object instance;

    public ConstantSupplier(Object t) {
        this.instance = t;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another ConstantSupplier whose instances AppUtils2.areEqual reports as
        // equal.
        if (obj instanceof ConstantSupplier) {
            return AppUtils2.areEqual(this.instance, ((ConstantSupplier) obj).instance);
        }
        return false;
    }

    @Override
    public final Object get() {
        return this.instance;
    }

    @Override
    public final int hashCode() {
        // Wrapping the instance in a one-element array lets a null instance hash to 31 (31 times 1
        // plus 0) instead of throwing.
        return Arrays.hashCode(new Object[]{this.instance});
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Suppliers.ofInstance(");
        return LogUtils2.appendObject(sb, this.instance, ")");
    }
}
