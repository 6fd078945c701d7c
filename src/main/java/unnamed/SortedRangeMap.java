package unnamed;

import com.google.android.gms.internal.measurement.zzabe;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Immutable map from String keys to sorted value ranges, stored in one array. Slots 0..n-1 hold
 * the entries, and their value ranges follow. The cached hashCode and toString are valid because
 * contents are fixed at construction.
 */
public final class SortedRangeMap extends AbstractMap {
    public static final KeyComparator comparator = new KeyComparator((byte) 14);
    // offsets[0] holds the entry count; offsets[i + 1] is the end of entry i's value range
    public final int[] offsets;
    // Entries come first, followed by the value ranges they point to
    public final Object[] values;
    public final EntrySetView entrySetView = new EntrySetView(this, -1);
    public Integer cachedHashCode = null;
    public String cachedString = null;

    /**
     * Builds the empty map: offsets {0}, no entries and no values. The iterator checks over an
     * empty list never throw.
     */
    public SortedRangeMap() {
        super();
        List emptyList = Collections.EMPTY_LIST;
        Iterator iterator = emptyList.iterator();
        if (iterator.hasNext()) {
            throw Messages.iteratorNotEmptyException(iterator);
        }

        int size = emptyList.size();
        Object[] values = new Object[size];
        Iterator iterator2 = emptyList.iterator();
        if (iterator2.hasNext()) {
            throw Messages.iteratorNotEmptyException(iterator2);
        }

        int[] offsets = {0};
        this.values = shouldCompact(size, 0) ? Arrays.copyOf(values, 0) : values;
        this.offsets = offsets;
    }

    // Merges two maps by key. Value ranges under equal keys are merged in comparator order,
    // values that compare equal are kept once.
    public SortedRangeMap(SortedRangeMap mapA, SortedRangeMap mapB) {
        int sizeA = mapA.size();
        int totalSize = mapB.size() + sizeA;
        // offsets[size] is the end of the last range, so it counts both entry slots and values.
        // For example, 2 entries with 3 values give 5, and two such maps give a capacity of 10.
        int combinedCapacity = mapA.offsets[mapA.size()] + mapB.offsets[mapB.size()];
        int offsetsLength = totalSize + 1;

        Object[] newValues = new Object[combinedCapacity];
        int[] newOffsets = new int[offsetsLength];
        // Provisional count that assumes no shared keys. It is corrected after the loop.
        newOffsets[0] = totalSize;

        Map.Entry entryA = mapA.getEntryAt(0);
        Map.Entry entryB = mapB.getEntryAt(0);

        int indexB = 0;
        int indexA = 0;
        int indexNew = 0;
        // Values are written after all provisional entry slots.
        int valuePos = totalSize;

        // Two-pointer merge over both key-sorted entry lists
        merge:
        while (entryA != null || entryB != null) {
            int nextIndex = indexNew + 1;

            if (entryA != null) {
                if (entryB != null) {
                    // Both entry lists must already be sorted by String.compareTo for the merge to
                    // stay sorted.
                    int compareResult = ((String) entryA.getKey()).compareTo((String) entryB.getKey());
                    if (compareResult == 0) {
                        // Keys match: merge both value ranges under one entry
                        indexB++;
                        indexA++;

                        String key = (String) entryA.getKey();
                        newValues[indexNew] = new AbstractMap.SimpleImmutableEntry<>(key, new EntrySetView(this, indexNew));

                        EntrySetView rangeA = (EntrySetView) entryA.getValue();
                        EntrySetView rangeB = (EntrySetView) entryB.getValue();

                        int posA = 0;
                        int posB = 0;

                        while (true) {
                            int endA = rangeA.getEnd();
                            SortedRangeMap sourceA = rangeA.map;
                            // Both ranges are drained. The code records the end, moves past the
                            // shared key in both maps and restarts the outer loop.
                            if (posA >= endA - rangeA.getStart() && posB >= rangeB.getEnd() - rangeB.getStart()) {
                                newOffsets[nextIndex] = valuePos;
                                entryA = mapA.getEntryAt(indexA);
                                entryB = mapB.getEntryAt(indexB);
                                indexNew = nextIndex;
                                continue merge;
                            }

                            // One side exhausted determines order
                            int order;
                            // When one side is exhausted, the other side supplies the next value.
                            if (posA == rangeA.getEnd() - rangeA.getStart()) {
                                order = 1;
                            } else if (posB == rangeB.getEnd() - rangeB.getStart()) {
                                order = -1;
                            } else {
                                order = 0;
                            }

                            int currentA;
                            if (order == 0) {
                                KeyComparator valueOrder = zzabe.b;
                                int valueIndexA = rangeA.getStart() + posA;
                                Object valueA = sourceA.values[valueIndexA];
                                int valueIndexB = rangeB.getStart() + posB;
                                currentA = posA;
                                Object valueB = rangeB.map.values[valueIndexB];
                                // Both ranges must be sorted by zzabe.b for the output range to
                                // stay sorted.
                                order = zzabe.b.compare(valueA, valueB);
                            } else {
                                currentA = posA;
                            }

                            Object selectedValue;
                            if (order < 0) {
                                posA = currentA + 1;
                                int selectedIndex = rangeA.getStart() + currentA;
                                selectedValue = sourceA.values[selectedIndex];
                            } else {
                                int nextB = posB + 1;
                                int selectedIndex = rangeB.getStart() + posB;
                                selectedValue = rangeB.map.values[selectedIndex];

                                // If values match, advance A too (don't duplicate)
                                posB = nextB;
                                // On equal values, B's copy is written and A's is skipped, so each
                                // such value appears once.
                                posA = (order == 0) ? currentA + 1 : currentA;
                            }

                            newValues[valuePos] = selectedValue;
                            valuePos = valuePos + 1;
                        }
                    }

                    // Equal keys never reach this point, so a non-negative result means B's key is
                    // smaller.
                    if (compareResult >= 0) {
                        // B's key is smaller - use B's entry
                        indexB++;
                        valuePos = appendEntry(entryB, indexNew, valuePos, newValues, newOffsets);
                        entryB = mapB.getEntryAt(indexB);
                    } else {
                        // A's key is smaller - use A's entry
                        indexA++;
                        valuePos = appendEntry(entryA, indexNew, valuePos, newValues, newOffsets);
                        entryA = mapA.getEntryAt(indexA);
                    }
                } else {
                    // Only A has data
                    indexA++;
                    valuePos = appendEntry(entryA, indexNew, valuePos, newValues, newOffsets);
                    entryA = mapA.getEntryAt(indexA);
                }
            } else {
                // Only B has data
                indexB++;
                valuePos = appendEntry(entryB, indexNew, valuePos, newValues, newOffsets);
                entryB = mapB.getEntryAt(indexB);
            }

            indexNew = nextIndex;
        }

        // Drop the unused entry slots if keys were merged
        int allocated = newOffsets[0];
        int unused = allocated - indexNew;
        if (unused != 0) {
            // k runs up to indexNew inclusive, which also corrects offsets[0] to the real entry
            // count.
            for (int k = 0; k <= indexNew; k++) {
                newOffsets[k] -= unused;
            }

            int used = newOffsets[indexNew];
            int valueCount = used - indexNew;
            Object[] compactArray;
            if (shouldCompact(combinedCapacity, used)) {
                compactArray = new Object[used];
                // Entries keep their slot indexes, so the EntrySetView indexes created above stay
                // valid. System.arraycopy handles the overlapping in-place move.
                System.arraycopy(newValues, 0, compactArray, 0, indexNew);
            } else {
                compactArray = newValues;
            }
            System.arraycopy(newValues, allocated, compactArray, indexNew, valueCount);

            newValues = compactArray;
        }

        this.values = newValues;

        int trimSize = newOffsets[0] + 1;
        this.offsets = shouldCompact(offsetsLength, trimSize)
                ? Arrays.copyOf(newOffsets, trimSize)
                : newOffsets;
    }

    /**
     * Compacts only arrays larger than 16 that waste over 10%. For example, allocated 20 and used
     * 17 gives 180 > 170, so it compacts. Used 19 gives 180 < 190, so it does not.
     */
    public static boolean shouldCompact(int allocated, int used) {
        return allocated > 16 && allocated * 9 > used * 10;
    }

    /**
     * Copies an entry's value range into the merged arrays and stores a new entry for it.
     *
     * @param entry The source entry (from map A or B).
     * @param newEntryIdx The destination index of the entry in newValues.
     * @param newValueIdx The offset within newValues where the values are written.
     * @param newValues The destination array for entries and values.
     * @param newOffsets The destination array for range end offsets.
     * @return The new offset after writing the entry's values.
     */
    public final int appendEntry(Map.Entry entry, int newEntryIdx, int newValueIdx, Object[] newValues, int[] newOffsets) {
        // 1. Get the source entry's value range
        EntrySetView range = (EntrySetView) entry.getValue();
        int count = range.getEnd() - range.getStart();

        // 2. Copy the values from source to destination
        System.arraycopy(range.map.values, range.getStart(), newValues, newValueIdx, count);

        // 3. Create the new map entry linking to the destination range
        String key = (String) entry.getKey();
        newValues[newEntryIdx] = new AbstractMap.SimpleImmutableEntry<>(key, new EntrySetView(this, newEntryIdx));

        // 4. Record the new end offset
        int newEndOffset = newValueIdx + count;
        newOffsets[newEntryIdx + 1] = newEndOffset;

        return newEndOffset;
    }

    /**
     * Returns null past the last entry, which is how the merge loops detect the end of a map.
     */
    public final Map.Entry getEntryAt(int i) {
        if (i < offsets[0]) {
            return (Map.Entry) values[i];
        }
        return null;
    }

    @Override
    public final Set entrySet() {
        return entrySetView;
    }

    @Override
    public final int hashCode() {
        // Computed once. Contents never change after construction.
        Integer i = cachedHashCode;
        if (i == null) {
            i = super.hashCode();
            cachedHashCode = i;
        }
        return i;
    }

    @Override
    public final String toString() {
        String string = cachedString;
        if (string == null) {
            string = super.toString();
            cachedString = string;
        }
        return string;
    }
}
