/*
 * One node in a linked chain of semaphore segments, holding SEGMENT_SIZE atomic slots. Cleaning a
 * slot writes the CLEARED_SLOT marker into it and then calls the inherited release.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends CleanableNode {

    @Override
    public final int maxPointers() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        // All slots start null until written.
        this.slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);
    }

    @Override
    public final void doCleanup(int index, CoroutineContextHolder ctx) {
        // Marks the slot as cleared before releasing the segment.
        PlayCoreLogger marker = SemaphoreConstants.CLEARED_SLOT;
        slots.set(index, marker);
        release();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + key + ", hashCode=" + hashCode() + ']';
    }
}
