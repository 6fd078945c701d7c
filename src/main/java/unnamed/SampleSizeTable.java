/*
 * Interface exposing a sample count, a fixed sample size and per-call sample size reads.
 */
package unnamed;

public interface SampleSizeTable {
    int readNextSampleSize();

    int getSampleCount();

    int getFixedSampleSize();
}
