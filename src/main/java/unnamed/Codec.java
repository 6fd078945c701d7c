/*
 * Declares a codec cycle of dequeuing input, queueing it, dequeuing output, flushing and
 * releasing.
 */
package unnamed;

public interface Codec {
    Object dequeueInputBuffer();

    void queueInput(InputBuffer buffer);

    Object dequeueOutputBuffer();

    void flush();

    void release();
}
