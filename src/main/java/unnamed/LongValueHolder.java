/*
 * Holds one fixed long and returns it unchanged from getValue.
 */
package unnamed;

public final class LongValueHolder implements LongSource {
    public final long value;

    public LongValueHolder(long j) {
        this.value = j;
    }

    @Override
    public final long getValue() {
        return value;
    }
}
