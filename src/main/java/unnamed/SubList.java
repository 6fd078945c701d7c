/*
 * Read-only view of a window of another zzdv list, offset elements in and size elements long.
 * Reads and nested sublists add offset to reach the backing list, and s() returns the backing
 * list's array.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzdj;
import com.google.android.gms.internal.consent_sdk.zzdv;

public final class SubList extends zzdv {
    public final transient int offset;
    public final transient int size;
    public final zzdv list;

    public SubList(zzdv list, int offset, int size) {
        this.list = list;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final int d() {
        // For a window at offset 2 with size 3 over a list whose q() is 0, q() gives 2 and this
        // gives 5.
        return this.list.q() + this.offset + this.size;
    }

    @Override
    public final Object get(int index) {
        zzdj.a(index, this.size);
        return this.list.get(index + this.offset);
    }

    @Override
    public final int q() {
        return this.list.q() + this.offset;
    }

    @Override
    public final Object[] s() {
        return this.list.s();
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final zzdv subList(int fromIndex, int toIndex) {
        zzdj.c(fromIndex, toIndex, this.size);
        // Nested ranges are shifted by this offset and taken from the backing list, so subList(1,
        // 2) of a view at offset 4 covers backing range 5 to 6.
        return this.list.subList(fromIndex + this.offset, toIndex + this.offset);
    }
}
