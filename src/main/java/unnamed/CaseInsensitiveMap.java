/*
 * Map with String keys, backed by a LinkedHashMap: every key is wrapped in a CaseInsensitiveKey on
 * the way in, so matching follows that wrapper's equality and insertion order is kept. keySet and
 * entrySet wrap the backing sets in a TransformedSet with one transform for each direction. A key
 * that is not a String is never found, and a null key or value is rejected when inserted.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CaseInsensitiveMap implements Map, ExtraMarker {

    public final LinkedHashMap delegate = new LinkedHashMap<>();

    @Override
    public final int size()  {
        return delegate.size();
    }

    @Override
    public final boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public final boolean containsKey(Object object) {
        // A non-String argument returns false at once instead of being wrapped, so it is never
        // looked up.
        return !(object instanceof String)
                ? false
                : delegate.containsKey(
                new CaseInsensitiveKey((String) object)
        );
    }

    @Override
    public final boolean containsValue(Object object) {
        // A null value is reported absent without asking the backing map; put and putAll never
        // store a null value in any case.
        return object == null ? false : delegate.containsValue(object);
    }

    @Override
    public final Object get(Object object) {
        return !(object instanceof String) ?
                null : delegate.get(
                new CaseInsensitiveKey((String) object)
        );
    }

    @Override
    public final Object put(Object key, Object value) {
        String name = (String) key;
        // These getClass calls throw NullPointerException for a null key or value, so neither is
        // stored; a key that is not a String fails the cast with ClassCastException.
        name.getClass();
        value.getClass();
        return delegate.put(
                new CaseInsensitiveKey(name), value
        );
    }

    @Override
    public final Object remove(Object object) {
        return !(object instanceof String)
                ? null
                : delegate.remove(
                new CaseInsensitiveKey((String) object)
        );
    }

    @Override
    public final void clear() {
        delegate.clear();
    }

    @Override
    public final void putAll(Map map) {
        map.getClass();
        Set entries = map.entrySet();
        Iterator iterator = entries.iterator();

        // Each entry is checked and wrapped the same way as in put; if one entry fails its null
        // check, the exception is thrown after the earlier entries have already been added.
        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            Object value = entry.getValue();
            key.getClass();
            value.getClass();
            this.delegate.put(new CaseInsensitiveKey(key), value);
        }

    }

    @Override
    public final Set keySet() {
        Set keys = this.delegate.keySet();
        KeyTransform toOuter = new KeyTransform((byte)0);
        KeyTransform toInner = new KeyTransform((byte)1);
        return new TransformedSet(keys, toOuter, toInner);
    }

    @Override
    public final Collection values() {
        return this.delegate.values();
    }

    @Override
    public final Set entrySet()  {
        Set entries = this.delegate.entrySet();
        EntryTransform toOuter = new EntryTransform((byte)28);
        EntryTransform toInner = new EntryTransform((byte)29);
        return new TransformedSet(entries, toOuter, toInner);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality compares the backing maps, so it only holds against another CaseInsensitiveMap,
        // never against a plain Map with the same contents.
        if (other != null && other instanceof CaseInsensitiveMap) {
            return ((CaseInsensitiveMap)other).delegate.equals(delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }

}
