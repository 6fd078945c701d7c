/*
 * Holds a single map of values as given, without copying it.
 */
package unnamed;

import java.util.Map;

public final class ValueMap {

    public final Map values;

    public ValueMap(Map values) {
        this.values = values;
    }
}
