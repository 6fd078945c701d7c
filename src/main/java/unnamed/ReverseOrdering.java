/*
 * Reverses a wrapped ordering by swapping the comparison arguments, and derives equality, hash and
 * text from the wrapped ordering.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgzg;

import java.io.Serializable;

public final class ReverseOrdering extends zzgzg implements Serializable {
    public final zzgzg ordering;

    public ReverseOrdering(zzgzg zzgzgVar) {
        this.ordering = zzgzgVar;
    }

    @Override // com.google.android.gms.internal.ads.zzgzg, java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Example: if the wrapped ordering ranks 1 before 2, compare(1, 2) returns its compare(2,
        // 1), which is positive.
        return this.ordering.compare(obj2, obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReverseOrdering) {
            return this.ordering.equals(((ReverseOrdering) obj).ordering);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal reversals wrap equal orderings, so negating the wrapped hash keeps equal objects
        // with equal hashes.
        return -this.ordering.hashCode();
    }

    @Override
    public final String toString() {
        return this.ordering.toString().concat(".reverse()");
    }
}
