package unnamed;

/**
 * Holds one call of FetchProcessor.fetch across suspension, keeping its locals in the fields. On
 * resume, invokeSuspend stores the result, sets the top bit of label and calls fetch again with
 * null, 0 and this frame.
 */
public final class CoroutineStateHolder extends SuspendContinuation {
    public final FetchProcessor service;
    public SuspendState owner;
    public String[] names;
    public int length;
    public String name;
    public int position;

    public CoroutineStateHolder(FetchProcessor service, SuspendContinuation completion) {
        super(completion);
        this.service = service;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.fetch(null, 0, this);
    }
}
