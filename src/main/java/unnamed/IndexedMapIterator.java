/*
 * Walks a HashMapImpl or a MapImpl by slot index, and lets subclasses turn an index into a key or
 * a value through keyAt and valueAt. The constructor that runs fixes the mode: mode 0 returns keys
 * from a HashMapImpl, and mode 1 returns values from a MapImpl. Both modes fail fast by comparing
 * the map's modCount with a copy taken at construction. They remove entries through the map
 * itself, so an iterator's own remove leaves later next calls valid.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzguk;

import java.util.AbstractMap;
import java.util.Iterator;

public abstract class IndexedMapIterator implements Iterator {

    /**
     * 0 when built over a HashMapImpl, 1 when built over a MapImpl; next and remove cast the map
     * according to this byte.
     */
    public final byte mode;
    public final AbstractMap map;
    /**
     * Snapshot of the map's modCount; any mismatch in next or remove is reported as a concurrent
     * modification.
     */
    public int expectedModCount;
    /**
     * Index handed to the next call of next, or -1 once no entry is left; an empty map starts at
     * -1.
     */
    public int nextIndex;
    /**
     * Slot last returned by next, or -1 before the first next and after each remove, which makes a
     * second remove in a row fail its check.
     */
    public int lastReturnedIndex;

    public IndexedMapIterator(HashMapImpl map) {
        mode = (byte) 0;
        this.map = map;
        expectedModCount = map.modCount;
        nextIndex = map.isEmpty() ? -1 : 0;
        lastReturnedIndex = -1;
    }

    public IndexedMapIterator(MapImpl map) {
        mode = (byte) 1;
        this.map = map;
        expectedModCount = map.modCount;
        nextIndex = map.isEmpty() ? -1 : 0;
        lastReturnedIndex = -1;
    }

    public abstract Object keyAt(int index);

    public abstract Object valueAt(int index);

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                return nextIndex >= 0;
            default:
                return nextIndex >= 0;
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                HashMapImpl hashMap = (HashMapImpl) map;
                if (hashMap.modCount != expectedModCount) {
                    ErrorLog.throwConcurrentModification();
                    return null;
                }
                if (hasNext()) {
                    lastReturnedIndex = nextIndex;
                    Object res = keyAt(lastReturnedIndex);
                    nextIndex++;
                    // Marks exhaustion instead of keeping an index past the end: with size 3,
                    // returning slot 2 moves nextIndex to 3, which becomes -1.
                    nextIndex = nextIndex < hashMap.size ? nextIndex : -1;
                    return res;
                } else {
                    NoSuchElementHelper.throwNoSuchElement();
                    return null;
                }

            default:
                MapImpl map = (MapImpl) this.map;
                if (map.modCount != expectedModCount) {
                    ErrorLog.throwConcurrentModification();
                    return null;
                }
                if (hasNext()) {
                    lastReturnedIndex = nextIndex;
                    Object res = valueAt(lastReturnedIndex);
                    nextIndex++;
                    nextIndex = nextIndex < map.size ? nextIndex : -1;
                    return res;
                } else {
                    NoSuchElementHelper.throwNoSuchElement();
                    return null;
                }
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                HashMapImpl mapTpl = (HashMapImpl) this.map;
                if (mapTpl.modCount != expectedModCount) {
                    ErrorLog.throwConcurrentModification();
                    return;
                }
                CoroutineLauncher.check("no calls to next() since the last call to remove()", lastReturnedIndex >= 0);
                // Moves the snapshot ahead before the map's own remove runs, so the check in the
                // next call passes only if that removal raises modCount by exactly 32.
                expectedModCount += 32;
                Object marker = HashMapImpl.MARKER;
                mapTpl.remove(mapTpl.keys()[lastReturnedIndex]);
                // Steps back so the slot the removed entry held is visited next; after the last
                // entry, -1 becomes -2 and hasNext stays false.
                nextIndex--;
                lastReturnedIndex = -1;
                return;
            default:
                MapImpl map = (MapImpl) this.map;
                if (map.modCount != expectedModCount) {
                    ErrorLog.throwConcurrentModification();
                    return;
                }
                zzguk.g("no calls to next() since the last call to remove()", lastReturnedIndex >= 0);
                expectedModCount += 32;
                map.remove(map.keys()[lastReturnedIndex]);
                nextIndex--;
                lastReturnedIndex = -1;
        }
    }

}
