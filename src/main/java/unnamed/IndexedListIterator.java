/*
 * Bidirectional list iterator over positions 0 to size minus 1, with each subclass supplying get.
 * The cursor sits between elements: next reads at index and then advances, while previous steps
 * back and then reads.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzhab;

public abstract class IndexedListIterator extends zzhab {
    public int index;
    public final int size;

    /**
     * The first argument is the size and the second is the starting cursor. For example, size 3
     * with start 3 gives hasNext false, and previous then returns get(2).
     */
    public IndexedListIterator(int i, int i2) {
        zzguk.j(i2, i);
        this.size = i;
        this.index = i2;
    }

    public abstract Object get(int i);

    public final boolean hasNext() {
        return this.index < this.size;
    }

    public final boolean hasPrevious() {
        return this.index > 0;
    }

    public final Object next() {
        if (hasNext()) {
            return get(this.index++);
        }
        // Past the end, the helper throws NoSuchElementException. The null return is reached only
        // if the helper returns normally.
        NoSuchElementHelper.throwNoSuchElement();
        return null;
    }

    public final int nextIndex() {
        return this.index;
    }

    public final Object previous() {
        if (hasPrevious()) {
            return get(--this.index);
        }
        NoSuchElementHelper.throwNoSuchElement();
        return null;
    }

    public final int previousIndex() {
        return this.index - 1;
    }
}
