/*
 * Holds the resume state for a suspended TaggedFlow.collect and re-enters collect with itself when
 * resumed.
 */
package unnamed;

public final class CollectContinuation11 extends la2 {
    public int label;
    public Object result;
    public final TaggedFlow flow;

    public CollectContinuation11(TaggedFlow taggedFlow, ka2 continuation) {
        super(continuation);
        this.flow = taggedFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells collect that this call is a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
