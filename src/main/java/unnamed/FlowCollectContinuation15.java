/*
 * Resume frame for a suspended TaggedFlow.collect: invokeSuspend stores the result, sets the top
 * bit of resumeFlags and calls collect again with a null first argument and this frame.
 */
package unnamed;

public final class FlowCollectContinuation15 extends ContinuationFrame {
    public Object result;
    public int resumeFlags;

    public final TaggedFlow collector;

    public FlowCollectContinuation15(TaggedFlow ec, kotlin.coroutines.Continuation frameVar) {
        super(frameVar);
        this.collector = ec;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.collector.collect(null, this);
    }
}
