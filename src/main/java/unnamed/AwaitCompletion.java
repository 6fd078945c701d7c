/*
 * Completion handler that, when notified, reads the job's current state and resumes the stored
 * continuation with the job and that state.
 */
package unnamed;

public final class AwaitCompletion extends CompletionHandlerBase {
    public final CancellableContinuation continuation;
    public final ChannelDispatcher job;

    public AwaitCompletion(ChannelDispatcher channelDispatcher, CancellableContinuation cancellableContinuation) {
        this.job = channelDispatcher;
        this.continuation = cancellableContinuation;
    }

    @Override // unnamed.CompletionHandlerBase
    public final boolean isCancellable() {
        return false;
    }

    @Override // unnamed.CompletionHandlerBase
    public final void onCancelled(Throwable th) {
        ChannelDispatcher channelDispatcher = this.job;
        Object state = channelDispatcher.getState();
        // A HandledException state is passed on unchanged; any other state first goes through
        // Ranges.unwrap before the continuation is resumed.
        if (!(state instanceof HandledException)) {
            state = Ranges.unwrap(state);
        }
        this.continuation.resume(channelDispatcher, state);
    }
}
