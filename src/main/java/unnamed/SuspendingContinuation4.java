/*
 * Holds the state of one suspended call to owner.execute. When resumed, it stores the result, sets
 * the top bit of resumeLabel while keeping the lower bits, and calls execute again with itself, so
 * execute can read the stored result and label.
 */
package unnamed;

public final class SuspendingContinuation4 extends ContinuationBase {
    public Object result;

    public int resumeLabel;

    public final DelegatingScope owner;

    public SuspendingContinuation4(DelegatingScope owner,
                                   kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        Object f = owner.execute(this);
        return f;
    }
}
