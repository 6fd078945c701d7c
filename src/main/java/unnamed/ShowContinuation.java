/*
 * Suspension state for AppLovinInterstitialAdapter.loadAd, keeping the activity, session, request,
 * options, placement and timestamp across suspension points. invokeSuspend stores the resumed
 * value, sets the sign bit of label, and re-enters loadAd with null arguments and itself.
 */
package unnamed;

import android.app.Activity;

public final class ShowContinuation extends ContinuationImpl {
    public final AppLovinInterstitialAdapter host;
    public Activity activity;
    public AdIdentifier2 session;
    public CustomFloorData adRequest;
    public FloorRequest options;
    public String placement;
    public long timestamp;
    public Object value;
    public int label;

    public ShowContinuation(AppLovinInterstitialAdapter host, ContinuationImpl continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return this.host.loadAd(null, null, null, null, null, this);
    }
}
