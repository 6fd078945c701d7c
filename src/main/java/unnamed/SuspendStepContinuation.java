package unnamed;

/**
 * Holds the continuation state for the suspending handlePreBidResult call: the value it resumed
 * with, the label, and the saved pre-bid result.
 */
public final class SuspendStepContinuation extends Continuation3 {
    public Object result;
    public int label;
    public PreBidResult preBidResult;
    public final AdCycleController this$0;

    public SuspendStepContinuation(AdCycleController adCycleController, Continuation3 completion) {
        super(completion);
        this.this$0 = adCycleController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit on label marks this as a resumption, following the Kotlin
        // continuation convention; the null argument is passed because the state is read from this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handlePreBidResult(null, this);
    }
}
