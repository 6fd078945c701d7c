package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.ad.AdEventListener;

/**
 * Runnable that tells the AdView2's listener that the ad expired; with no listener set, running it
 * does nothing.
 */
public final class OnAdExpiredRunnable implements Runnable {

    public final AdView2 adView;

    public OnAdExpiredRunnable(AdView2 adView) {
        this.adView = adView;
    }

    @Override
    public final void run() {
        AdEventListener eventListener = adView.listener;
        if (eventListener != null) {
            eventListener.onAdExpired(adView);
        }
    }

}
