package unnamed;

/**
 * Supplies a current long reading and accepts long values recorded at an int index.
 */
public interface TimeSource2 {

    long currentValue();

    void record(int index, long value);
}
