/*
 * The resumption continuation for a flow collect call. `invokeSuspend` stores the result, sets the
 * label's high bit and calls `flow.collect` again, passing a null collector and itself.
 */
package unnamed;

public final class FlowCollectContinuation10 extends la2 {
    public int label;
    public Object result;
    public final TaggedFlow flow;

    public FlowCollectContinuation10(TaggedFlow flow, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;

        return flow.collect(null, this);
    }
}
