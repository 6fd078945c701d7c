/*
 * Set view over a zzide map that acts as the entry set when kind is 0 and as the key set for any
 * other kind. Lookups go through map.a(key, false), which yields a MapNode or null, and removals
 * hand the found node to map.b(node, true). Size and clear act on the map for both kinds, and
 * iteration uses a ModeIterator built with the matching mode, 0 or 1.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzide;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class ViewSet extends AbstractSet {
    /**
     * 0 selects entry behaviour; every other value, not just 1, selects key behaviour.
     */
    public final byte kind;

    public ViewSet(zzide zzide, byte b) {
        super();
        this.kind = b;
        this.map = zzide;
    }

    public final zzide map;

    @Override
    public final boolean contains(Object o) {
        byte kind = this.kind;
        zzide map = this.map;
        switch (kind) {
            case 0:
                // An entry matches only when its key is non-null, the lookup finds a node and the
                // stored value equals the entry's value under Objects.equals.
                if (!(o instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) o;
                Object key = entry.getKey();
                MapNode match = null;
                MapNode found;
                if (key != null) {
                    try {
                        found = map.a(key, false);
                    } catch (ClassCastException ignored) {
                        found = null;
                    }
                } else {
                    found = null;
                }
                if (found != null && Objects.equals(found.value, entry.getValue())) {
                    match = found;
                }
                return match != null;

            default:
                // Key-set membership is answered by the map's own containsKey.
                return map.containsKey(o);
        }
    }

    @Override
    public final Iterator iterator() {
        byte kind = this.kind;
        zzide map = this.map;
        switch (kind) {
            case 0:
                return new ModeIterator(map, (byte) 0);
            default:
                // Any nonzero kind iterates with mode 1.
                return new ModeIterator(map, (byte) 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        byte kind = this.kind;
        zzide map = this.map;
        switch (kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    MapNode match = null;
                    MapNode found;
                    if (key != null) {
                        try {
                            found = map.a(key, false);
                        } catch (ClassCastException ignored) {
                            found = null;
                        }
                    } else {
                        found = null;
                    }
                    if (found != null && Objects.equals(found.value, entry.getValue())) {
                        match = found;
                    }
                    if (match != null) {
                        // Only an entry whose key and value both match is removed; a key match
                        // with a different value leaves the map untouched.
                        map.b(match, true);
                        return true;
                    }
                    return false;
                }
                return false;
            default:
                MapNode node = null;

                // A null key is never looked up and returns false, and a ClassCastException from
                // the lookup also returns false.
                if (obj != null) {
                    try {
                        node = map.a(obj, false);
                    } catch (ClassCastException ignored) {
                        return false;
                    }
                }

                if (node != null) {
                    map.b(node, true);
                }

                return node != null;
        }
    }

    @Override
    public final int size() {
        byte kind = this.kind;
        zzide map = this.map;
        switch (kind) {
            case 0:
                // Both kinds report map.e, since each entry contributes exactly one key.
                return map.e;
            default:
                return map.e;
        }
    }

    @Override
    public final void clear() {
        byte kind = this.kind;
        zzide map = this.map;
        switch (kind) {
            case 0:
                map.clear();
                return;
            default:
                map.clear();
                return;
        }
    }
}
