/*
 * A suspend frame for collecting a TaggedFlow: on resume it saves the result, marks label, and
 * calls flow.collect again with itself as the continuation.
 */
package unnamed;

public final class CollectingContinuation extends la2 {
    public int label;
    public Object result;
    public final TaggedFlow flow;

    public CollectingContinuation(TaggedFlow taggedFlow, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.flow = taggedFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells collect that this is a resumed call rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
