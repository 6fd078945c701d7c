/*
 * Continuation for a suspended emit on FlowWrapperDefault: on resume it stores the result, sets
 * the sign bit of suspendFlags and calls owner.emit again, passing itself.
 */
package unnamed;

public final class EmitContinuation20 extends ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public final FlowWrapperDefault owner;

    public EmitContinuation20(FlowWrapperDefault flowWrapperDefault, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.owner = flowWrapperDefault;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
