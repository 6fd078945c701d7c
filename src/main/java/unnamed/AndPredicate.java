/*
 * Predicate that accepts a value only when every predicate in its list accepts it. It checks them
 * in list order and stops at the first rejection, so an empty list accepts everything. Equality
 * and the hash code follow the list, and toString prints each member, for example
 * Predicates.and(p1,p2).
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgul;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Serializable, zzgul {

    public final List predicates;

    public AndPredicate(List l) {
        this.predicates = l;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof AndPredicate) {
            AndPredicate a = (AndPredicate)object;

            List p = a.predicates;
            return this.predicates.equals(p);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Adds a fixed offset to the list hash, so equal lists always give equal hashes, matching
        // equals.
        return this.predicates.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Predicates.and(");
        Iterator iterator = this.predicates.iterator();
        boolean first = true;
        while (iterator.hasNext()) {
            Object e = iterator.next();
            if (!first) {
                builder.append(',');
            }
            builder.append(e);
            first = false;
        }

        return builder.append(')').toString();
    }

    @Override
    public final boolean zza(Object object) {
        int i = 0;
        // Indexed loop over the list. Each element must implement zzgul, or a ClassCastException
        // is thrown when that element is reached.
        while (i < this.predicates.size()) {
            zzgul p = (zzgul)this.predicates.get(i);

            if (!p.zza(object)) {
                return false;
            }
            ++i;
        }

        return true;
    }
}
