/*
 * Acts as a map key for a byte payload together with a kind, offset and length. equals and
 * hashCode use the same four values, so equal keys hash alike. The whole payload array is
 * compared, not just the offset..length slice. The array is stored by reference, so changing it
 * later changes the hash.
 */
package unnamed;

import java.util.Arrays;

public final class BufferKey {
    public final int kind;
    public final byte[] payload;
    public final int offset;
    public final int length;

    public BufferKey(int kind, byte[] payload, int offset, int length) {
        this.kind = kind;
        this.payload = payload;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && BufferKey.class == o.getClass()) {
            BufferKey bufferKey = (BufferKey) o;
            return this.kind == bufferKey.kind && this.offset == bufferKey.offset && this.length == bufferKey.length && Arrays.equals(this.payload, bufferKey.payload);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (((((this.kind * 31) + Arrays.hashCode(this.payload)) * 31) + this.offset) * 31) + this.length;
    }
}
