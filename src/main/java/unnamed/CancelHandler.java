/*
 * Completion handler that, when invoked, tries to pass the wait on to the next child found from
 * the continuation. Only if no child can be waited on does it close the waiter's list and hand the
 * owner's final state to afterCompletion. isOnCancelling returns false.
 */
package unnamed;

public final class CancelHandler extends CancelHandlerBase {
    public final Continuation continuation;

    public final ChannelDispatcher owner;

    public final Object token;

    public final Waiter waiter;

    public CancelHandler(ChannelDispatcher owner, Waiter waiter, Continuation continuation, Object token) {
        this.owner = owner;
        this.waiter = waiter;
        this.continuation = continuation;
        this.token = token;
    }

    @Override
    public final boolean isOnCancelling() {
        return false;
    }

    @Override
    public final void invoke(Throwable cause) {
        Continuation continuation = this.continuation;
        Continuation next = ChannelDispatcher.nextChild(continuation);
        ChannelDispatcher owner = this.owner;
        Waiter waiter = this.waiter;
        Object token = this.token;
        if (next != null && owner.tryWaitForChild(waiter, next, token)) {
            return;
        }

        // The child lookup is repeated after the list is closed, so a child found only now is
        // still waited on rather than finalizing.
        waiter.list.close(new CloseToken(2), 2);
        next = ChannelDispatcher.nextChild(continuation);
        if (next == null || !owner.tryWaitForChild(waiter, next, token)) {
            owner.afterCompletion(owner.finalizeState(waiter, token));
        }
    }
}
