/*
 * Continuation for a suspended TaggedTransformFlow.collect call. On resume it stores the result,
 * sets the sign bit of stateFlags and re-enters collect with itself as the continuation.
 */
package unnamed;

public final class CollectContinuation2 extends ContinuationImpl {
    public int stateFlags;
    public Object result;
    public final TaggedTransformFlow flow;

    public CollectContinuation2(TaggedTransformFlow taggedTransformFlow, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.flow = taggedTransformFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
