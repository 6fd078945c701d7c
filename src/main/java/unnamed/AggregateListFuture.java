/*
 * Combines the results of a group of futures into one list, keeping each result at its input
 * index. The constructor sizes a list with one null slot per input. collectOneValue fills slot i
 * as each input finishes. handleAllCompleted unwraps the slots into an unmodifiable list and
 * completes this future with it. releaseResources drops both the futures and the slot list.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgxm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class AggregateListFuture extends AggregateFutureBase {
    public List listValues;

    public AggregateListFuture(zzgxm zzgxmVar, boolean z) {
        super(zzgxmVar, z, true);
        List emptyList;
        // An empty input uses the shared immutable empty list. The fill loop below then runs zero
        // times, so no add is ever tried on it.
        if (zzgxmVar.isEmpty()) {
            emptyList = Collections.EMPTY_LIST;
        } else {
            int size = zzgxmVar.size();
            ObjectsUtil.checkNonNegative(size, "initialArraySize");
            emptyList = new ArrayList(size);
        }
        for (int i = 0; i < zzgxmVar.size(); i++) {
            emptyList.add(null);
        }
        this.listValues = emptyList;
        init();
    }

    @Override // unnamed.AggregateFutureBase
    public final void releaseResources(int i) {
        this.futures = null;
        this.listValues = null;
    }

    @Override // unnamed.AggregateFutureBase
    public final void collectOneValue(int i, Object obj) {
        List list = this.listValues;
        if (list != null) {
            // Values are wrapped in ValueHolder, so a slot that received a null result stays
            // distinct from one never filled. Once listValues has been released, late values are
            // dropped.
            list.set(i, new ValueHolder(obj));
        }
    }

    @Override // unnamed.AggregateFutureBase
    public final void handleAllCompleted() {
        List list = this.listValues;
        if (list != null) {
            int size = list.size();
            ObjectsUtil.checkNonNegative(size, "initialArraySize");
            ArrayList newArrayListWithCapacity = new ArrayList(size);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ValueHolder valueHolder = (ValueHolder) it.next();
                // An unfilled slot becomes null. For example, with three inputs where only 0 and 2
                // reported, the result is [v0, null, v2].
                newArrayListWithCapacity.add(valueHolder != null ? valueHolder.value : null);
            }
            set(Collections.unmodifiableList(newArrayListWithCapacity));
        }
    }
}
