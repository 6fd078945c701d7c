/*
 * Presents a MapImpl as a Set: kind 0 gives a view of its entries, and any other kind a view of
 * its keys. Each operation first asks the map for a delegate Map and, when one exists, forwards to
 * that map's entrySet() or keySet(). Otherwise it works on the map's own key, value and entry
 * arrays. Changes made through the view act on the backing map, and size and clear behave the same
 * for both kinds.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class EntrySetView extends AbstractSet {
    @Override
    public final void clear() {

        switch(kind) {
                case 0: {
                    backing.clear();
                    return;
                }
                default: {
                    backing.clear();
                }
        }
    }

    public EntrySetView(MapImpl map, byte b) {
        this.kind = b;
        this.backing = map;
    }
    @Override 
    public final boolean contains(Object o) {
        switch(kind) {
            case 0: {
                Map delegate = this.backing.delegateMap();
                if (delegate != null) {
                    return delegate.entrySet().contains(o);
                } else {
                    if (o instanceof Map.Entry) {
                        Map.Entry entry = (Map.Entry) o;
                        int index = this.backing.indexOf(entry.getKey());
                        // An entry counts as present only if its key is found and the stored value
                        // equals the entry's value under Objects.equals, so a null value matches
                        // only a stored null. Objects that are not Map.Entry are never contained.
                        if (index != -1 && Objects.equals(this.backing.valueArray()[index], entry.getValue())) {
                            return true;
                        }
                    }
                    return false;
                }
            }
            default: {
                return this.backing.containsKey(o);
            }
        }

    }

    @Override 
    public final Iterator iterator() {
        switch(kind) {
            case 0: {
                Map delegate = this.backing.delegateMap();
                // Without a delegate, ArrayItemAccessor walks the arrays: byte 1 yields entries,
                // and 0 yields keys.
                return delegate != null ? delegate.entrySet().iterator() : new ArrayItemAccessor(backing, (byte) 1);
            }
            default: {
                Map delegate = this.backing.delegateMap();
                return delegate != null ? delegate.keySet().iterator() : new ArrayItemAccessor(backing, (byte) 0);
            }
        }
        
    }

    @Override 
    public final boolean remove(Object o) {
        boolean z = true;
        switch(kind) {
            case 0: {
                Map delegate = this.backing.delegateMap();
                if (delegate != null) {
                    return delegate.entrySet().remove(o);
                }
                if (o instanceof Map.Entry) {
                    final Map.Entry entry = (Map.Entry) o;
                    // Nothing is removed while the map's storage is unallocated, and false is
                    // returned.
                    if (!this.backing.isUnallocated()) {
                        int mask = this.backing.hashMask();
                        Object table = this.backing.table;
                        Objects.requireNonNull(table);
                        int index = ObjectHelper.removeEntry(entry.getKey(), entry.getValue(), mask, table, this.backing.entryArray(), this.backing.keyArray(), this.backing.valueArray());
                        // A return of -1 from removeEntry is treated as nothing removed.
                        if (index != -1) {
                            // On success, moveLastEntry runs with the freed index and the mask;
                            // then count is lowered by one, metadata is raised by 32, and true is
                            // returned.
                            this.backing.moveLastEntry(index, mask);
                            this.backing.count--;
                            this.backing.metadata += 32;
                            return z;
                        }
                    }
                }
                z = false;
                return z;
            }
            default: {
                Map delegate = this.backing.delegateMap();
                if (delegate != null) {
                    return delegate.keySet().remove(o);
                }
                // Key removal reports true unless removeKey returns the MapImpl.NOT_FOUND object,
                // which is compared by identity.
                return this.backing.removeKey(o) == MapImpl.NOT_FOUND ? false : true;
            }
        }
    }

    /**
     * The map that every operation reads and changes; the view keeps no state of its own beyond
     * this and kind.
     */
    public final MapImpl backing;
    public final byte kind;

    @Override 
    public final int size() {
        switch(kind) {
            case 0:
                return this.backing.size();
            default:
                return this.backing.size();
        }
    }
}
