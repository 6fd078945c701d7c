/*
 * Forwards rewarded-ad callbacks to an owning state object as AdEvent values. Each onAd callback
 * casts the generic ad to the rewarded ad type and hands it to a lettered method. That method
 * dispatches exactly one event to the owner and ignores the ad, the error and the finished flag.
 * An impression maps to PLAYING, a reward to COMPLETED and a failed show to PLAYBACK_ERROR.
 */
package unnamed;

import io.bidmachine.IAd;

public final class RewardedStateBridge extends io.bidmachine.rewarded.e {

    public final RewardedState owner;

    public RewardedStateBridge(
        RewardedState owner
    ) {
        this.owner = owner;
    }

    @Override
    public final void a(io.bidmachine.rewarded.a ad) {
        owner.dispatch(AdEvent.CLICKED);
    }

    @Override
    public final void b(io.bidmachine.rewarded.a ad, boolean finished) {
        owner.dispatch(AdEvent.CLOSED);
    }

    @Override
    public final void c(io.bidmachine.rewarded.a ad) {
        owner.dispatch(AdEvent.EXPIRED);
    }

    @Override
    public final void d(io.bidmachine.rewarded.a ad) {
        owner.dispatch(AdEvent.PLAYING);
    }

    @Override
    public final void g(io.bidmachine.rewarded.a ad) {
        owner.dispatch(AdEvent.COMPLETED);
    }

    @Override
    public final void h(io.bidmachine.rewarded.a ad, io.bidmachine.utils.a error) {
        owner.dispatch(AdEvent.PLAYBACK_ERROR);
    }

    /**
     * A callback whose ad is not of the rewarded type throws a ClassCastException at this cast,
     * before any event is dispatched.
     */
    @Override
    public final void onAdClicked(IAd ad) {
        a((io.bidmachine.rewarded.a) ad);
    }

    @Override
    public final void onAdClosed(IAd ad, boolean finished) {
        b((io.bidmachine.rewarded.a) ad, finished);
    }

    @Override
    public final void onAdExpired(IAd ad) {
        c((io.bidmachine.rewarded.a) ad);
    }

    @Override
    public final void onAdImpression(IAd ad) {
        d((io.bidmachine.rewarded.a) ad);
    }

    @Override
    public final void onAdRewarded(IAd ad) {
        g((io.bidmachine.rewarded.a) ad);
    }

    @Override
    public final void onAdShowFailed(IAd ad, io.bidmachine.utils.a error) {
        h((io.bidmachine.rewarded.a) ad, error);
    }
}
