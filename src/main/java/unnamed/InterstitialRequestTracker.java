/*
 * Reports interstitial ad requests: each call stamps the request time, creates an
 * ad_interstitial_request event, hands it to the hub, lets the request's config add its fields and
 * then sends the built event through the event tracker.
 */
package unnamed;

public final class InterstitialRequestTracker extends AbstractDelegate {
    public final EventTracker adRequest;
    public final InterstitialListener adListener;
    public final SessionHandle session;
    public final Clock2 logger;
    public final ObfuscatedHub eventLog;
    public long lastRequestTime;

    public InterstitialRequestTracker(SessionHandle session, ServiceHolder2 services) {
        // The same eventTracker from services serves as the base delegate and as adRequest.
        super((EventTracker)services.eventTracker);
        this.session = session;
        this.logger = (Clock2)services.clock;
        this.adRequest = (EventTracker)services.eventTracker;
        this.eventLog = (ObfuscatedHub)services.hub;
        this.adListener = (InterstitialListener)services.listener;
    }

    public final void reportInterstitialRequest(AdRequestContext request) {
        this.lastRequestTime = System.currentTimeMillis();
        AnalyticsEventBuilder event = new AnalyticsEventBuilder("ad_interstitial_request", false, false, 8);
        ObfuscatedHub.trackSimpleEvent(this.eventLog, event);
        AdConfig config = (AdConfig)request.config;
        config.fill(event);
        event.build().send(this.adRequest);
    }
}
