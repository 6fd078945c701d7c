/*
 * Coalesces list-update callbacks before forwarding them to a delegate listener. It holds at most
 * one pending batch, with type 0 for none, 1 for inserts, 2 for removes and 3 for changes, plus
 * its position, count and, for changes, its payload. Each insert, remove or change either extends
 * a pending batch of the same type whose range touches it, or flushes that batch and starts a new
 * one. Moves always flush and pass straight through. The last batch reaches the delegate only when
 * dispatchPendingBatch is called or another update arrives.
 */
package unnamed;

public final class ListUpdateBatcher implements ListUpdateListener {
    public int batchCount = -1;
    public Object batchPayload = null;
    public byte batchType = 0;
    public int batchPosition = -1;
    public final ListUpdateListener delegate;

    public ListUpdateBatcher(ListUpdateListener delegate) {
        this.delegate = delegate;
    }

    /**
     * Sends the pending batch to the matching delegate callback and resets the type to none;
     * position and count stay as they are until the next batch overwrites them.
     */
    public final void dispatchPendingBatch() {
        switch (this.batchType) {
            case 0:
                // With nothing pending, nothing is sent and no field changes.
                return;
            case 1:
                this.delegate.onInserted(this.batchPosition, this.batchCount);
                break;
            case 2:
                this.delegate.onRemoved(this.batchPosition, this.batchCount);
                break;
            case 3:
                this.delegate.onChanged(this.batchPosition, this.batchCount, this.batchPayload);
                break;
        }
        this.batchPayload = null;
        this.batchType = (byte) 0;
    }

    @Override
    public final void onChanged(int position, int count, Object obj) {
        switch (this.batchType) {
            case 3:
                int posEnd = this.batchPosition + this.batchCount;
                // Merges when the new range overlaps or touches the pending one and carries the
                // same payload object by identity; e.g. pending position 5 count 5 and a change at
                // 8 count 4 become position 5 count 7.
                if (position <= posEnd && position + count >= this.batchPosition && this.batchPayload == obj) {
                    this.batchPosition = Math.min(position, this.batchPosition);
                    this.batchCount = Math.max(posEnd, position + count) - this.batchPosition;
                    return;
                }
                // A range that does not touch, or a different payload, flushes the pending change
                // first, so the delegate sees updates in order.
                dispatchPendingBatch();
                this.batchPosition = position;
                this.batchCount = count;
                this.batchPayload = obj;
                this.batchType = (byte) 3;
                break;
            default:
                // Any other pending type, or none, is flushed before a new change batch starts.
                dispatchPendingBatch();
                this.batchPosition = position;
                this.batchCount = count;
                this.batchPayload = obj;
                this.batchType = (byte) 3;
                return;
        }
    }

    @Override
    public final void onInserted(int position, int count) {
        switch (this.batchType) {
            case 1:
                // An insert inside or at either end of the pending block grows it by count; e.g.
                // pending position 3 count 2 plus an insert at 5 count 1 gives position 3 count 3.
                if (position >= this.batchPosition && position <= this.batchPosition + this.batchCount) {
                    this.batchCount += count;
                    this.batchPosition = Math.min(position, this.batchPosition);
                    return;
                }
                dispatchPendingBatch();
                this.batchPosition = position;
                this.batchCount = count;
                this.batchType = (byte) 1;
                return;
            default:
                dispatchPendingBatch();
                this.batchPosition = position;
                this.batchCount = count;
                this.batchType = (byte) 1;
                return;
        }
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        // Moves are never merged; flushing first keeps the delegate's events in their original
        // order.
        dispatchPendingBatch();
        this.delegate.onMoved(fromPosition, toPosition);
    }

    @Override
    public final void onRemoved(int position, int count) {
        switch (this.batchType) {
            case 2:
                // Merges when the earlier removal's position in the current list falls within the
                // new span; e.g. pending position 4 count 2, then a removal at 2 count 3, gives
                // position 2 count 5.
                if (this.batchPosition >= position && this.batchPosition <= position + count) {
                    this.batchCount += count;
                    this.batchPosition = position;
                    return;
                }
                dispatchPendingBatch();
                this.batchPosition = position;
                this.batchCount = count;
                this.batchType = (byte) 2;
                return;
            default:
                dispatchPendingBatch();
                this.batchPosition = position;
                this.batchCount = count;
                this.batchType = (byte) 2;
                return;
        }
    }
}
