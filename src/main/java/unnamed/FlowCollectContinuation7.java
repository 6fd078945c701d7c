/*
 * Suspended-call state for EntryCollector.collect: on resume it keeps the result, sets the sign
 * bit of label to mark a resumed call, and re-enters collect with itself.
 */
package unnamed;

public final class FlowCollectContinuation7 extends ContinuationImpl {

    public Object result;
    public int label;
    public final EntryCollector flow;

    public FlowCollectContinuation7(EntryCollector flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
