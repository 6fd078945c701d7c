/*
 * Resumes TaggedTransformFlow.collect after a suspension: it keeps the resumed value in result,
 * sets the sign bit of label, and calls collect again with itself as the continuation and a null
 * collector.
 */
package unnamed;

public final class CollectContinuation12 extends ContinuationImpl {
    public Object result;
    public final TaggedTransformFlow flow;
    public int label;

    public CollectContinuation12(TaggedTransformFlow taggedTransformFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = taggedTransformFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
