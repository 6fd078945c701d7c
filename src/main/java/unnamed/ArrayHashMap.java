/*
 * Map built on ArrayMapBase's array storage that adds lazily cached collection views and bulk key
 * operations. entrySet, keySet and values each create their view with this map on the first call,
 * store it, and return that same object on later calls. putAll reserves capacity once and then
 * inserts the entries one at a time through put.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ArrayHashMap extends ArrayMapBase implements Map {
    public EntrySetView entryCache;
    public KeySetView keyCache;
    public MapKeySet valueCache;

    public ArrayHashMap() {
    }

    public ArrayHashMap(int i) {
        super(i);
    }

    public ArrayHashMap(ArrayMapBase source) {
        super(source);
    }

    @Override
    public final Set entrySet() {
        EntrySetView entrySetView = this.entryCache;
        if (entrySetView == null) {
            entrySetView = new EntrySetView(this, (byte) 0);
            this.entryCache = entrySetView;
        }
        return entrySetView;
    }

    /**
     * Stops at the first key that is absent; an empty collection gives true.
     */
    public final boolean containsAllKeys(Collection collection) {
        for (Object obj : collection) {
            if (!super.containsKey(obj)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes each listed key, then reports whether the size changed; absent keys and repeated
     * keys in the collection change nothing.
     */
    public final boolean removeAllKeys(Collection collection) {
        int i = this.mapSize;
        for (Object obj : collection) {
            super.remove(obj);
        }
        return i != this.mapSize;
    }

    @Override
    public final Set keySet() {
        KeySetView keySetView = this.keyCache;
        if (keySetView == null) {
            keySetView = new KeySetView(this);
            this.keyCache = keySetView;
        }
        return keySetView;
    }

    public final boolean retainAllKeys(Collection collection) {
        int i = this.mapSize;
        // Iterates from the last index down to 0, so the start bound is taken once from the old
        // size; an empty collection removes every entry.
        for (int i2 = i - 1; i2 >= 0; i2--) {
            if (!collection.contains(keyAt(i2))) {
                removeAt(i2);
            }
        }
        return i != this.mapSize;
    }

    @Override
    public final void putAll(Map map) {
        // Reserves room for the sum of both sizes before inserting; keys already present only
        // leave spare capacity.
        ensureCapacity(map.size() + this.mapSize);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        MapKeySet mapKeySet = this.valueCache;
        if (mapKeySet == null) {
            MapKeySet mapKeySet2 = new MapKeySet(this);
            this.valueCache = mapKeySet2;
            return mapKeySet2;
        }
        return mapKeySet;
    }
}
