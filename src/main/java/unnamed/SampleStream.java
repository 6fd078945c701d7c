package unnamed;

/**
 * Source of formats and samples, each read reporting its outcome as an int code.
 */
public interface SampleStream {
    /**
     * Returns whether data is available to be read.
     */
    boolean isReady();

    /**
     * Reads the next format or sample into the given holder or buffer and returns a result code.
     */
    int readData(TaggedHolder2 formatHolder, DecoderInputBuffer buffer,
                        int readFlags);

    /**
     * Skips data up to the given position and returns a count.
     */
    int skipData(long position);

    /**
     * Throws the underlying exception if an error occurred reading from the stream.
     */
    void maybeThrowError();
}
