/*
 * Reversed view of a zzah list: index i maps to index size - 1 - i of the backing list. z()
 * returns the backing list, so reversing twice gives the original back.
 */
package unnamed;

import com.google.android.gms.internal.common.zzah;
import com.google.android.gms.internal.common.zzr;

public final class ReverseList extends zzah {
    public final transient zzah list;

    public ReverseList(zzah list) {
        this.list = list;
    }

    @Override
    public final zzah z() {
        return this.list;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.list.contains(obj);
    }

    @Override
    public final Object get(int i) {
        zzr.a(i, this.list.size());
        // With size 5, index 0 reads backing index 4 and index 4 reads backing index 0.
        return this.list.get((this.list.size() - 1) - i);
    }

    @Override
    public final int indexOf(Object obj) {
        // The first match in reversed order is the last match in the backing list. For backing [a,
        // b, a], lastIndexOf(a) is 2, giving 3 - 1 - 2 = 0.
        int lastIndexOf = this.list.lastIndexOf(obj);
        if (lastIndexOf >= 0) {
            return (this.list.size() - 1) - lastIndexOf;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        int indexOf = this.list.indexOf(obj);
        if (indexOf >= 0) {
            return (this.list.size() - 1) - indexOf;
        }
        return -1;
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final zzah subList(int i, int i2) {
        zzr.c(i, i2, this.list.size());
        zzah source = this.list;
        // The reversed range [i, i2) covers backing [size - i2, size - i). With size 5, subList(1,
        // 3) takes backing indices 2 to 4, and z() is then called on that piece.
        return source.subList(source.size() - i2, this.list.size() - i).z();
    }

    @Override
    public final boolean u() {
        return this.list.u();
    }
}
