package io.bidmachine.rendering.internal.adform.html;

import android.view.ViewGroup;

import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.measurer.AdMeasurer;

/**
 * Action that starts the HtmlAd's measurer on the MRAID view's web view inside the given
 * container; it does nothing unless both the measurer and the view are present.
 */
public final class StartMeasurementTask implements Action {

    public final HtmlAd htmlAd;
    public final ViewGroup container;

    public StartMeasurementTask(HtmlAd htmlAd, ViewGroup container) {
        this.htmlAd = htmlAd;
        this.container = container;
    }

    @Override
    public final void execute() {
        MraidAdView view = htmlAd.mraidView;
        AdMeasurer measurer = htmlAd.measurer;
        if (measurer != null && view != null) {
            measurer.start(view.getWebView(), container);
        }
    }

}
