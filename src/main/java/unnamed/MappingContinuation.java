/*
 * Resumes a suspended SuspendFunctionHost.invoke call: it stores the resumed result, sets the top
 * bit of label, and calls invoke again with itself.
 */
package unnamed;

public final class MappingContinuation extends ContinuationImpl {

    public final SuspendFunctionHost owner;
    public SuspendFunctionHost ownerState;
    public ValueCollector collector;
    public Object result;
    public int label;

    public MappingContinuation(SuspendFunctionHost suspendFunctionHost, ContinuationImpl completion) {
        super(completion);
        this.owner = suspendFunctionHost;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit lets the re-entered invoke tell a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
