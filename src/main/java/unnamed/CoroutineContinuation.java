/*
 * Continuation object for a suspending call to Preconditions2.await; it holds the values kept
 * across suspension.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationImpl {
    public StartupPhase delegate;
    public Object result;
    public int stateFlags;
    public CoroutineJob job;

    public CoroutineContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the sign bit of stateFlags, then calls
        // Preconditions2.await again with null arguments and this object.
        this.stateFlags |= Integer.MIN_VALUE;
        return Preconditions2.await(null, null, this);
    }
}
