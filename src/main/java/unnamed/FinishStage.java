/*
 * Layout stage whose processing clears group 0 through the slot editor and node applier, then
 * commits the editor; the other arguments go unused. DEFAULT is one shared instance.
 */
package unnamed;

public final class FinishStage extends BaseLayoutTransform {
    public static final FinishStage DEFAULT = new FinishStage(0, 0, 3);

    public FinishStage(int first, int second, int third) {
        super(first, second, third);
    }

    @Override // unnamed.BaseLayoutTransform
    public final void process(OperationContext operationContext, NodeApplier nodeApplier, SlotEditor slotEditor, StateCoordinator stateCoordinator, RememberTracker rememberTracker) {
        FlowBuilderKt.clearGroup(slotEditor, nodeApplier, 0);
        slotEditor.commit();
    }
}
