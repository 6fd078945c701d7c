/*
 * BaseBuffer that passes its replacement mode up and adds a mutable lastUpdateTime for callers to
 * set.
 */
package unnamed;

public final class TimedBuffer extends BaseBuffer {
    public TimedBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }

    public long lastUpdateTime;
}
