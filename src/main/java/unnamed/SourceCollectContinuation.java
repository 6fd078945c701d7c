/*
 * Suspension state for a TypedFlow collect call: on resume it saves the result, sets label's sign
 * bit, and calls collect again with itself.
 */
package unnamed;

public final class SourceCollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TypedFlow source;

    public SourceCollectContinuation(TypedFlow typedFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = typedFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.collect(null, this);
    }
}
