/*
 * Inserts a list of items into a list editor, starting at a given index.
 */
package unnamed;

import java.util.List;

public final class ListElementWriter extends BaseLayoutTransform {

    public static final ListElementWriter INSTANCE = new ListElementWriter(0, 2, 1);

    public ListElementWriter(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(OperationArgs args, ListEditor2 listEditor2, SlotEditor slotEditor, StateCoordinator stateCoordinator, OperationContext operationContext) {
        // Argument 0 holds the start index and argument 1 the items; for start 3 and items [a, b],
        // a goes to 3 and b goes to 4.
        int i = ((IndexHolder) args.getObject(0)).index;
        List list = (List) args.getObject(1);
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            Object obj = list.get(i2);
            int i3 = i + i2;
            listEditor2.insertAt(i3, obj);
            // Each slot is set right after its insertion, at the same position.
            listEditor2.setAt(i3, obj);
        }
    }
}
