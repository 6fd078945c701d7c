package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Edits the values for an entry.
 */
public final class DiskCacheEditor {
    public final DiskCacheEntry entry;
    public final boolean[] written;
    public boolean hasErrors;
    public final DiskCache cache;

    public DiskCacheEditor(DiskCache diskCache, DiskCacheEntry entry) {
        this.cache = diskCache;
        this.entry = entry;
        // written is allocated only for an entry that is not dirty. newOutputStream indexes it
        // only in that case, so the null array is never read.
        this.written = entry.dirty ? null : new boolean[entry.lengths.length];
    }

    /**
     * Returns an unbuffered output stream that writes the value at the given index,
     * or {@link DiskCache#NULL_OUTPUT} if the file cannot be opened.
     */
    public final OutputStream newOutputStream(int index) {
        EditorOutputStream outputStream;
        // Holding the cache lock keeps the editor check and the file opening consistent with other
        // cache operations.
        synchronized (this.cache) {
            // Only the entry's current editor may write; an editor that is no longer current gets
            // IllegalStateException.
            if (this.entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!this.entry.dirty) {
                this.written[index] = true;
            }
            File dirtyFile = this.entry.dirtyFile(index);
            FileOutputStream fileOutputStream;
            try {
                fileOutputStream = new FileOutputStream(dirtyFile);
            } catch (FileNotFoundException unused) {
                // Attempt to recreate the cache directory one last time.
                DiskCache diskCache = this.cache;
                File file = diskCache.directory;
                file.mkdirs();
                try {
                    fileOutputStream = new FileOutputStream(dirtyFile);
                } catch (FileNotFoundException unused2) {
                    return DiskCache.NULL_OUTPUT;
                }
            }
            outputStream = new EditorOutputStream(this, fileOutputStream);
        }
        return outputStream;
    }

    /**
     * Aborts this edit.
     */
    public final void abort() throws IOException {
        this.cache.completeEdit(this, false);
    }
}
