/*
 * Subscriber that resumes its continuation with a failure result on error. Once clearReferences
 * runs, both fields are null, so later errors are dropped.
 */
package unnamed;

public final class ContinuationSubscriber
        extends AbstractSubscriber
{
    public ContinuationHandle continuation;
    public ValueTransform callback;

    @Override
    public final void onError(final Throwable throwable) {
        final ContinuationHandle continuation = this.continuation;
        if (continuation != null) {
            continuation.resumeWith(ResultFactory.failure(throwable));
        }
    }

    @Override
    public final void clearReferences() {
        this.callback = null;
        this.continuation = null;
    }
}
