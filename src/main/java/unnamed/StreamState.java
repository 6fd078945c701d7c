/*
 * Holds the upstream source and downstream sink of one stream, a 64-byte buffer, and the active,
 * closed and exhausted flags, which all start false.
 */
package unnamed;

public final class StreamState {

    public final StreamSource upstream;
    public final StreamSink downstream;

    public final ByteArrayHolder buffer;

    public boolean active;
    public boolean closed;
    public boolean exhausted;

    public StreamState(StreamSource upstream, StreamSink downstream) {

        this.upstream = upstream;
        this.downstream = downstream;

        // Each instance allocates its own 64-byte array, so buffers are never shared between
        // streams.
        this.buffer = new ByteArrayHolder( new byte[ 64 ], 64, (byte)3);

    }
}
