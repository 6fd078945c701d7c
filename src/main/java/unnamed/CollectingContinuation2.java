/*
 * Continuation that resumes a suspended collect call on its collector.
 */
package unnamed;

public final class CollectingContinuation2 extends ContinuationImpl {
    public int state;
    public final FlowCollectorAdapter collector;
    public Object value;

    public CollectingContinuation2(FlowCollectorAdapter collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Stores the result, sets the top bit of state, then re-enters collect with this
        // continuation.
        this.state |= Integer.MIN_VALUE;
        return this.collector.collect(null, this);
    }
}
