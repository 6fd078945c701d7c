/*
 * Single-method function object with two behaviours, chosen by which constructor was used. Kind 0
 * calls handleIndex(index) on the input node, records the boolean in a ResultHolder and returns
 * it. Kind 1 inserts the stored collection into the input list at index and returns whether the
 * list changed.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class InsertAllFunction implements ConsentStepAction {
    public final byte kind;
    public final Object target;
    public final int index;

    @Override
    public final Object invoke(Object input) {
        boolean changed;
        switch (this.kind) {
            case 0:
                ResultHolder holder = (ResultHolder) this.target;
                changed = ((IndexedNode) input).handleIndex(this.index);
                holder.value = changed;
                return changed;
            default:
                Collection collection = (Collection) this.target;
                List list = (List) input;
                // Throws IndexOutOfBoundsException if index is outside 0..size. For example, index
                // 2 on a two-element list appends the collection at the end.
                changed = list.addAll(index, collection);
                return changed;
        }
    }

    public InsertAllFunction(ResultHolder resultHolder, int index) {
        this.kind = (byte)0;
        this.target = resultHolder;
        this.index = index;
        return;
    }

    public InsertAllFunction(int index, Collection collection) {
        this.kind = 1;
        this.index = index;
        this.target = collection;
        return;
    }

}
