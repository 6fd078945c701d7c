/*
 * Map factory whose mode chooses the map: mode 0 returns MapFactories.newMap(8), and any other
 * mode returns a TreeMap ordered by KeyComparators.DEFAULT.
 */
package unnamed;

import java.util.Map;
import java.util.TreeMap;

public final class SortedMapFactory extends SuspendHelper {
    public final byte mode;

    public SortedMapFactory(final byte mode) {
        super();

        this.mode = mode;
    }

    @Override
    public final Map createMap() {
        switch (mode) {
            case 0:
                return MapFactories.newMap(8);

            default:
                return new TreeMap(KeyComparators.DEFAULT);
        }
    }
}
