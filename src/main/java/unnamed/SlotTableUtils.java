/*
 * Static helpers over a slot table. They search a list of SlotEntry records ordered by location,
 * and read and rewrite packed fields in a flat int array holding five ints per group.
 * findInsertIndex builds on binarySearch, and a group at index g occupies array slots 5g through
 * 5g+4.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import kotlin.jvm.internal.Intrinsics;

public abstract class SlotTableUtils {
    public static final Composer requireComposer(Composer composer) {
        // A non-null composer is returned unchanged. A null one reports "Inconsistent composition"
        // through fail and report, then returns null if those calls return.
        Composer result = composer instanceof Composer ? composer : null;
        if (result != null) {
            return result;
        }
        ComposerChecks.fail("Inconsistent composition");
        ErrorReporter.report();
        return null;
    }

    public static final int findInsertIndex(ArrayList search, int location, int anchor) {
        int index = binarySearch(search, location, anchor);
        // A miss comes back as -(insertion point + 1), and this converts it back to the insertion
        // point. For example, -3 becomes 2, while a hit returns the matching index.
        return index >= 0 ? index : -(index + 1);
    }

    public static final int binarySearch(ArrayList search, int location, int anchor) {
        int low = 0;
        int high = search.size() - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint non-negative even if low + high overflows int.
            int mid = (low + high) >>> 1;
            SlotEntry midVal = (SlotEntry) search.get(mid);
            int midLocation = midVal.key;
            // Negative locations are relative to the given anchor
            if (midLocation < 0) {
                // For example, key -2 with anchor 10 is compared as 8. The list must be sorted by
                // these adjusted locations for the search to hold.
                midLocation += anchor;
            }
            int cmp = Intrinsics.compare(midLocation, location);
            if (cmp < 0) {
                low = mid + 1;
            } else {
                if (cmp <= 0) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return -(low + 1);
    }

    public static final int nodeSize(int index, int[] groups) {
        int i = index * 5;
        // Adds field 4 of the group to the count of set bits in field 1 shifted right by 28. For
        // example, field 4 = 2 with top bits 0101 gives 4.
        return groups[i + 4] + Integer.bitCount(groups[i + 1] >> 28);
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static final void setDataIndex(int index, int dataIndex, int[] groups) {
        int i = (index * 5) + 1;
        // The mask -67108864 equals 0xFC000000. It keeps the top six bits of field 1 and replaces
        // the low 26 bits, so dataIndex must fit in 26 bits.
        groups[i] = dataIndex | (groups[i] & (-67108864));
    }
}
