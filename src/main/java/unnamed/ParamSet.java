/*
 * Holds string keys mapped to byte arrays, with equality and hashing based on array content rather
 * than array identity. withDelta builds a changed copy: it removes the listed keys, then encodes
 * and inserts typed values, and returns the same instance when the result matches the current
 * content.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Immutable map of keys to byte[] values.
 */
public final class ParamSet implements ParamContainer {

    public static final ParamSet EMPTY = new ParamSet(Collections.<String, byte[]>emptyMap());

    /** Cached hash code, 0 until computed. */
    public int cachedHash;
    public final Map<String, byte[]> entries;

    public ParamSet(Map<String, byte[]> entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    /**
     * Equal only if both maps have the same size and every key of map1 maps in map2 to an array
     * with identical bytes; a key missing from map2 reads as null and fails unless its own value
     * is null.
     */
    public static boolean valuesEqual(Map<String, byte[]> map1, Map<String, byte[]> map2) {
        if (map1.size() != map2.size()) {
            return false;
        }
        for (Map.Entry<String, byte[]> entry : map1.entrySet()) {
            byte[] value = map2.get(entry.getKey());
            if (!Arrays.equals(entry.getValue(), value)) {
                return false;
            }
        }
        return true;
    }


    /**
     * @return Either this object if no change, or a new ParamSet with the delta applied
     */
    public final ParamSet withDelta(DispatchHolder delta) {
        HashMap<String, byte[]> newMap = new HashMap<>(entries);
        // Removals run before insertions, so a key that is both removed and set ends up with the
        // new value.
        for (String key : Collections.unmodifiableList(new ArrayList<String>((ArrayList<String>) delta.second))) {
            newMap.remove(key);
        }

        HashMap<String, Object> params = new HashMap<>((HashMap<String, Object>) delta.first);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                // Incoming arrays are copied, so later changes to the caller's arrays do not reach
                // the new set.
                entry.setValue(Arrays.copyOf(bytes, bytes.length));
            }
        }
        for (Map.Entry<String, Object> entry : Collections.unmodifiableMap(params).entrySet()) {
            String key = entry.getKey();
            byte[] value;
            Object object = entry.getValue();
            if (object instanceof Long) {
                // A Long becomes 8 bytes in big-endian order, which is ByteBuffer's default; for
                // example, 1 becomes seven zero bytes followed by 0x01.
                value = ByteBuffer.allocate(8).putLong((Long) object).array();
            } else if (object instanceof String) {
                value = ((String) object).getBytes(TextEncoding.CHARSET);
            } else if (object instanceof byte[]) {
                value = (byte[]) object;
            } else {
                // A value that is not a Long, String or byte array goes to Failures.fail, and the
                // method yields null instead of a set.
                Failures.fail();
                return null;
            }
            newMap.put(key, value);
        }
        if (valuesEqual(entries, newMap)) {
            return this;
        }
        return new ParamSet(newMap);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ParamSet paramSet = (ParamSet) o;

        return valuesEqual(this.entries, paramSet.entries);
    }

    @Override
    public final int hashCode() {
        int result = cachedHash;
        // Zero also marks the hash as not yet computed, so a set whose content hashes to 0, such
        // as EMPTY, recomputes on every call. Summing the per-entry values keeps the hash
        // independent of map iteration order.
        if (result == 0) {
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                result += entry.getKey().hashCode() ^ Arrays.hashCode(entry.getValue());
            }
            cachedHash = result;
        }
        return result;
    }
}
