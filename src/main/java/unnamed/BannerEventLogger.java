/*
 * Builds banner analytics events for request, failure and load, and sends each to the loader taken
 * from the SlotSource. logRequest stamps requestTimeMillis with the wall clock. logFailed and
 * logLoaded bucket the time since that stamp in one-second steps under time_1s, so they expect
 * logRequest to have run first on this instance; until then the stamp is zero. Request and failure
 * events carry the request's AdConfig.
 */
package unnamed;

public final class BannerEventLogger extends AbstractDelegate {
   public final BannerListener listener;
   public final Clock2 context;
   public final EventTracker adUnit;
   public final EventHelper eventHelper;
   public long requestTimeMillis;

   /**
    * Same as the other constructor; only the argument order differs.
    */
   public BannerEventLogger(BannerListener listener, SlotSource source) {
      this(source, listener);
   }

   public BannerEventLogger(SlotSource source, BannerListener listener) {
      super(source.loader);
      this.listener = listener;
      this.context = source.adSource;
      this.adUnit = source.loader;
      this.eventHelper = source.events;
   }

   public void logRequest(RequestState request) {
      this.context.getClass();
      // Later failure and load events measure their duration from this stamp.
      this.requestTimeMillis = System.currentTimeMillis();
      AnalyticsEventBuilder builder = new AnalyticsEventBuilder("ad_banner_request", false, false, 8);
      EventHelper.trackSimpleEvent(this.eventHelper, builder);
      ((AdConfig) request.config).appendTo(builder);
      AnalyticsEvent event = builder.build();
      event.sendTo(this.adUnit);
   }

   public void logFailed(RequestState request) {
      AnalyticsEventBuilder builder = new AnalyticsEventBuilder("ad_banner_failed", false, false, 8);
      EventHelper.trackSimpleEvent(this.eventHelper, builder);
      ((AdConfig) request.config).appendTo(builder);
      long requestTime = this.requestTimeMillis;
      this.context.getClass();
      long now = System.currentTimeMillis();
      builder.put(DurationBuckets.bucket(requestTime, now, TimeStep.STEP_1S), "time_1s");
      AnalyticsEvent event = builder.build();
      event.sendTo(this.adUnit);
   }

   public void logLoaded(AdResult2 result, BannerInfoProvider info) {
      result.getClass();
      info.getClass();
      AnalyticsEventBuilder builder = new AnalyticsEventBuilder("ad_banner_loaded", false, false, 8);
      // Unlike the other two events, the fields come from the loaded result and the info provider
      // rather than from the request config.
      this.eventHelper.fillEvent(builder, result);
      info.appendTo(builder);
      long requestTime = this.requestTimeMillis;
      this.context.getClass();
      long now = System.currentTimeMillis();
      builder.put(DurationBuckets.bucket(requestTime, now, TimeStep.STEP_1S), "time_1s");
      AnalyticsEvent event = builder.build();
      event.sendTo(this.adUnit);
   }
}
