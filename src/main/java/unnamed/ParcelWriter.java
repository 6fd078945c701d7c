/*
 * Reads and writes id-tagged fields in an Android Parcel within a byte range, each laid out as a
 * size int, an id int and a payload. writeField writes a zero size placeholder and, on the next
 * call, goes back to patch the previous field's size. seekToField walks the range using those
 * sizes. beginChild makes a nested writer that shares the three caches and has a deeper prefix.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelWriter extends ParcelWriterBase {
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public int position;
    public final String prefix;
    /**
     * Maps each field id to the parcel position of its size placeholder.
     */
    public final SparseIntArray offsets;
    /**
     * Id of the field being written, or -1 before the first; writeField uses it to find the
     * placeholder to patch.
     */
    public int fieldStart;
    public int fieldId;

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayHashMap(0), new ArrayHashMap(0), new ArrayHashMap(0));
    }

    public ParcelWriter(Parcel parcel, int startPosition, int endPosition, String prefix, ArrayHashMap entryCache, ArrayHashMap keyCache, ArrayHashMap valueCache) {
        super(entryCache, keyCache, valueCache);
        this.offsets = new SparseIntArray();
        this.fieldStart = -1;
        this.fieldId = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.prefix = prefix;
    }

    @Override
    public ParcelWriter beginChild() {
        Parcel parcel = this.parcel;
        int position = this.position;
        // A child made before any field is read keeps this writer's end; otherwise its end is the
        // current read position. It starts at the parcel's current data position.
        int end = position == this.startPosition ? this.endPosition : position;
        String childPrefix = StringFormatter.appendIndent(new StringBuilder(), this.prefix, "  ");
        return new ParcelWriter(parcel, parcel.dataPosition(), end, childPrefix, this.entryCache, this.keyCache, this.valueCache);
    }

    @Override
    public boolean seekToField(int id) {
        // Each field is stored as [size][id][payload]; skip forward until the id matches.
        while (true) {
            if (this.position >= this.endPosition) {
                return this.fieldId == id;
            }
            if (this.fieldId == id) {
                return true;
            }
            // Ids are compared as decimal strings, so the walk stops once the last id read sorts
            // after the target. With fieldId 3, seeking 20 returns false because "3" > "20".
            if (String.valueOf(this.fieldId).compareTo(String.valueOf(id)) > 0) {
                return false;
            }
            Parcel parcel = this.parcel;
            parcel.setDataPosition(this.position);
            int size = parcel.readInt();
            this.fieldId = parcel.readInt();
            // The stored size counts from the size int itself, so adding it lands on the next
            // field's header.
            this.position += size;
        }
    }

    @Override
    public void writeField(int id) {
        Parcel parcel;
        int start;
        if ((start = this.fieldStart) >= 0) {
            start = this.offsets.get(start);
            parcel = this.parcel;
            int current = parcel.dataPosition();
            parcel.setDataPosition(start);
            // The size spans from the placeholder to now, including the size and id ints: a field
            // with an 8-byte payload stores 16.
            parcel.writeInt(current - start);
            parcel.setDataPosition(current);
        }

        this.fieldStart = id;
        this.offsets.put(id, (parcel = this.parcel).dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(id);
    }
}
