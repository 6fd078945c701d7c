/*
 * Tracks one key of a DiskCache that has two value slots, each backed by a clean file and a ".tmp"
 * dirty file in the cache directory. commitEdit hands out a CacheSnapshot only when committed is
 * set, snapshotHolder is null, hasErrors is false and every clean file exists. If a clean file is
 * missing, the entry is removed from the cache and null is returned.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class CacheEntryEditor {
    public SnapshotHolder snapshotHolder;
    public final long[] lengths;
    public final DiskCache cache;
    public final String key;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public boolean committed;
    public boolean hasErrors;
    public int writeCount;

    public CacheEntryEditor(DiskCache diskCache, String str) {
        this.cache = diskCache;
        this.key = str;

        // Lengths and both file lists are sized for exactly two slots, matching the loop below.
        this.lengths = new long[0x2];
        this.cleanFiles = new ArrayList(0x2);
        this.dirtyFiles = new ArrayList(0x2);
        // One clean and one temporary file per value index
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        int truncateLength = sb.length();
        // Example: key "abc" gives clean files "abc.0" and "abc.1" and dirty files "abc.0.tmp" and
        // "abc.1.tmp". setLength cuts the builder back to "abc." before each index.
        for (int idx = 0; idx < 2; idx++) {
            sb.append(idx);
            this.cleanFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.setLength(truncateLength);
        }
    }

    public final CacheSnapshot commitEdit() {
        DiskCache diskCache = this.cache;
        if (!this.committed) {
            return null;
        }
        if (this.snapshotHolder != null) {
            return null;
        }
        if (this.hasErrors) {
            return null;
        }
        ArrayList arrayList = this.cleanFiles;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            CacheFile cacheFile = (CacheFile) arrayList.get(i);
            if (!diskCache.fileSystem.exists(cacheFile)) {
                try {
                    diskCache.removeEntry(this);
                } catch (Exception e) {
                    // removeEntry may throw an undeclared IOException; only that one is ignored
                    if (!(e instanceof IOException)) {
                        throw e;
                    }
                }
                return null;
            }
        }
        // writeCount counts the snapshots handed out for this entry.
        this.writeCount++;
        return new CacheSnapshot(diskCache, this);
    }
}
