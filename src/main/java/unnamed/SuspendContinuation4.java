/*
 * Holds the suspended state of HttpClientCall.process. On resume it records the result, sets the
 * sign bit of label and calls process again with this continuation, so process carries on from the
 * saved step.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationImpl {
    public final HttpClientCall delegate;
    public TypeInfo state;
    public Object result;
    public int label;

    public SuspendContinuation4(HttpClientCall delegate, ContinuationImpl continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.process(null, this);
    }
}
