/*
 * Decodes typed values from a zzeu input into Java objects. readValue switches on a one-byte type
 * code and recurses into nested objects, size-prefixed maps and arrays, using readString for text
 * and for every key. An entry of unknown type becomes null and is left out of its containing map
 * or list, so containers can end up smaller than their stated size. Preallocation for sized
 * containers is capped by initialCapacity.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class BinaryValueReader extends AbstractDelegate {
    public long versionNumber;

    public long[] keys;

    public long[] values;

    /**
     * in.b is captured before in.E(length), so the String is built from the length bytes of in.a
     * that start at that earlier in.b, decoded with the platform default charset.
     */
    public static String readString(zzeu in) {
        int length = in.J();
        int offset = in.b;
        in.E(length);
        return new String(in.a, offset, length);
    }

    /**
     * Caps a declared size at in.a.length - in.b, so the allocation cannot exceed that count. For
     * example, size 1000 with 40 remaining gives capacity 40.
     */
    private static int initialCapacity(int size, zzeu in) {
        return Math.min(size, in.a.length - in.b);
    }

    /**
     * Reads a count, then that many key, type and value entries. Null values are skipped, and a
     * repeated key keeps the later value because HashMap.put replaces it.
     */
    public static HashMap readMap(zzeu in) {
        int size = in.h();
        HashMap map = new HashMap(initialCapacity(size, in));
        for (int i = 0; i < size; i++) {
            String key = readString(in);
            Object value = readValue(in.I(), in);
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    /**
     * Reads a value of the given entry type.
     * @param type the single-byte entry type
     * @param in   the input to read from
     * @return the value read, or null for an unknown type
     */
    public static Serializable readValue(int type, zzeu in) {
        switch (type) {
            case 0: // double
                return Double.longBitsToDouble(in.d());
            case 1: // boolean
                return in.I() == 1;
            case 2: // string
                return readString(in);
            case 3: // object, ended by entry type 9
                HashMap map1 = new HashMap<>();
                while (true) {
                    // Each loop reads a key before the type, so the end marker 9 also follows a
                    // key string, which is thrown away.
                    String key = readString(in);
                    int nestedType = in.I();
                    if (nestedType == 9) {
                        break; // end tag
                    }
                    Object value = readValue(nestedType, in);
                    if (value != null) {
                        map1.put(key, value);
                    }
                }
                return map1;
            case 8: // map with a leading size
                return readMap(in);
            case 10: // array
                int size = in.h();
                ArrayList<Object> arrayList = new ArrayList<>(initialCapacity(size, in));
                for (int i = 0; i < size; i++) {
                    Object value = readValue(in.I(), in);
                    if (value != null) {
                        arrayList.add(value);
                    }
                }
                return arrayList;
            case 11: // date
                // Casting the double to long truncates toward zero, so 1.5 becomes 1 millisecond.
                Date date = new Date((long) Double.longBitsToDouble(in.d()));
                in.E(2); // skip two trailing bytes
                return date;
            // Nothing past the type code is consumed for an unknown type, and the caller drops the
            // null.
            default:
                return null;
        }
    }

    public BinaryValueReader(Object objectType) {
        super(objectType);
    }
}
