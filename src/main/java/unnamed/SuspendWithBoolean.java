package unnamed;

/**
 * Holds one call of RequestProcessor.process across suspension, with holder and flag kept between
 * steps. On resume it stores the result, sets the top bit of label and calls process with false
 * and itself.
 */
public final class SuspendWithBoolean extends SuspendContinuation {
    public final RequestProcessor owner;
    public SessionInfo holder;
    public boolean flag;

    public SuspendWithBoolean(RequestProcessor owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.process(false, this);
    }
}
