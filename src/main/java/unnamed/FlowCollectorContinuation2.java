/*
 * Continuation for a StatefulFlowEmitter: on resumption it stores the incoming result, sets the
 * sign bit of resultState and calls emit again with a null value, passing itself as the
 * continuation.
 */
package unnamed;

public final class FlowCollectorContinuation2 extends ResumableContinuation {
    public Object result;
    public int resultState;
    public final StatefulFlowEmitter flow;

    public FlowCollectorContinuation2(StatefulFlowEmitter flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        StatefulFlowEmitter flow = this.flow;
        // marks the continuation as being resumed
        this.resultState |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
