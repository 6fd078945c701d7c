/*
 * Immutable per-sample table with parallel arrays of offsets, sizes, timestamps and flags. The
 * constructor checks that the arrays line up and marks the last sample. getKeyframeIndex searches
 * the timestamps to find the first flagged sample at or after a time.
 */
package unnamed;

public final class SampleTable {
    public final Format format;
    public final long[] offsets;
    public final int[] sizes;
    public final int maximumSize;
    public final long[] timesUs;
    public final int[] flags;
    public final long durationUs;
    public final int sampleCount;

    public SampleTable(Format format, long[] offsets, int[] sizes, int maximumSize, long[] timesUs, int[] flags, long durationUs) {
        // All four arrays must have the same length, since index i describes one sample in each.
        Preconditions2.checkArgument(sizes.length == timesUs.length);
        Preconditions2.checkArgument(offsets.length == timesUs.length);
        Preconditions2.checkArgument(flags.length == timesUs.length);
        this.format = format;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maximumSize = maximumSize;
        this.timesUs = timesUs;
        this.flags = flags;
        this.durationUs = durationUs;
        this.sampleCount = offsets.length;
        if (flags.length > 0) {
            // ORs 536870912 into the last sample's flags, changing the caller's array in place; an
            // empty table skips this step.
            flags[flags.length - 1] = flags[flags.length - 1] | 536870912;
        }
    }

    public final int getKeyframeIndex(long timeUs) {
        // Starts at the index Util2.binarySearch returns for timeUs and scans forward to the first
        // sample with flag bit 1 set.
        for (int binarySearch = Util2.binarySearch(this.timesUs, timeUs, true); binarySearch < this.timesUs.length; binarySearch++) {
            if ((this.flags[binarySearch] & 1) != 0) {
                return binarySearch;
            }
        }
        // Returned when no sample from the search point to the end has flag bit 1.
        return -1;
    }
}
