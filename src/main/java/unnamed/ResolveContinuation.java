/*
 * Holds the state of a suspended DataUpdater.updateData call between suspension points. The saved
 * fields keep the values that call needs after it resumes, and invokeSuspend re-enters updateData
 * with this object.
 */
package unnamed;

public final class ResolveContinuation extends ContinuationImpl {
    public int flags;
    public final DataUpdater owner;
    public Object result;
    public AdSource savedCursor;
    public ResultHolder savedBuffer;
    public Object savedOther;
    public Object savedInput;
    public Object savedValue;

    public ResolveContinuation(DataUpdater dataUpdater, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = dataUpdater;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks the call as resumed before re-entering the suspend function.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.updateData(null, this);
    }
}
