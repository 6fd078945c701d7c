/*
 * Turns AppLovin MAX ad callbacks into AdEvent2 values sent to one AdController: click, display
 * failure, display, hide and reward each send one event. The display callback also refreshes the
 * controller's session before reporting PLAYING.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;

public final class MaxAdListener2 extends BaseMaxAdListener {
    public final AdController controller;

    public MaxAdListener2(AdController controller) {
        this.controller = controller;
    }

    public void onAdClicked(MaxAd ad) {
        // getClass() throws NullPointerException on a null ad before any event is sent; the other
        // callbacks check their arguments the same way.
        ad.getClass();
        controller.onAdEvent(AdEvent2.CLICKED);
    }

    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        ad.getClass();
        error.getClass();
        controller.onAdEvent(AdEvent2.PLAYBACK_ERROR);
    }

    public void onAdDisplayed(MaxAd ad) {
        ad.getClass();
        AdSession updated;
        String s = MaxAdUtils.getAdSource(ad);
        // The ad source goes into the current session's extras only when non-null, and the rebuilt
        // session below receives that same extras object.
        if (s != null)
            controller.session.extras.putString("ad_source", MaxAdUtils.getAdSource(ad));
        AdContext2 adcontext;
        AdIdentifier2 adidentifier;
        long l;
        AdSession current = controller.session;
        adcontext = current.adContext;
        adidentifier = current.adIdentifier;
        l = current.startTime;
        // This only null-checks timeSource; the display time passed below comes from
        // System.currentTimeMillis().
        controller.timeSource.getClass();
        // Rebuilds the session from the displayed ad and the current time, copying the other
        // fields from the current session.
        updated = ConsentSource.create(ad, adcontext, adidentifier, l, System.currentTimeMillis(), current.placementName, current.requestId, current.screenName, current.triggerName, current.attemptCount, current.extras);
        // updateSession runs only when the rebuilt session differs from the current one.
        if (!ContextUtils.areEqual(updated, current))
            controller.updateSession(updated);
        controller.onAdEvent(AdEvent2.PLAYING);
    }

    public void onAdHidden(MaxAd ad) {
        ad.getClass();
        controller.onAdEvent(AdEvent2.CLOSED);
    }

    public void onUserRewarded(MaxAd ad, MaxReward maxreward) {
        ad.getClass();
        maxreward.getClass();
        controller.onAdEvent(AdEvent2.COMPLETED);
    }
}
