/*
 * Yields one immutable key-value pair for each value in a map whose values each supply their own
 * iterator. It walks the map's entry set and, inside it, each value's iterator.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgxi;
import com.google.android.gms.internal.ads.zzgxp;
import com.google.android.gms.internal.ads.zzgxu;
import com.google.android.gms.internal.ads.zzgxw;
import com.google.android.gms.internal.ads.zzhaa;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;

public final class ImmutableMapEntryIterator extends zzhaa {
    public final EntryIterator entryIterator;
    public Object currentKey;
    public zzhaa valueIterator;

    public ImmutableMapEntryIterator(zzgxu source) {
        super();
        Objects.requireNonNull(source);
        zzgxp map = source.e;
        zzgxw entrySet = map.b;
        // If field b of the map is null it is filled from d() and kept there, so later iterators
        // reuse the same object.
        if (entrySet == null) {
            entrySet = map.d();
            map.b = entrySet;
        }
        this.entryIterator = entrySet.t().listIterator(0);
        this.currentKey = null;
        // Starting with an empty value iterator makes the first next call load the first entry.
        this.valueIterator = EmptyEntryIterator.INSTANCE;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.valueIterator.hasNext() || this.entryIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // When the current key's values run out, the next entry is fetched and its key remembered.
        // Each returned pair repeats that key, so key a with values 1 and 2 gives (a, 1) and then
        // (a, 2).
        if (!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.entryIterator.next();
            this.currentKey = entry.getKey();
            this.valueIterator = ((zzgxi) entry.getValue()).d_4();
        }
        Object obj = this.currentKey;
        // A null key throws NullPointerException here instead of producing a pair with a null key.
        Objects.requireNonNull(obj);
        return new AbstractMap.SimpleImmutableEntry(obj, this.valueIterator.next());
    }
}
