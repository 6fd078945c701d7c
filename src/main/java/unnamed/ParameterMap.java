/*
 * Wraps a map through ImmutableHeaders, adding only a toString that prints "Parameters " followed
 * by entries().
 */
package unnamed;

import java.util.Map;

public final class ParameterMap extends ImmutableHeaders implements ParameterMapLike {
    @Override
    public final String toString() {
        return "Parameters " + this.entries();
    }

    public ParameterMap(Map map) {
        super(map);
    }
}
