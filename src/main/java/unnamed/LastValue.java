/*
 * Stateless singleton value kind: every LastValue equals every other, all share one fixed hash
 * constant and print as "Last", so equality and hashing stay consistent.
 */
package unnamed;

public final class LastValue extends ValueKind {

    public static final LastValue instance = new LastValue();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LastValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 967869129;
    }

    @Override
    public final String toString() {
        return "Last";
    }
}
