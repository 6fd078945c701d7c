/*
 * List view over a protobuf LazyStringArrayList that shows each entry as a byte array (kind 0) or
 * a ByteString (other kinds). Entries are converted on get, set and remove. Writes go through the
 * list's access$ helpers. Every add, set and remove increments this view's own modCount, so the
 * fail-fast iterators inherited from AbstractList notice changes made through the view.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.LazyStringArrayList;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class LazyStringBytesView extends AbstractList implements RandomAccess {
    // 0 views the entries as byte arrays, anything else as ByteStrings
    public final byte kind;
    public final LazyStringArrayList list;

    public LazyStringBytesView(LazyStringArrayList list, byte kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final void add(int i, Object obj) {
        if (this.kind != 0) {
            LazyStringArrayList.access$500(this.list, i, (ByteString) obj);
            this.modCount++;
            return;
        }
        LazyStringArrayList.access$200(this.list, i, (byte[]) obj);
        this.modCount++;
    }

    @Override
    public final Object get(int i) {
        return this.kind != 0 ? this.list.getByteString(i) : this.list.getByteArray(i);
    }

    @Override
    public final Object remove(int i) {
        if (this.kind != 0) {
            // The list hands back the removed entry as a String, which is converted to this view's
            // element type before it is returned.
            String removed = this.list.remove(i);
            this.modCount++;
            return LazyStringArrayList.asByteString(removed);
        }
        String removed = this.list.remove(i);
        this.modCount++;
        return LazyStringArrayList.asByteArray(removed);
    }

    @Override
    public final Object set(int i, Object obj) {
        if (this.kind != 0) {
            // The previous entry is converted the same way, so callers get back the type they
            // store.
            Object previous = LazyStringArrayList.access$300(this.list, i, (ByteString) obj);
            this.modCount++;
            return LazyStringArrayList.asByteString(previous);
        }
        Object previous = LazyStringArrayList.access$000(this.list, i, (byte[]) obj);
        this.modCount++;
        return LazyStringArrayList.asByteArray(previous);
    }

    @Override
    public final int size() {
        // Both kinds report the backing list's size.
        return this.kind != 0 ? this.list.size() : this.list.size();
    }
}
