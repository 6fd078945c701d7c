/*
 * Presents the keys of a zp6 map as a Set: membership goes to containsKey, the size comes from the
 * map's c field, and iteration walks the map from the stored root.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class PersistentMapKeySet extends BaseSizedSet implements Set, Collection, MappedCollectionMarker {

    public static final PersistentMapKeySet EMPTY;

    public final zp6 map;
    public final Object ownerToken;
    public final Object root;

    static {
        AdapterRegistry nsdK = AdapterRegistry.SERVICE_INSTANCE;
        // The shared empty set uses the registry instance as both root and owner token over zp6.d.
        EMPTY = new PersistentMapKeySet(nsdK, nsdK, zp6.d);
    }

    public PersistentMapKeySet(Object root, Object ownerToken, zp6 persistentHashMap) {
        this.root = root;
        this.ownerToken = ownerToken;
        this.map = persistentHashMap;
    }

    @Override
    public final boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public final int getSize() {
        return this.map.c;
    }

    @Override
    public final Iterator iterator() {
        return new PersistentMapIterator(this.root, this.map);
    }
}
