/*
 * Continuation object for FloorWaterfallLoader.loadCustomFloors, whose fields hold that function's
 * values between suspensions. invokeSuspend stores the resumed result and sets the high bit of
 * suspendFlags. It then re-enters loadCustomFloors with null arguments and this continuation.
 */
package unnamed;

import android.app.Activity;

public final class TxSuspendContinuation extends ContinuationImpl {
    public Object pendingValue;
    public int suspendFlags;
    public Activity activity;
    public PlacementConfig lockState;
    public ResultHolder firstResult;
    public CampaignConfig resultHolder;
    public AdIdentifier2 sharedState;
    public ResultHolder secondResult;
    public final FloorWaterfallLoader owner;

    public TxSuspendContinuation(FloorWaterfallLoader owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingValue = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.loadCustomFloors(null, null, null, null, this);
    }
}
