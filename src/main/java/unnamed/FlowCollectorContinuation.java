/*
 * Suspension state for ModuleContext.execute. On resume it stores the value in result, sets
 * label's sign bit, and passes itself back to execute.
 */
package unnamed;

public final class FlowCollectorContinuation extends Continuation3 {
    public FlowCollectorContinuation(ModuleContext moduleContext, Continuation3 continuation) {
        super(continuation);
        this.owner = moduleContext;
    }

    public Object result;
    public int label;
    public CallBlocker pending;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
    public final ModuleContext owner;
}
