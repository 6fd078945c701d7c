/*
 * Compares an old and a new list for a list diff, reading both lists and the item callback from
 * the shared DiffData on every call. Non-null pairs are judged by the configured item callback,
 * and null entries are settled here before that callback is reached.
 */
package unnamed;

import java.util.List;

public final class DiffCallback2 extends DiffCallback {
    public final DiffData holder;

    public DiffCallback2(DiffData data) {
        this.holder = data;
    }

    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        DiffData data = this.holder;
        Object obj = ((List) data.oldList).get(i);
        Object obj2 = ((List) data.newList).get(i2);
        // Two nulls count as the same content, while a null on only one side is passed to
        // unreachable and reported as different.
        if (obj == null || obj2 == null) {
            if (obj == null && obj2 == null) {
                return true;
            }
            MultiTypeDispatcher.unreachable();
            return false;
        } else {
            return ((FlowUtilsKt) ((DiffConfig) data.config).params.itemCallback).areContentsTheSame(obj, obj2);
        }
    }

    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        DiffData data = this.holder;
        Object obj = ((List) data.oldList).get(i);
        Object obj2 = ((List) data.newList).get(i2);
        if (obj == null || obj2 == null) {
            return obj == null && obj2 == null;
        } else {
            return ((FlowUtilsKt) ((DiffConfig) data.config).params.itemCallback).areItemsTheSame(obj, obj2);
        }
    }

    @Override
    public final Object getChangePayload(int i, int i2) {
        DiffData data = this.holder;
        Object obj = ((List) data.oldList).get(i);
        Object obj2 = ((List) data.newList).get(i2);
        // Any null entry goes to unreachable, so no payload comes from a null pair.
        if (obj == null || obj2 == null) {
            MultiTypeDispatcher.unreachable();
            return null;
        }
        ((FlowUtilsKt) ((DiffConfig) data.config).params.itemCallback).getClass();
        return null;
    }

    @Override
    public final int getNewListSize() {
        return ((List) this.holder.newList).size();
    }

    @Override
    public final int getOldListSize() {
        return ((List) this.holder.oldList).size();
    }
}
