/*
 * Reports banner clicks. Each reportClick call builds an "ad_banner_click" analytics event, sends
 * it through the event sender and logs it as a banner event. Between calls the class keeps the
 * time of the previous click, so each event can carry the interval since that click.
 */
package unnamed;

public final class BannerClickReporter {
    /**
     * Serves as the start of the interval only while lastClickTime is still null, that is, before
     * the first reportClick.
     */
    public long lastClickTimeFallback;
    public Long lastClickTime;
    public MediationAdInfo adInfo;
    public final PlaceInfo placeInfo;
    public final boolean isPrecached;
    public final Clock2 clock;
    public final EventTracker eventSender;
    public final EventsHost eventTracker;
    public final EventLogger eventLogger;
    public final String placement;
    public final BannerInfoProvider eventBuffer;

    public BannerClickReporter(MediationAdInfo banner, PlaceInfo place, boolean isPrecached, PlacementProvider builder, BannerConfigHolder source) {
        this.adInfo = banner;
        this.placeInfo = place;
        this.isPrecached = isPrecached;
        this.clock = source.getClock();
        this.eventSender = source.getEventSender();
        this.eventTracker = source.getEventTracker();
        this.eventLogger = source.getEventLogger();
        this.placement = builder.getPlacement();
        this.eventBuffer = builder.getInfoProvider();
    }

    public final void reportClick(int issue, String customInteractionTime) {
        AnalyticsFactory builder = new AnalyticsFactory("ad_banner_click", false, false, 8);
        this.eventTracker.fillEvent(builder, this.adInfo);
        this.eventBuffer.appendInfo(builder);
        builder.putInt(issue, "issue");
        builder.putString(this.placement, "placement");
        builder.putString(this.placeInfo.name, "place");
        this.clock.getClass();
        long currentTime = System.currentTimeMillis();
        Long l = this.lastClickTime;
        // With no custom value on a first click, a fallback of 1000 and a current time of 5000
        // make this format the span from 1000 to 5000 in 1-second steps. A non-null
        // customInteractionTime is sent unchanged.
        String interactionTime1s = customInteractionTime == null ? TimeFormatUtils.formatInterval(l != null ? l.longValue() : this.lastClickTimeFallback, currentTime, TimeStep.STEP_1S) : customInteractionTime;
        builder.putString(interactionTime1s, "time_1s");
        // Stored even when a custom time was sent, so the next click measures from this one.
        this.lastClickTime = Long.valueOf(currentTime);
        AnalyticsParams params = builder.build();
        params.send(this.eventSender);
        this.eventLogger.logEvent(AdType.BANNER, this.adInfo, this.placement);
    }
}
