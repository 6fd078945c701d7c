/*
 * Suspended state for RequestProcessor.handle: session and mode survive suspension here, and
 * invokeSuspend re-enters handle with null and this object after setting label's top bit.
 */
package unnamed;

public final class ResumableRequest extends ContinuationImpl {
    public SessionInfo session;
    public Object result;
    public int label;
    public TransactionMode mode;
    public final RequestProcessor processor;

    public ResumableRequest(final RequestProcessor requestProcessor, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.processor = requestProcessor;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.processor.handle(null, this);
    }
}
