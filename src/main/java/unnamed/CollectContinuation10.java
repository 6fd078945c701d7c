/*
 * Continuation for a suspended flow collection: on resumption it stores the result, sets the top
 * bit of resultIndex, and calls collect on the same flow again with itself as continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

public final class CollectContinuation10 extends ContinuationImpl {
    public final Flow flow;
    public Object result;
    public int resultIndex;

    public CollectContinuation10(Flow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultIndex |= 0x8000_0000;
        return this.flow.collect(null, this);
    }
}
