/*
 * Decodes AMF0-typed values from a SampleBuffer. readValue dispatches on a one-byte type marker
 * and calls itself for nested objects and arrays. readMap reads a counted list of key and
 * typed-value pairs, and readString reads a 16-bit length followed by that many bytes. Entries
 * whose type is not supported decode to null and are left out of the enclosing map or list. The
 * instance fields and constructor are not used by these static readers.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class AmfDecoder extends AbstractDelegate {
    /**
     * Reads a 32-bit count of pairs, then each key and its marker-prefixed value, which is the
     * ECMA array layout.
     */
    public static HashMap readMap(SampleBuffer sampleBuffer) {
        int count = sampleBuffer.readUnsignedIntToInt();
        HashMap map = new HashMap();
        for (int i = 0; i < count; i++) {
            String key = readString(sampleBuffer);
            Serializable value = readValue(sampleBuffer.readUnsignedByte(), sampleBuffer);
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    /**
     * Builds the String straight from the buffer's backing array at the current position, using
     * the platform default charset, then advances past the bytes.
     */
    public static String readString(SampleBuffer sampleBuffer) {
        int length = sampleBuffer.readUnsignedShort();
        int start = sampleBuffer.position;
        sampleBuffer.skipBytes(length);
        return new String(sampleBuffer.data, start, length);
    }

    // Decodes a value with the given type marker; unsupported types yield null.
    public static Serializable readValue(int type, SampleBuffer buffer) {
        // Type 0 is an 8-byte IEEE 754 double.
        if (type == 0) {
            return Double.valueOf(Double.longBitsToDouble(buffer.readLong()));
        }
        boolean z = false;
        if (type == 1) {
            // Only a byte of exactly 1 reads as true.
            if (buffer.readUnsignedByte() == 1) {
                z = true;
            }
            return Boolean.valueOf(z);
        }
        if (type == 2) {
            return readString(buffer);
        }
        if (type == 3) {
            HashMap map = new HashMap();
            // An object is a run of key and value pairs ended by marker 9; a key is read before
            // each marker, including the one that ends the object.
            while (true) {
                String key = readString(buffer);
                int type2 = buffer.readUnsignedByte();
                if (type2 == 9) {
                    break;
                }
                Serializable value = readValue(type2, buffer);
                if (value != null) {
                    map.put(key, value);
                }
            }
            return map;
        }
        if (type == 8) {
            return readMap(buffer);
        }
        if (type != 10) {
            if (type != 11) {
                return null;
            }
            // A date is a double of epoch milliseconds followed by a two-byte time-zone field,
            // which is skipped.
            Date date = new Date((long) Double.longBitsToDouble(buffer.readLong()));
            buffer.skipBytes(2);
            return date;
        }
        // Type 10 is a strict array: a 32-bit count followed by marker-prefixed elements.
        int count = buffer.readUnsignedIntToInt();
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < count; i++) {
            Serializable element = readValue(buffer.readUnsignedByte(), buffer);
            if (element != null) {
                arrayList.add(element);
            }
        }
        return arrayList;
    }
    public long cursor;
    public long[] longBuffer;
    public long[] longBuffer2;

    public AmfDecoder(Object value) { super(value); }
}
