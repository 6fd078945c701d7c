/*
 * Saves and resumes a suspended StatefulFlowEmitter.emit call. invokeSuspend records the awaited
 * outcome in result and re-enters emit with this object, which carries the call's state.
 */
package unnamed;

public final class EmitContinuation2 extends ContinuationImpl {
    public int flags;
    public final StatefulFlowEmitter upstream;
    public Object result;

    public EmitContinuation2(StatefulFlowEmitter statefulFlowEmitter, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.upstream = statefulFlowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks the call as resumed before re-entering the suspend function.
        this.flags |= Integer.MIN_VALUE;
        return this.upstream.emit(null, this);
    }
}
