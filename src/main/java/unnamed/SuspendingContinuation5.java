/*
 * Resumption frame for ComponentHolder.runCleanupIfDue: resuming stores the result, sets the sign
 * bit of stateFlags and calls that method again with this frame.
 */
package unnamed;

public final class SuspendingContinuation5 extends ContinuationImpl {
	public int stateFlags;
	public Object result;
	public final ComponentHolder owner;

	public SuspendingContinuation5(ComponentHolder owner, ContinuationImpl delegate) {
		super(delegate);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.stateFlags |= Integer.MIN_VALUE;
		return this.owner.runCleanupIfDue(this);
	}
}
