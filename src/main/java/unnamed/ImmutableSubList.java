package unnamed;

import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzgxm;

/**
 * Read-only view of a window of another zzgxm list that starts at offset and holds size elements.
 * Each read is bounds-checked against size and then shifted by offset. Nested sublists are taken
 * from the backing list directly rather than wrapping this view.
 */
public final class ImmutableSubList extends zzgxm {
    public final zzgxm list;
    public final transient int offset;
    public final transient int size;

    public ImmutableSubList(zzgxm list, int offset, int size) {
        super();
        this.list = list;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        // The check is against this view's size, not the backing list's size. Index 3 with size 3
        // fails even if the backing list is longer. Index 1 with offset 4 reads backing element 5.
        zzguk.i(index, this.size);
        int offset = this.offset;
        return this.list.get(index + offset);
    }

    @Override
    public final Object[] q() {
        return this.list.q();
    }

    @Override
    public final int r() {
        // With a backing r() of 2, offset 3 and size 4, r() returns 5 and s() returns 9, so s()
        // minus r() always equals size.
        return this.list.r() + this.offset;
    }

    @Override
    public final int s() {
        return this.list.r() + this.offset + this.size;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean u() {
        return true;
    }

    @Override
    public final zzgxm subList(int fromIndex, int toIndex) {
        // Both bounds are validated against this view's size before offset shifts them into
        // backing positions.
        zzguk.k(fromIndex, toIndex, this.size);
        zzgxm list = this.list;
        int offset = this.offset;
        return list.subList(fromIndex + offset, toIndex + offset);
    }
}
