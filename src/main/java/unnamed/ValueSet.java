/*
 * Wraps a set of values as a ValueContainer, keeping the given reference.
 */
package unnamed;

import java.util.Set;

public final class ValueSet implements ValueContainer {
    public final Set values;

    public ValueSet(Set set) {
        this.values = set;
    }
}
