/*
 * Receives a track's format, its sample bytes from a reader or buffer, and each sample's time,
 * flags, size, offset and crypto data.
 */
package unnamed;

public interface TrackOutput2 {
    void setFormat(androidx.media3.common.d format);

    int readData(DataReader reader, int length, boolean allowEnd);

    void consume(SampleBuffer buffer, int length, int offset);

    void outputSample(long timeUs, int flags, int size, int offset, CryptoData cryptoData);
}
