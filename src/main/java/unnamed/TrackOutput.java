/*
 * Receives one track's output: its format, sample bytes read from a DataReader or taken from a
 * Frame, and per-sample metadata.
 */
package unnamed;

public interface TrackOutput {
    void format(TrackFormat format);

    int sampleDataFromReader(DataReader input, int length, boolean allowEndOfInput);

    void appendSampleData(int length, Frame frame);

    void sampleMetadata(long timeUs, int flags, int size, int offset, BufferKey cryptoData);
}
