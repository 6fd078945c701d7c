/*
 * Presents the keys of an ArrayHashMap as a Collection view. Reads and removals go straight to the
 * map by index, so changes show in both directions. add and addAll always throw. Iteration uses a
 * MapKeyIterator over the same map.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class MapKeySet implements Collection {
    public final ArrayHashMap map;

    public MapKeySet(ArrayHashMap arrayHashMap) {
        this.map = arrayHashMap;
    }

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        // Membership is a key lookup in the map; a negative index means the key is absent.
        return this.map.indexOf(obj) >= 0;
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new MapKeyIterator(this.map, (byte) 1);
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        SimpleArrayHashMap map = this.map;
        int index = map.indexOf(obj);
        if (index >= 0) {
            map.removeAt(index);
            return true;
        }
        return false;
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        SimpleArrayHashMap map = this.map;
        int size = map.size;
        boolean removed = false;
        // After removeAt(i), both i and size step back, relying on removeAt to move later keys
        // down one slot. With keys a, b, c and a removed, the loop rechecks index 0, now holding
        // b, against a size of 2.
        for (int i = 0; i < size; i++) {
            if (collection.contains(map.keyAt(i))) {
                map.removeAt(i);
                i--;
                size--;
                removed = true;
            }
        }
        return removed;
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        SimpleArrayHashMap map = this.map;
        int size = map.size;
        boolean removed = false;
        for (int i = 0; i < size; i++) {
            // Same scan as removeAll with the test inverted: keys missing from the collection are
            // removed.
            if (!collection.contains(map.keyAt(i))) {
                map.removeAt(i);
                i--;
                size--;
                removed = true;
            }
        }
        return removed;
    }

    @Override // java.util.Collection
    public final int size() {
        return this.map.size;
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        SimpleArrayHashMap map = this.map;
        int size = map.size;
        // A too-small array is replaced by a new one of the same component type, so a String[]
        // argument still yields a String[].
        if (objArr.length < size) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            objArr[i] = map.keyAt(i);
        }
        // Following the Collection contract, a larger array gets null just after the last key to
        // mark where the keys end.
        if (objArr.length > size) {
            objArr[size] = null;
        }
        return objArr;
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        SimpleArrayHashMap map = this.map;
        int size = map.size;
        Object[] objArr = new Object[size];
        for (int i = 0; i < size; i++) {
            objArr[i] = map.keyAt(i);
        }
        return objArr;
    }
}
