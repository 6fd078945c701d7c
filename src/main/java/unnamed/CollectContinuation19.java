/*
 * Suspension frame for a TaggedFlow collect call: on resume it stores the incoming result, sets
 * the sign bit of label, and calls collect again with a null collector and this frame.
 */
package unnamed;

public final class CollectContinuation19 extends ContinuationFrame {
    public int label;
    public Object value;
    public final TaggedFlow flow;

    public CollectContinuation19(TaggedFlow taggedFlow, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.flow = taggedFlow;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        this.label = this.label | Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
