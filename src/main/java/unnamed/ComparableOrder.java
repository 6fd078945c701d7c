/*
 * Comparator over Comparable values. Kind 0 uses natural order, and any other kind reverses it by
 * swapping the arguments; the two shared instances return each other from reversed.
 */
package unnamed;

import java.util.Comparator;

public final class ComparableOrder implements Comparator {
    public static final ComparableOrder NATURAL_ORDER = new ComparableOrder((byte) 0);
    public static final ComparableOrder REVERSE_ORDER = new ComparableOrder((byte) 1);
    public final byte kind;

    public ComparableOrder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Comparable first = (Comparable) obj;
                Comparable second = (Comparable) obj2;
                return first.compareTo(second);
            default:
                Comparable left = (Comparable) obj;
                Comparable right = (Comparable) obj2;
                // Comparing right to left flips the sign: for 2 and 5, natural order gives a
                // negative result and this branch gives a positive one.
                return right.compareTo(left);
        }
    }

    @Override
    public final Comparator reversed() {
        switch (this.kind) {
            case 0:
                return REVERSE_ORDER;
            default:
                return NATURAL_ORDER;
        }
    }
}
