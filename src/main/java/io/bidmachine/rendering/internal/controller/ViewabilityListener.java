/*
 * Applies a viewability change to a ControllerContext's StateHolder when executed. On visible,
 * only the call that flips shown from false to true fires the ViewabilityShow event and the shown
 * notifications; on hidden, onViewabilityHidden runs on every call.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.IntentFactory;
import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.state.StateEvent;
import io.bidmachine.rendering.internal.state.StateHolder;
import io.bidmachine.util.Constants;
import io.bidmachine.util.Executable;
import io.bidmachine.util.MainThread2;

public final class ViewabilityListener implements Executable {
    public final ControllerContext controller;
    public final boolean visible;

    public ViewabilityListener(ControllerContext controllerContext, boolean isVisible) {
        this.controller = controllerContext;
        this.visible = isVisible;
    }

    @Override
    public final void execute(Object o) {
        ControllerContext controllerContext = this.controller;
        boolean isVisible = this.visible;
        AdPhaseController adPhaseController = (AdPhaseController) o;
        StateHolder stateHolder = controllerContext.stateHolder;
        if (isVisible) {
            // compareAndSet makes the first-show work happen once even if several visible
            // callbacks arrive: with two in a row, the first gets true and notifies, the second
            // gets false and does nothing.
            boolean compareAndSet = stateHolder.shown.compareAndSet(false, true);
            if (compareAndSet) {
                stateHolder.handleEvent(StateEvent.EventType.ViewabilityShow);
            }
            if (compareAndSet) {
                Constants.ifNotNull(controllerContext.activeController, new com.google.android.exoplayer2.analytics.u(controllerContext));
                AdView.AdViewRef adViewRef = controllerContext.adViewRef;
                AdView adView = (AdView) adViewRef.viewReference.get();
                // The ad is told it was shown only if its AdView is still reachable and its state
                // agrees, and that notification is posted with MainThread2.post.
                if (adView != null && adView.state.shouldNotifyShown()) {
                    IntentFactory.log(adView.logger, "notifyAdShown", false);
                    MainThread2.post(new com.applovin.impl.jc_2(adView, 1));
                }
            }
        }
        if (!isVisible) {
            stateHolder.onViewabilityHidden();
        }
    }
}
