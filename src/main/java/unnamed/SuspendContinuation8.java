/*
 * Suspension frame for FirebaseIdProvider.awaitInstallationToken: on resume it records the
 * incoming result, sets the sign bit of label, and calls awaitInstallationToken again, passing
 * this frame.
 */
package unnamed;

public final class SuspendContinuation8 extends ContinuationFrame {
    public int label;
    public Object result;
    public final FirebaseIdProvider delegate;

    public SuspendContinuation8(FirebaseIdProvider firebaseIdProvider, ContinuationFrame completion) {
        super(completion);
        this.delegate = firebaseIdProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return this.delegate.awaitInstallationToken(this);
    }
}
