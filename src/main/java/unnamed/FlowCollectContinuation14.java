/*
 * Continuation frame for ContentFlowDispatcher.collect: invokeSuspend saves the resumed result,
 * marks the label, and calls collect again with this frame so collect can continue from its saved
 * label.
 */
package unnamed;

public final class FlowCollectContinuation14 extends ContinuationFrame {
    public int label;
    public Object result;
    public final ContentFlowDispatcher owner;

    public FlowCollectContinuation14(ContentFlowDispatcher contentFlowDispatcher, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = contentFlowDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the frame as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
