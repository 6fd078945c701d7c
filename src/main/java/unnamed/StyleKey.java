/*
 * Key wrapping one int. It equals any other StyleKey holding the same int, and its hash is the key
 * times 31, so key 2 hashes to 62.
 */
package unnamed;

public final class StyleKey extends Preconditions2 {
    public final int key;

    public StyleKey(int i) {
        super(0);
        this.key = i;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof StyleKey) && ((StyleKey) obj).key == this.key;
    }

    public final int hashCode() {
        return this.key * 31;
    }
}
