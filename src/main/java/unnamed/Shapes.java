/*
 * A value record of three wl7 values named small, medium and large. All three must be non-null,
 * since `equals` and `hashCode` call methods on them directly.
 */
package unnamed;

public final class Shapes {
    public final wl7 small;
    public final wl7 medium;
    public final wl7 large;

    public Shapes(wl7 small, wl7 medium, wl7 large) {
        this.small = small;
        this.medium = medium;
        this.large = large;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof Shapes == false) return false;

        Shapes shapes = (Shapes) obj;
        if (small.equals(shapes.small) == false) return false;
        if (medium.equals(shapes.medium) == false) return false;
        if (large.equals(shapes.large) == false) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The three hashes are chained with factor 31 in field order. For example, hashes 1, 2 and
        // 3 give (1×31+2)×31+3 = 1026.
        int result = small.hashCode();

        result = 31 * result + medium.hashCode();
        result = 31 * result + large.hashCode();

        return result;
    }

    @Override
    public final String toString() {
        return "Shapes(small=" + small + ", medium=" + medium + ", large=" + large + ")";
    }
}
