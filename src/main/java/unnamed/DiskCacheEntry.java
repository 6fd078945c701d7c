/*
 * Describes one cache entry by key: where its finished and in-progress files live in the cache
 * directory, and the recorded length of each value.
 */
package unnamed;

import java.io.File;

public final class DiskCacheEntry {
    public final String key;
    public final long[] lengths;
    public final DiskCache cache;
    public boolean readable;
    public DiskCacheEditor currentEditor;

    public DiskCacheEntry(final DiskCache cache, final String key) {
        this.cache = cache;
        this.key = key;
        // One length slot when the cache stores values, none otherwise.
        this.lengths = new long[cache.storesValue ? 1 : 0];
    }

    public final File getCleanFile(final int n) {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.key);
        sb.append(".");
        sb.append(n);
        return new File(this.cache.directory, sb.toString());
    }

    /**
     * Key "abc" with index 0 gives "abc.0.tmp" beside the clean "abc.0".
     */
    public final File getDirtyFile(final int n) {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.key);
        sb.append(".");
        sb.append(n);
        sb.append(".tmp");
        return new File(this.cache.directory, sb.toString());
    }

    public final String getLengths() {
        final StringBuilder sb = new StringBuilder();
        // Each length is preceded by a space, so {120} gives " 120" and no slots give "".
        for (final long n : this.lengths) {
            sb.append(' ');
            sb.append(n);
        }
        return sb.toString();
    }
}
