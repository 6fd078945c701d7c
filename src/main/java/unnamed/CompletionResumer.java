/*
 * Completion handler that resumes a waiting continuation with the job's final state once the job
 * completes.
 */
package unnamed;

public final class CompletionResumer extends CompletionNode {
    public final AwaitContinuation continuation;

    public CompletionResumer(AwaitContinuation awaitContinuation) {
        this.continuation = awaitContinuation;
    }

    @Override
    public final boolean handlesCancelling() {
        return false;
    }

    /**
     * A HandledException state resumes with a failure carrying its exception. Any other state is
     * unboxed and passed on as the success value.
     */
    @Override
    public final void onCompletion(Throwable th) {
        Object state = getJob().getState();
        boolean z = state instanceof HandledException;
        Resumable resumable = this.continuation;
        if (z) {
            resumable.resumeWith(Results.failure(((HandledException) state).exception));
            return;
        }
        resumable.resumeWith(Ranges.unboxState(state));
    }
}
