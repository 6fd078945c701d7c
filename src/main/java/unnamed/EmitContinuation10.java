/*
 * Resume state for InterstitialController2.switchPlacement. invokeSuspend stores the result, sets
 * the top bit of label and re-enters switchPlacement with null arguments and this object, whose
 * fields carry the call's saved state.
 */
package unnamed;

public final class EmitContinuation10 extends ContinuationImpl {

    public ConsentStatus2 target;
    public ValueHolderTarget target2;
    public Object result;
    public int label;
    public final InterstitialController2 owner;

    public EmitContinuation10(InterstitialController2 interstitialManager, ContinuationImpl completion) {
        super(completion);
        this.owner = interstitialManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return owner.switchPlacement(null, null, null, this);
    }

}
