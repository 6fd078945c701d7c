/*
 * Suspension state for ActivityMatchCollector.emit. On resumption it stores the delivered value,
 * flags the state, and calls emit again, passing itself as the continuation.
 */
package unnamed;

public final class CollectorContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final ActivityMatchCollector emitter;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // ORing in the sign bit marks resultState while leaving its lower bits intact.
        this.resultState |= Integer.MIN_VALUE;
        return this.emitter.emit((Object) null, this);
    }

    public CollectorContinuation(ActivityMatchCollector emitter, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }
}
