/*
 * Pairs a parent with an int index as a value key: two keys are equal when their parents are equal
 * and their indexes match.
 */
package unnamed;

// Two-part composite key: (parent, index) (hashCode: index*31 + parent.hashCode())
public final class CompositeKey extends Preconditions2 {
    public final Preconditions2 parent;
    public final int index;

    public CompositeKey(Preconditions2 parent, int index) {
        super(0);
        this.parent = parent;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CompositeKey)) {
            return false;
        }
        CompositeKey that = (CompositeKey) other;
        if (!that.parent.equals(this.parent)) {
            return false;
        }
        return that.index == this.index;
    }

    @Override
    public final int hashCode() {
        // Index 2 with a parent hashing to 10 gives 2*31+10 = 72; a null parent throws
        // NullPointerException here and in equals.
        return (this.index * 31) + this.parent.hashCode();
    }
}
