/*
 * An immutable key of three strings with value equality and hashing, usable in hash maps and sets.
 * toString joins the three parts with commas.
 */
package unnamed;

import java.util.Objects;

public final class TripleKey {
    public final String first;
    public final String second;
    public final String third;

    public TripleKey(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // Each field is compared with equals, so all three must be non-null. toString also
            // throws when first is null.
            return (o instanceof TripleKey) && this.first.equals(((TripleKey) o).first) && this.second.equals(((TripleKey) o).second) && this.third.equals(((TripleKey) o).third);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.first, this.second, this.third);
    }

    @Override
    public final String toString() {
        // Commas are not escaped. For example, ("a,b","c","d") and ("a","b,c","d") print the same
        // text.
        return new StringBuilder(this.first).append(",").append(this.second).append(",").append(this.third).toString();
    }
}
