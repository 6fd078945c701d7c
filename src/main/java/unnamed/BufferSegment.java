/*
 * One node of a doubly linked chain of byte segments, each backed by an 8192-byte array and
 * readable from pos up to limit. Segments made by sharedCopy point at the same array through a
 * ShareCounter and are not owners. pushInto writes only into a segment that owns its array.
 */
package unnamed;

public final class BufferSegment {

    public final byte[] data;
    public int pos;
    public int limit;

    /**
     * True if this segment owns its own data.
     */
    public boolean owner;


    public BufferSegment next;


    public BufferSegment prev;

    public ShareCounter sharedRef;

    /**
     * A fresh segment allocates its own full 8192-byte array and owns it.
     */
    public BufferSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.sharedRef = null;
    }

    /**
     * Wraps an existing array range without owning it, so pushInto refuses to write into this
     * segment.
     */
    public BufferSegment(byte[] data, int pos, int limit, ShareCounter sharedRef) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.sharedRef = sharedRef;
        this.owner = false;
    }

    public final int size() {
        return this.limit - this.pos;
    }

    public final byte getByte(int index) {
        return this.data[this.pos + index];
    }

    /**
     * Unlinks this segment, joins its neighbours to each other, and returns the former successor,
     * which is null at the tail.
     */
    public final BufferSegment pop() {
        BufferSegment next = this.next;
        BufferSegment prev = this.prev;
        if (prev != null) {
            prev.next = this.next;
        }

        if (next != null) {
            next.prev = this.prev;
        }

        this.next = null;
        this.prev = null;
        return next;
    }

    /**
     * Links segment directly after this one, ahead of the former successor.
     */
    public final void push(BufferSegment segment) {
        segment.prev = this;
        segment.next = this.next;
        BufferSegment next = this.next;
        if (next != null) {
            next.prev = segment;
        }

        this.next = segment;
    }

    /**
     * Attaches a ShareCounter on first use, increments its count, and returns a non-owning segment
     * over the same array and bounds. Writes to the array show in both segments.
     */
    public final BufferSegment sharedCopy() {
        ShareCounter shared = this.sharedRef;
        if (shared == null) {
            BufferSegment poolSentinel = SegmentPool.sentinel;
            ShareCounter created = new ShareCounter();
            this.sharedRef = created;
            shared = created;
        }

        int pos = this.pos;
        int limit = this.limit;
        ShareCounter.UPDATER.incrementAndGet(shared);
        return new BufferSegment(this.data, pos, limit, shared);
    }

    public final void pushInto(BufferSegment dst, int copyLimit) {
        if (dst.owner) {
            int sinkLimit = dst.limit;
            // Not enough room after the limit: shift the sink's bytes to the start first.
            if (sinkLimit + copyLimit > 8192) {
                ShareCounter dstSharedRef = dst.sharedRef;
                // Shifting would disturb bytes that shared copies still read, and more than 8192
                // bytes cannot fit even after shifting. In both cases the method fails without
                // copying. Example: pos 6000 and limit 8000 with 1000 new bytes fail the first
                // test (9000), pass the second (3000), and leave pos 0 and limit 2000 before the
                // copy.
                if (dstSharedRef != null && dstSharedRef.count > 0) {
                    Assertions.fail();
                    return;
                }

                int dstLimit = dst.limit;
                int dstPos = dst.pos;
                if (dstLimit + copyLimit - dstPos > 8192) {
                    Assertions.fail();
                    return;
                }

                byte[] dstData = dst.data;
                ArrayUtil.copy(dstData, 0, dstPos, dstData, dstLimit);
                sinkLimit = dst.limit - dst.pos;
                dst.limit = sinkLimit;
                dst.pos = 0;
            }

            byte[] source = this.data;
            byte[] target = dst.data;
            int start = this.pos;
            ArrayUtil.copy(source, sinkLimit, start, target, start + copyLimit);
            // After the copy, the sink grows by copyLimit bytes and this segment's read position
            // advances by the same amount.
            dst.limit += copyLimit;
            this.pos += copyLimit;
        } else {
            ErrorLog.invalidState("only owner can write");
        }
    }
}
