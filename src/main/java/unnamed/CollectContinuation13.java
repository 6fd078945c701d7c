/*
 * Suspension frame for CollectableFlow.collect that stores the resumed result and re-enters
 * collect with itself.
 */
package unnamed;

public final class CollectContinuation13 extends la2 {
    public int label;
    public Object result;
    public final CollectableFlow this$0;

    public CollectContinuation13(CollectableFlow flow, ka2 continuation) {
        super(continuation);
        this.this$0 = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
