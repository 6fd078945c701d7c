/*
 * Passes its int argument to BaseBuffer and adds no behaviour of its own.
 */
package unnamed;

public final class FixedSizeBuffer extends BaseBuffer {
    public FixedSizeBuffer(int i) {
        super(i);
    }
}
