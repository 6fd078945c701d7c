/*
 * Immutable snapshot of vendor-list settings, built either field by field or by reading a Parcel
 * in a fixed order.
 */
package unnamed;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VendorListSnapshot {
    public final long lastUpdated;
    public final boolean optedIn;
    public final boolean sold;
    public final boolean limited;
    public final List entries;
    public final long expiry;
    public final boolean flagged;
    public final long delay;
    public final int count;
    public final int maxItems;
    public final int limit;

    /**
     * Fields are read in the exact order the writer stored them; each boolean is one byte and only
     * 1 means true, so 2 reads as false.
     */
    public VendorListSnapshot(Parcel parcel) {
        this.lastUpdated = parcel.readLong();
        this.optedIn = parcel.readByte() == 1;
        this.sold = parcel.readByte() == 1;
        this.limited = parcel.readByte() == 1;
        // Entries are length-prefixed: a count, then an int and a long per entry; a negative count
        // makes the ArrayList constructor throw.
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        for (int i = 0; i < readInt; i++) {
            arrayList.add(new SnapshotEntry(parcel.readInt(), parcel.readLong()));
        }
        this.entries = Collections.unmodifiableList(arrayList);
        this.expiry = parcel.readLong();
        this.flagged = parcel.readByte() == 1;
        this.delay = parcel.readLong();
        this.count = parcel.readInt();
        this.maxItems = parcel.readInt();
        this.limit = parcel.readInt();
    }

    public VendorListSnapshot(long lastUpdated, boolean optedIn, boolean sold, boolean limited, ArrayList entries, long expiry, boolean flagged, long delay, int count, int maxItems, int limit) {
        this.lastUpdated = lastUpdated;
        this.optedIn = optedIn;
        this.sold = sold;
        this.limited = limited;
        // Wraps rather than copies, so later changes to the caller's list show through entries.
        this.entries = Collections.unmodifiableList(entries);
        this.expiry = expiry;
        this.flagged = flagged;
        this.delay = delay;
        this.count = count;
        this.maxItems = maxItems;
        this.limit = limit;
    }
}
