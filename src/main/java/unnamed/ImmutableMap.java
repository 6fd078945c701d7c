/*
 * Read-only Map base whose views are built over the keyValues array and entryCount of a
 * RegularImmutableMap, the concrete type that the shared methods cast this to. clear, put, putAll
 * and remove throw UnsupportedOperationException. entrySet, keySet and values each create their
 * view on first call and cache it in a transient field, so the views are never serialized.
 * Serialization goes through writeReplace to a SerializedForm, and readObject rejects direct
 * deserialization. copyOf reuses an existing non-sorted instance and otherwise copies the entries
 * through an ImmutableMapBuilder.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

public abstract class ImmutableMap implements Map, Serializable {
    public transient EntrySet entrySetCache;
    public transient KeySet keySetCache;
    public transient ValuesCollection valuesCache;

    @Override // java.util.Map
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        // A key counts as present only when get returns non-null; getOrDefault uses the same null
        // test.
        if (get(obj) != null) {
            return true;
        }
        return false;
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        // Scans the cached values view rather than the backing array directly.
        return values().contains(obj);
    }

    @Override // java.util.Map
    public final boolean equals(Object obj) {
        return FlowBuilderKt.mapEquals(obj, this);
    }

    @Override // java.util.Map
    public abstract Object get(Object obj);

    @Override // java.util.Map
    public final int hashCode() {
        // Recomputed from the entry set view on every call; no hash is stored.
        return CollectionHashes.setHashCode(entrySet());
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        return ((RegularImmutableMap) this).size() == 0;
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        // Any stream holding this class directly is refused; only the SerializedForm that
        // writeReplace writes can be read back.
        throw new InvalidObjectException("Use SerializedForm");
    }

    @Override // java.util.Map
    public final ReadOnlySet entrySet() {
        // Built on the first call and reused afterwards; the entry set reads the same backing
        // array and entry count as the key and value views.
        EntrySet entrySet = this.entrySetCache;
        if (entrySet == null) {
            RegularImmutableMap regularImmutableMap = (RegularImmutableMap) this;
            EntrySet entrySet2 = new EntrySet(regularImmutableMap, regularImmutableMap.keyValues, regularImmutableMap.entryCount);
            this.entrySetCache = entrySet2;
            return entrySet2;
        }
        return entrySet;
    }

    @Override // java.util.Map
    public final ReadOnlySet keySet() {
        KeySet keySet = this.keySetCache;
        if (keySet == null) {
            RegularImmutableMap regularImmutableMap = (RegularImmutableMap) this;
            // Keys use the same collection type as values() over the same array, differing only in
            // the offset: 0 here, 1 there.
            KeySet keySet2 = new KeySet(regularImmutableMap, new ValuesCollection(regularImmutableMap.keyValues, 0, regularImmutableMap.entryCount));
            this.keySetCache = keySet2;
            return keySet2;
        }
        return keySet;
    }

    @Override // java.util.Map
    public final Object getOrDefault(Object obj, Object obj2) {
        Object obj3 = get(obj);
        if (obj3 != null) {
            return obj3;
        }
        return obj2;
    }

    @Override // java.util.Map
    public final ReadOnlyCollection values() {
        ValuesCollection valuesCollection = this.valuesCache;
        if (valuesCollection == null) {
            RegularImmutableMap regularImmutableMap = (RegularImmutableMap) this;
            ValuesCollection valuesCollection2 = new ValuesCollection(regularImmutableMap.keyValues, 1, regularImmutableMap.entryCount);
            this.valuesCache = valuesCollection2;
            return valuesCollection2;
        }
        return valuesCollection;
    }

    @Override // java.util.Map
    public final String toString() {
        int size = ((RegularImmutableMap) this).entryCount;
        ArgChecks.checkNonNegative(size, "size");
        // Reserves about eight characters per entry, capped at 2^30: 5 entries give 40, and
        // anything above 134217728 entries is clamped.
        StringBuilder sb = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
        sb.append('{');
        boolean first = true;
        IndexedIterator iterator = (IndexedIterator) ((EntrySet) entrySet()).entryIterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Puts a separator before every entry except the first, so {a=1, b=2} has no leading
            // or trailing comma.
            if (!first) {
                sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            first = false;
        }
        sb.append('}');
        return sb.toString();
    }

    public Object writeReplace() {
        return new SerializedForm(this);
    }

    public static ImmutableMapBuilder builder() {
        return new ImmutableMapBuilder(4);
    }

    public static ImmutableMap copyOf(Map map) {
        // Sorted maps are copied even when they are already ImmutableMap; any other ImmutableMap
        // is returned as the same instance.
        if ((map instanceof ImmutableMap) && !(map instanceof SortedMap)) {
            return (ImmutableMap) map;
        }
        Set entrySet = map.entrySet();
        // The builder is presized to the source's entry count before all of its entries are added.
        int size = entrySet instanceof Collection ? ((Collection) entrySet).size() : 4;
        ImmutableMapBuilder builder = new ImmutableMapBuilder(size);
        builder.putAll(entrySet);
        return builder.build(true);
    }
}
