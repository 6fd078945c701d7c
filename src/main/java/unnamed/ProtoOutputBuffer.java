/*
 * Pairs a fixed-size byte array with a CodedOutputStream that writes directly into that array.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;

public final class ProtoOutputBuffer {
    public final byte[] buffer;
    public final CodedOutputStream output;

    public ProtoOutputBuffer(int bufferSize) {
        this.buffer = new byte[bufferSize];
        this.output = CodedOutputStream.newInstance(buffer);
    }
}
