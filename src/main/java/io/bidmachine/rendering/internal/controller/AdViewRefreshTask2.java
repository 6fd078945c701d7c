/*
 * Action that asks an ad element to update itself; the element is stored as an Object and cast to
 * Presenter when run.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.internal.AdElement;
import io.bidmachine.rendering.internal.Presenter;

public final class AdViewRefreshTask2 implements Action {
    public final Object adView;

    public AdViewRefreshTask2(AdElement adElement) {
        this.adView = adElement;
    }

    @Override
    public final void run() {
        ((Presenter)adView).update();
    }
}
