/*
 * Multimap that stores each Double key against a collection of Integer values and keeps a running
 * count of all values across those collections. put creates a collection from the factory on a
 * key's first value, clear empties everything, and asMap returns a view that is built once and
 * then reused. The fields are transient and written and read by hand, so the value count is
 * recomputed whenever an instance is deserialized.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Objects;
import java.util.SortedMap;

public final class MapBasedMultimap extends AbstractMultimap implements Serializable {
    public transient ValueSupplier3 collectionFactory;
    public transient Map map;
    public transient int totalSize;

    public MapBasedMultimap() {
        super(0);
    }

    @Override
    public final Map asMap() {
        Map cached = this.asMapView;
        if (cached != null) {
            return cached;
        }
        Map backing = this.map;
        // NavigableMap is tested first because it is also a SortedMap; the view's type follows the
        // most specific interface the backing map implements.
        Map view = backing instanceof NavigableMap ? new NavigableAsMap(this, (NavigableMap) backing) : backing instanceof SortedMap ? new SortedAsMap(this, (SortedMap) backing) : new AsMap(this, backing, (byte) 0);
        this.asMapView = view;
        return view;
    }

    public final void clear() {
        // Empties each value collection as well, so any reference still held to one of them sees
        // it empty rather than stale.
        for (Collection collection : (Collection<Collection>) this.map.values()) {
            collection.clear();
        }
        this.map.clear();
        this.totalSize = 0;
    }

    public final Collection createCollection() {
        // The factory must return a List; any other collection type fails this cast.
        return (List) this.collectionFactory.get();
    }

    public final boolean put(Integer value, Double key) {
        Collection collection = (Collection) this.map.get(key);
        if (collection == null) {
            collection = createCollection();
            // A key is only stored together with its first value, which keeps every stored
            // collection non-empty.
            if (collection.add(value)) {
                this.totalSize++;
                this.map.put(key, collection);
                return true;
            }
            Assertions.fail("New Collection violated the Collection spec");
            return false;
        } else if (!collection.add(value)) {
            return false;
        } else {
            this.totalSize++;
            return true;
        }
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        Object factory = objectInputStream.readObject();
        Objects.requireNonNull(factory);
        this.collectionFactory = (ValueSupplier3) factory;
        Object restored = objectInputStream.readObject();
        Objects.requireNonNull(restored);
        Map restoredMap = (Map) restored;
        this.map = restoredMap;
        // The count is not serialized, so it is rebuilt as the sum of collection sizes, and an
        // empty collection fails the state check.
        this.totalSize = 0;
        for (Collection collection : (Collection<Collection>) restoredMap.values()) {
            CoroutineLauncher.checkState(!collection.isEmpty());
            this.totalSize += collection.size();
        }
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        // Writes the factory before the map, the order readObject reads them back in.
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(this.collectionFactory);
        objectOutputStream.writeObject(this.map);
    }
}
