/*
 * Presents the intersection of two sets without copying them. Every query checks both stored sets
 * directly, so later changes to either set show up in the results.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgzv;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

public final class IntersectionSet extends zzgzv {
    public final Set first;
    public final Set second;

    public IntersectionSet(Set set, Set set2) {
        super(0);
        this.first = set;
        this.second = set2;
    }

    @Override // com.google.android.gms.internal.ads.zzgzv
    public final IntersectionIterator iterator() {
        return new IntersectionIterator(this, this.first, this.second);
    }

    @Override
    public final boolean contains(Object obj) {
        return this.first.contains(obj) && this.second.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.first.containsAll(collection) && this.second.containsAll(collection);
    }

    /**
     * Gives an upper bound on the size: the smaller of the two bounds, using d() for nested zzgzv
     * sets and size() otherwise.
     */
    @Override // com.google.android.gms.internal.ads.zzgzv
    public final int d() {
        Set set = this.first;
        int firstSize = set instanceof zzgzv ? ((zzgzv) set).d() : set.size();
        Set set2 = this.second;
        return Math.min(firstSize, set2 instanceof zzgzv ? ((zzgzv) set2).d() : set2.size());
    }

    @Override
    public final boolean isEmpty() {
        return Collections.disjoint(this.second, this.first);
    }

    /**
     * Counts by walking first and probing second, so each call costs a full pass. For example,
     * {1,2,3} and {2,3,4} give 2, while d() gives 3.
     */
    @Override
    public final int size() {
        int i = 0;
        for (Object element : this.first) {
            if (this.second.contains(element)) {
                i++;
            }
        }
        return i;
    }
}
