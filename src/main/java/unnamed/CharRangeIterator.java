/*
 * Iterates the characters from first to last inclusive, boxing each as a Character. A range where
 * first is after last yields no elements.
 */
package unnamed;

import java.util.Iterator;

public final class CharRangeIterator implements Iterator, h05 {
    public final int last;
    public boolean hasMore;
    public int next;

    public CharRangeIterator(char first, char last) {
        this.last = last;
        boolean nonEmpty = true;
        if (first > last) {
            nonEmpty = false;
        }
        this.hasMore = nonEmpty;
        // For an empty range next starts at last, so a call to next() goes to the end branch with
        // hasMore already false.
        this.next = this.hasMore ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final Object next() {
        int value = this.next;
        // Reaching last clears hasMore instead of advancing, so last itself is returned once and
        // iteration stops there.
        if (value == this.last) {
            if (this.hasMore) {
                this.hasMore = false;
            } else {
                NoSuchElementHelper.b();
                return null;
            }
        } else {
            this.next = value + 1;
        }
        return Character.valueOf((char) value);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
