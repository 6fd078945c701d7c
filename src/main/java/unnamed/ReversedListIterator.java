/*
 * Presents a ListIterator in reverse order by swapping directions: next and hasNext call previous
 * and hasPrevious on the delegate, and the reverse. Indices are mapped through IndexMapper. The
 * nextCalled flag gates remove and set so they only follow a next or previous call.
 */
package unnamed;

import java.util.ListIterator;

/**
 * A ListIterator which iterates over the same elements of the original ListIterator but in the reversed order.
 */
public final class ReversedListIterator implements ListIterator {

    public final ListIterator delegate;

    public final IndexMapper indexMapper;

    public boolean nextCalled;

    public ReversedListIterator(IndexMapper reverseIndex, ListIterator delegate) {
        this.delegate = delegate;
        this.indexMapper = reverseIndex;
    }

    /**
     * Stepping back after the add leaves the delegate cursor before the new element, which in
     * reversed order is just after it. A following previous therefore returns the new element, as
     * ListIterator.add requires. The flag is cleared so remove and set fail until the next move.
     */
    public void add(Object e) {
        ListIterator iterator = this.delegate;
        iterator.add(e);
        iterator.previous();
        this.nextCalled = false;
    }

    public boolean hasNext() {
        return this.delegate.hasPrevious();
    }

    public boolean hasPrevious() {
        return this.delegate.hasNext();
    }

    public Object next() {
        ListIterator iterator = this.delegate;
        if (iterator.hasPrevious()) {
            this.nextCalled = true;
            return iterator.previous();
        } else {
            NoSuchElementHelper.throwNoSuchElement();
            return null;
        }
    }

    public int nextIndex() {
        int n = this.delegate.nextIndex();
        return this.indexMapper.toReversedIndex(n);
    }

    public Object previous() {
        ListIterator iterator = this.delegate;
        if (iterator.hasNext()) {
            this.nextCalled = true;
            return iterator.next();
        } else {
            NoSuchElementHelper.throwNoSuchElement();
            return null;
        }
    }

    public int previousIndex() {
        // Derived from nextIndex, as in any ListIterator; for example, a reversed next index of 2
        // gives 1.
        return nextIndex() - 1;
    }

    public void remove() {
        // Fails unless next or previous has run since the last add or remove.
        CoroutineLauncher.checkState("no calls to next() since the last call to remove()", this.nextCalled);
        this.delegate.remove();
        this.nextCalled = false;
    }

    public void set(Object e) {
        // set leaves the flag as it is, so several set calls after one move are allowed.
        CoroutineLauncher.checkSetAllowed(this.nextCalled);
        this.delegate.set(e);
    }
}
