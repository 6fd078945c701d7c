/*
 * Event channel whose newest buffered value is an Integer running total. getValue reads that total
 * and add emits it plus a delta.
 */
package unnamed;

public final class SumRingBuffer extends EventChannel implements ValueHolder {

    /**
     * Returns the most recently buffered value.
     */
    @Override
    public final Object getValue() {
        Integer value;
        synchronized (this) {
            Object[] buf = buffer;
            // The newest slot is one before bufferSize + replayIndex + head(). The mask wraps this
            // index, which needs buf.length to be a power of two; for example, length 8 maps index
            // 9 to slot 1.
            value = ((Number) buf[(int) (((long) bufferSize + replayIndex + head() - 1L) & (long) (buf.length - 1))]).intValue();
        }
        return value;
    }

    // Emits the latest value increased by the given amount.
    public final void add(int value) {
        synchronized (this) {
            Object[] buf = buffer;
            // Reading and emitting under one lock stops two concurrent add calls from building on
            // the same old total.
            emitValue(((Number) buf[(int) (((long) bufferSize + replayIndex + head() - 1L) & (long) (buf.length - 1))]).intValue() + value);
        }
    }

    public SumRingBuffer(int bufferCapacity, int onBufferOverflow, OverflowPolicy bufferOverflow) {
        super(bufferCapacity, onBufferOverflow, bufferOverflow);
    }
}
