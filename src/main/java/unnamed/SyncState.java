/*
 * Immutable value holding a requested generation, an applied generation and a shouldSync flag,
 * with copy, value equality, hashing and a text form.
 */
package unnamed;

public final class SyncState {
    public final long requestedGeneration;
    public final long appliedGeneration;
    public final boolean shouldSync;

    /**
     * Mind the argument order: shouldSync comes first here but last in copy.
     */
    public SyncState(final boolean shouldSync, final long requestedGeneration, final long appliedGeneration) {
        this.requestedGeneration = requestedGeneration;
        this.appliedGeneration = appliedGeneration;
        this.shouldSync = shouldSync;
    }

    /**
     * Each set bit of b keeps the old value instead of the argument: 1 keeps requestedGeneration,
     * 2 keeps appliedGeneration, 4 keeps shouldSync. For example, copy(s, 9, 0, false, 6) gives
     * requestedGeneration 9 together with s's applied generation and flag.
     */
    public static SyncState copy(final SyncState syncState, long requestedGeneration, long appliedGeneration, boolean shouldSync, final int b) {
        if((b & 0x1) != 0x0) {
            requestedGeneration = syncState.requestedGeneration;
        }
        if((b & 0x2) != 0x0) {
            appliedGeneration = syncState.appliedGeneration;
        }
        if((b & 0x4) != 0x0) {
            shouldSync = syncState.shouldSync;
        }
        return new SyncState(shouldSync, requestedGeneration, appliedGeneration);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyncState)) {
            return false;
        }
        final SyncState syncState = (SyncState)other;
        return this.requestedGeneration == syncState.requestedGeneration &&
                this.appliedGeneration == syncState.appliedGeneration &&
                this.shouldSync == syncState.shouldSync;
    }

    @Override
    public int hashCode() {
        // Combines the three fields, the same ones equals compares, with factor 31, so equal
        // states always share a hash.
        int result = Long.hashCode(this.requestedGeneration);
        result = result * 31 + Long.hashCode(this.appliedGeneration);
        result = result * 31 + Boolean.hashCode(this.shouldSync);
        return result;
    }

    @Override
    public String toString() {
        return "SyncState(requestedGeneration=" + this.requestedGeneration + ", appliedGeneration=" + this.appliedGeneration + ", shouldSync=" + this.shouldSync + ')';
    }
}
