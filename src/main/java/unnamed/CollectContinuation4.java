/*
 * Saves and resumes a suspended SourceFlow.collect call. When the awaited work completes,
 * invokeSuspend stores its outcome in result and re-enters collect with this object.
 */
package unnamed;

public final class CollectContinuation4 extends ContinuationImpl {
    public int flags;
    public final SourceFlow source;
    public Object result;

    public CollectContinuation4(SourceFlow sourceFlow, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.source = sourceFlow;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks the call as resumed before re-entering the suspend function.
        this.flags |= Integer.MIN_VALUE;
        return this.source.collect(null, this);
    }
}
