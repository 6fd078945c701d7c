/*
 * Single operation that hands its first argument to the slot editor's update.
 */
package unnamed;

public final class ValueStore extends BaseLayoutTransform {

    public static final ValueStore INSTANCE = new ValueStore(0, 1, 1);

    public ValueStore(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(OperationArgs args, ListEditor2 listEditor2, SlotEditor slotEditor, StateCoordinator stateCoordinator, OperationContext operationContext) {
        slotEditor.update(args.getObject(0));
    }
}
