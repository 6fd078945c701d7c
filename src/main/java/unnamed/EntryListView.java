/*
 * Read-only list view over a KeyValueArray that presents each stored pair as an immutable map
 * entry, with the list size taken from the array's size count.
 */
package unnamed;

import com.google.android.gms.internal.games_v2.zzgd;
import com.google.android.gms.internal.games_v2.zzgq;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryListView extends zzgq {
    public final KeyValueArray source;

    public EntryListView(KeyValueArray source) {
        this.source = source;
    }

    @Override
    public final Object get(int index) {
        int length = source.size;
        zzgd.a(index, length);
        Object[] entries = source.entries;
        // Keys and values alternate in the backing array.
        int keyIndex = index + index;
        Object key = entries[keyIndex];
        Objects.requireNonNull(key);
        Object value = entries[keyIndex + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return source.size;
    }
}
