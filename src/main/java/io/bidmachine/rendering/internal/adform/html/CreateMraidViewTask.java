/*
 * Runnable that builds an MraidAdView for an HtmlAd from the given config, base URL and markup. It
 * loads the markup, registers the web view with the measurement session if there is one, and only
 * then stores the view on the HtmlAd.
 */
package io.bidmachine.rendering.internal.adform.html;

import io.bidmachine.Logger;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.iab.mraid.MraidConfig;
import io.bidmachine.rendering.measurer.AdMeasurementSession;
import io.bidmachine.rendering.model.ErrorModel;

public final class CreateMraidViewTask implements Runnable {

    public final HtmlAd htmlAd;
    public final MraidConfig config;
    public final String baseUrl;
    public final String markup;

    public CreateMraidViewTask(HtmlAd htmlAd, MraidConfig config, String baseUrl, String markup) {
        this.htmlAd = htmlAd;
        this.config = config;
        this.baseUrl = baseUrl;
        this.markup = markup;
    }

    @Override
    public final void run() {
        AdMeasurementSession session = htmlAd.measurer;
        // Any Throwable from construction, loading or registration is logged and passed to
        // onFailed, with "Unknown error" when its message is null; htmlAd.mraidView then keeps its
        // previous value.
        try {
            MraidAdView newView = new MraidAdView(
                    htmlAd.context,
                    config,
                    baseUrl,
                    null,
                    htmlAd.getViewConfig(),
                    1000L,
                    htmlAd.visible,
                    new MraidViewListener(
                            htmlAd, htmlAd.eventCallback, htmlAd.adData, session
                    )
            );
            newView.loadContent(markup);
            if (session != null) {
                session.registerView(newView.getWebView());
            }

            // Assigned last, so a failure in any earlier step never leaves a partly set-up view on
            // the HtmlAd.
            htmlAd.mraidView = newView;
        } catch (Throwable throwable) {
            Logger.log(throwable);
            String message = throwable.getMessage();
            htmlAd.onFailed(new ErrorModel(message == null ? "Unknown error" : message));
        }
    }

}
