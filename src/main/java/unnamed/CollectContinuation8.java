/*
 * Resume frame for CollectableFlow.collect: it stores the result, sets the sign bit of label, then
 * re-enters collect with a null collector and this frame.
 */
package unnamed;

public final class CollectContinuation8 extends Continuation3 {
    public int label;
    public Object result;
    public final CollectableFlow owner;

    public CollectContinuation8(CollectableFlow owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect((Collector2) null, this);
    }
}
