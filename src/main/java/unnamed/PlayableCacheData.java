/*
 * Holds a map of cached resources together with an orientation as a value object. Equality,
 * hashing and the text form all take both fields into account.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class PlayableCacheData {

    public final Orientation orientation;

    public final LinkedHashMap resources;

    /**
     * The orientation must be non-null because getClass throws on null; the resources map is
     * stored without a check.
     */
    public PlayableCacheData(LinkedHashMap resources, Orientation orientation) {
        orientation.getClass();
        this.resources = resources;
        this.orientation = orientation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayableCacheData)) {
            return false;
        }
        PlayableCacheData playableCacheData = (PlayableCacheData) obj;
        // The orientations are compared by reference, so both objects must hold the very same
        // instance.
        if (this.resources.equals(playableCacheData.resources) && this.orientation == playableCacheData.orientation) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: with a resources hash of 2 and an orientation hash of 5, the result is 5 + 2 ×
        // 31 = 67.
        return this.orientation.hashCode() + (this.resources.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PlayableCacheData(resources=" + this.resources + ", orientation=" + this.orientation + ')';
    }
}
