/*
 * Holds the suspended state of AdLoaderAdapter.loadRewarded so that call can resume. On resume it
 * stores the delivered result, sets the top bit of resultState, and calls loadRewarded again with
 * null arguments and itself as the continuation.
 */
package unnamed;

import android.app.Activity;

// Continuation for AdLoaderAdapter.loadRewarded
public final class ActivityFlowContinuation extends ContinuationImpl {
    public int resultState;
    public Object result;
    public Activity activity;
    public String adFormat;
    public LoadCallback callback;
    public LoadRequest adRequest;
    public long timeMillis;
    public LoadPlacement placement;
    public final AdLoaderAdapter host;

    public ActivityFlowContinuation(AdLoaderAdapter host, ContinuationImpl completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return this.host.loadRewarded(null, null, null, null, null, this);
    }
}
