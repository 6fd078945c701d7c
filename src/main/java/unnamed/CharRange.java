/*
 * Inclusive range of chars, iterated through CharRangeIterator; equality and hashing treat every
 * empty range as one value.
 */
package unnamed;

import java.util.Iterator;

public final class CharRange implements Iterable<Character>, MappedMarker {
    public final char first;
    public final char last;

    static {
        new CharRange((char) 1, (char) 0);
    }

    public CharRange(char first, char last) {
        this.first = first;
        // last is passed through ProgressionUtil.getProgressionLastElement with step 1 before it
        // is stored.
        this.last = (char) ProgressionUtil.getProgressionLastElement(first, last, 1);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CharRange) {
            // Two ranges are equal when both are empty, e.g. 5..1 equals 9..0, or when both ends
            // match.
            if (!isEmpty() || !((CharRange) other).isEmpty()) {
                CharRange that = (CharRange) other;
                return this.first == that.first && this.last == that.last;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Example: 'a'..'c' hashes to 31*97+99 = 3106; empty ranges all return -1 to match equals.
        return (31 * this.first) + this.last;
    }

    public final boolean isEmpty() {
        if (this.first > this.last) {
            return true;
        }
        return false;
    }

    @Override
    public final Iterator<Character> iterator() {
        return new CharRangeIterator(this.first, this.last);
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
