/*
 * Exposes a Boolean-valued map in which every Map mutator except clear throws
 * UnsupportedOperationException, while putEach, putFlag and clear change it for code that holds
 * the concrete type. mapValues holds the values that all reads go through. snapshot starts as a
 * copy of mapValues and keeps the values written while pending is false. While pending is true,
 * writes go only to mapValues, and a true value survives only if snapshot already holds true for
 * that key.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

// Map<Object,Boolean> backed by two maps: mapValues (state) and snapshot (baseline / pending view)
public final class ReadOnlyBooleanMap implements Map, ReadOnlyMarker {
    /**
     * Ordered live state; every read method and view delegates here.
     */
    public final LinkedHashMap mapValues;
    /**
     * Baseline copied from mapValues in the constructor, later updated only while pending is
     * false, and read when pending is true.
     */
    public final HashMap snapshot;

    public ReadOnlyBooleanMap(LinkedHashMap mapValues) {
        this.mapValues = mapValues;
        this.snapshot = new HashMap(mapValues);
    }

    // Copy entries from iterable into mapValues (and snapshot), mapping each element, optionally AND-ing with snapshot when pending
    public final void putEach(Iterable items, ValueTransform mapper, boolean defaultValue, boolean pending) {
        // Passing pending=true clears the pending field first, so the call takes the non-pending
        // branch and writes both maps. The mapper is invoked twice per item there, so it must
        // return the same key each time.
        if (pending) {
            this.pending = false;
        }
        if (!this.pending) {
            for (Object item : items) {
                this.snapshot.put(mapper.invoke(item), defaultValue);
                this.mapValues.put(mapper.invoke(item), defaultValue);
            }
        } else {
            for (Object item : items) {
                Object k = mapper.invoke(item);
                boolean v = false;
                // With defaultValue false the key gets false. With true it keeps true only if
                // snapshot holds true: for example, snapshot {k=false} with defaultValue true
                // stores false.
                if (defaultValue) {
                    Boolean previous = (Boolean) this.snapshot.get(mapper.invoke(item));
                    v = previous != null && previous.booleanValue();
                }
                this.mapValues.put(k, Boolean.valueOf(v));
            }
        }
    }

    // Same conditional snapshot-AND logic, keyed by a single Integer
    public final void putFlag(boolean defaultValue, Integer key) {
        // Mirrors putEach for one key: outside pending both maps get defaultValue, and during
        // pending only mapValues changes.
        if (!this.pending) {
            this.snapshot.put(key, Boolean.valueOf(defaultValue));
            this.mapValues.put(key, Boolean.valueOf(defaultValue));
        } else {
            this.mapValues.put(key, Boolean.valueOf(defaultValue && this.snapshot.get(key) != null && ((Boolean) this.snapshot.get(key)).booleanValue()));
        }
    }

    @Override
    public final void clear() {
        // Resets pending as well as both maps, so writes after clear go to snapshot again.
        this.pending = false;
        this.snapshot.clear();
        this.mapValues.clear();
    }

    @Override
    public final Object compute(Object key, BiFunction remappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object computeIfAbsent(Object key, Function mappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object computeIfPresent(Object key, BiFunction remappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean containsKey(Object key) {
        // Null keys are answered without touching mapValues: containsKey reports false, and get
        // returns null.
        if (key == null) {
            return false;
        }
        return this.mapValues.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        // Only Boolean values can be present, so anything else is rejected before the lookup.
        if (!(value instanceof Boolean)) {
            return false;
        }
        return this.mapValues.containsValue((Boolean) value);
    }

    @Override
    public final Set entrySet() {
        // Returns mapValues' own views, so entrySet, keySet and values reflect later putEach,
        // putFlag and clear calls.
        return this.mapValues.entrySet();
    }

    @Override
    public final Object get(Object key) {
        if (key == null) {
            return null;
        }
        return (Boolean) this.mapValues.get(key);
    }

    @Override
    public final boolean isEmpty() {
        return this.mapValues.isEmpty();
    }

    @Override
    public final Set keySet() {
        return this.mapValues.keySet();
    }

    @Override
    public final Object merge(Object key, Object value, BiFunction remappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object putIfAbsent(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object replace(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void replaceAll(BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.mapValues.size();
    }

    @Override
    public final Collection values() {
        return this.mapValues.values();
    }

    @Override
    public final boolean remove(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean replace(Object key, Object oldValue, Object newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Set to false by putEach when asked and by clear; while it is true, putEach and putFlag leave
     * snapshot untouched.
     */
    public boolean pending;
}
