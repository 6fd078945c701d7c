/*
 * Map entry view whose stored values are protobuf LazyField holders: reads unwrap the holder, and
 * writes pass a MessageLite into it.
 */
package unnamed;

import com.google.protobuf.LazyField;
import com.google.protobuf.MessageLite;

import java.util.Map;

public final class LazyFieldEntry2 implements Map.Entry {
    /**
     * Must be assigned before use, because every method reads it without a null check.
     */
    public Map.Entry entry;

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        LazyField lazyField = (LazyField) this.entry.getValue();
        // A key mapped to null yields null without touching any LazyField.
        if (lazyField == null) {
            return null;
        }
        return lazyField.getValue();
    }

    @Override
    public final Object setValue(Object value) {
        if (value instanceof MessageLite) {
            return ((LazyField) this.entry.getValue()).setValue((MessageLite) value);
        }
        // A value that is not a MessageLite is reported through ErrorLog, leaves the entry
        // unchanged and returns null.
        ErrorLog.report("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        return null;
    }
}
