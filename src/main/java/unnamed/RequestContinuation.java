/*
 * Holds the suspended state of SessionManager.request. On resumption it stores the result, sets
 * the top bit of flags, and calls request again with two nulls and itself.
 */
package unnamed;

public final class RequestContinuation extends ContinuationBase {
    public UpdateMode state;
    public Object result;
    public int flags;
    public String key;
    public final SessionManager owner;

    public RequestContinuation(SessionManager sessionManager, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.owner = sessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.request(null, null, this);
    }
}
