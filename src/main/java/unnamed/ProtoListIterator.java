/*
 * Read-only iterator over a zzei list. The count that list.q() returns at construction bounds the
 * iteration. next returns list.e(index) for each index from 0 up to that count, advancing by one
 * per call.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzed;
import com.google.android.gms.internal.play_billing.zzei;

public final class ProtoListIterator implements zzed {
    public final zzei list;
    public int index;
    public final int size;

    public ProtoListIterator(zzei list) {
        this.list = list;
        this.index = 0;
        this.size = list.q();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        int current = this.index;
        // An index at or past the stored size never reaches the list;
        // IteratorErrors.noSuchElement() is called instead.
        if (current < this.size) {
            this.index = current + 1;
            return this.list.e(current);
        }
        IteratorErrors.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        // Removal is always refused, so the list cannot be changed through this iterator.
        throw new UnsupportedOperationException();
    }
}
