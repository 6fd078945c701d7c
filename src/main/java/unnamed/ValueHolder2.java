/*
 * Mutable holder of a name, a type and an item list, with value equality over all three fields;
 * any of them may be null.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ValueHolder2 {
    public String name;
    public String type;
    public List items;

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (this != other) {
            if (other instanceof ValueHolder2) {
                ValueHolder2 that = (ValueHolder2) other;
                if (Objects.equals(this.name, that.name)) {
                    if (Objects.equals(this.type, that.type)) {
                        if (Objects.equals(this.items, that.items)) {
                            return equal;
                        }
                    }
                }
            }

            equal = false;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        // Objects.hash covers the same fields as equals, so equal holders hash alike; changing a
        // field alters the hash of a holder already used as a map key.
        return Objects.hash(this.name, this.type, this.items);
    }
}
