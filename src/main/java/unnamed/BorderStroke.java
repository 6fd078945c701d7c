/*
 * Immutable border stroke made of a color, a width and an inset flag. createNode builds a modifier
 * node from the inset flag and the width, and adds a BorderStrokeSource that refers back to this
 * stroke. equals and hashCode both cover all three fields, so equal strokes can replace one
 * another in hashed collections.
 */
package unnamed;

public final class BorderStroke implements NodeFactory {
    public final boolean inset;
    public final float width;
    public final long color;

    @Override
    public final ModifierNode createNode(SharedEventEmitter source) {
        return (new ModifierNodeElement(source, this.inset, this.width, new BorderStrokeSource(this, (byte) 1)));
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BorderStroke)) {
            return false;
        } else {
            BorderStroke other = (BorderStroke) o;
            // Width equality goes through FloatCompare and color equality through Color2 instead
            // of ==, and both must agree with the hash below.
            return this.inset == other.inset && FloatCompare.equal(this.width, other.width) && Color2.equal(this.color, other.color);
        }
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.inset) * 31;
        // The inset hash is multiplied by 31, the width is mixed in with the 961 multiplier (31
        // squared), and the color's hash is added last.
        int combined = ObjectHelpers.combineFloatHash(this.width, result, 961);
        return Long.hashCode(this.color) + combined;
    }

    public BorderStroke(long color, float width, boolean inset) {
        this.inset = inset;
        this.width = width;
        this.color = color;
    }
}
