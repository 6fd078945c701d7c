/*
 * Immutable sync state recording the applied generation; equality and hashing depend only on that
 * value.
 */
package unnamed;

public final class SyncApplied implements SyncState2 {

    public final long generation;

    public SyncApplied(long generation) {
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncApplied)) {
            return false;
        }
        SyncApplied syncApplied = (SyncApplied) obj;
        return this.generation == syncApplied.generation;
    }

    @Override
    public final int hashCode() {
        long j = this.generation;
        // The high 32 bits are folded into the low ones; for example, generation 2^32+1 hashes to
        // 0.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        return StringFormatter.surround(this.generation, "SyncApplied(generation=", ")");
    }
}
