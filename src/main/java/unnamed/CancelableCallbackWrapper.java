/*
 * Cancels the wrapped wb2 scope when the lifecycle pauses or stops, and does nothing on start.
 */
package unnamed;

public final class CancelableCallbackWrapper implements LifecycleCallbacks {
    public final wb2 callback;

    public CancelableCallbackWrapper(wb2 scope) {
        this.callback = scope;
    }

    @Override // unnamed.LifecycleCallbacks
    public final void onStart() {
    }

    /**
     * A CancellableScope cancels itself, and any other scope goes through ContextUtils.cancel with
     * a CancellationReason. onStop repeats this, so both events cancel the same scope.
     */
    @Override // unnamed.LifecycleCallbacks
    public final void onPause() {
        wb2 scope = this.callback;
        if (scope instanceof CancellableScope) {
            ((CancellableScope) scope).cancel();
        } else {
            ContextUtils.cancel(scope, new CancellationReason((byte) 1));
        }
    }

    @Override // unnamed.LifecycleCallbacks
    public final void onStop() {
        wb2 scope = this.callback;
        if (scope instanceof CancellableScope) {
            ((CancellableScope) scope).cancel();
        } else {
            ContextUtils.cancel(scope, new CancellationReason((byte) 1));
        }
    }
}
