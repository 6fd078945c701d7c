/*
 * Declares two peek-and-read pairs; each read takes its peek's range argument plus a buffer.
 */
package unnamed;

public interface BufferReader {
    int peekFirst(ScrollConsumed scrollAxesRange);
    int readFirst(ScrollConsumed scrollAxesRange, ReadBuffer buf);
    int peekSecond(ScrollConsumed scrollAxesRange);
    int readSecond(ScrollConsumed scrollAxesRange, ReadBuffer buf);
}
