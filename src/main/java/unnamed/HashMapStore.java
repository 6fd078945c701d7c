/*
 * BaseStore variant that keeps its entries in a HashMap keyed by the caller's key.
 */
package unnamed;

import java.util.HashMap;

public final class HashMapStore extends BaseStore {
    public final HashMap entries = new HashMap();

    @Override
    public StoreEntry getEntry(Object key) {
        return (StoreEntry) this.entries.get(key);
    }

    @Override
    public Object remove(Object key) {
        // The base-class removal runs first and its result is returned; the map entry is dropped
        // afterwards, so getEntry no longer finds it.
        Object result = super.remove(key);
        this.entries.remove(key);
        return result;
    }
}
