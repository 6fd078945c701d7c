/*
 * One class serves many unrelated callback interfaces and picks behaviour for some of them by the
 * byte type fixed at construction. parse and serialize convert launch modes (type 12) or consent
 * statuses (any other type) to and from decimal strings, get builds executors, and toString names
 * a time source for type 6. Other members look up audio buffer sizes, assemble an ad bid response
 * from a network config, pick metadata decoders by MIME type, and trim repeated stack frames. The
 * static loggers send app activation and deactivation events, bucketing the gap between sessions
 * by SESSION_QUANTA_MS.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.lorrafen.block.puzzle.games.R;
import com.google.android.gms.internal.ads.zzajv;
import com.google.android.gms.internal.consent_sdk.zzqp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TypeDispatcher implements TypeSpecifier, tg7, TimeSourceProvider, StoreHolder, zzqp, ValueCodec, SupplierOf, SeekMapFactory, SeekSource, MenuCallbacks, TraceTrimmer, RatioCalculator, SuspendLauncher, fw, zzajv {
   /**
    * Type 0 instance; logDeactivation calls reportInvalidTime on it.
    */
   public static final TypeDispatcher DEFAULT = new TypeDispatcher((byte) 0);
   /**
    * Ascending session-gap buckets from 5 minutes to 365 days, 19 entries. logDeactivation logs
    * the index of the first bucket at least as long as the gap, or 19 when the gap is longer than
    * every bucket.
    */
   public static final long[] SESSION_QUANTA_MS = new long[]{
      300000L,
      900000L,
      TimeUnit.MINUTES.toMillis(30L),
      TimeUnit.HOURS.toMillis(1L),
      TimeUnit.HOURS.toMillis(6L),
      TimeUnit.HOURS.toMillis(12L),
      TimeUnit.DAYS.toMillis(1L),
      TimeUnit.DAYS.toMillis(2L),
      TimeUnit.DAYS.toMillis(3L),
      TimeUnit.DAYS.toMillis(7L),
      TimeUnit.DAYS.toMillis(14L),
      TimeUnit.DAYS.toMillis(21L),
      TimeUnit.DAYS.toMillis(28L),
      TimeUnit.DAYS.toMillis(60L),
      TimeUnit.DAYS.toMillis(90L),
      TimeUnit.DAYS.toMillis(120L),
      TimeUnit.DAYS.toMillis(150L),
      TimeUnit.DAYS.toMillis(180L),
      TimeUnit.DAYS.toMillis(365L)
   };
   public static final TypeDispatcher TYPE_1 = new TypeDispatcher((byte) 1);
   public static final TypeDispatcher TYPE_2 = new TypeDispatcher((byte) 2);
   public static final TypeDispatcher TYPE_3 = new TypeDispatcher((byte) 3);
   public static final TypeDispatcher TYPE_4 = new TypeDispatcher((byte) 4);
   public static final TypeDispatcher TYPE_5 = new TypeDispatcher((byte) 5);
   public static TypeDispatcher instance;
   public static final TypeDispatcher TYPE_6 = new TypeDispatcher((byte) 6);
   public static final TypeDispatcher TYPE_7 = new TypeDispatcher((byte) 7);
   public static final TypeDispatcher TYPE_8 = new TypeDispatcher((byte) 8);
   public static final TypeDispatcher TYPE_9 = new TypeDispatcher((byte) 9);
   public static final TypeDispatcher TYPE_29 = new TypeDispatcher((byte) 29);
   /**
    * Selects behaviour in parse, serialize, get and toString; the TYPE_ constants are shared
    * instances for the types they name.
    */
   public final byte type;

   public TypeDispatcher(byte type) {
      this.type = type;
   }

   /**
    * Fixed lookup from encoding constant to buffer size; example: encoding 6 or 18 gives 768000.
    * An unlisted encoding calls do7.d() and then returns 0 if that call returns.
    */
   public static int bufferSizeFor(int encoding) {
      switch (encoding) {
         case 5:
            return 80000;
         case 6:
         case 18:
            return 768000;
         case 7:
            return 192000;
         case 8:
            return 2250000;
         case 9:
            return 40000;
         case 10:
            return 100000;
         case 11:
            return 16000;
         case 12:
            return 7000;
         case 14:
            return 3062500;
         case 15:
            return 8000;
         case 16:
            return 256000;
         case 17:
            return 336000;
         case 20:
            return 63750;
         default:
            do7.d();
            return 0;
      }
   }

   /**
    * Sends an activation event with launch source "Unclassified" through a logger built from name
    * and appKey, only when com.facebook.e0.c() returns true. Does nothing while this class is in
    * ErrorReporter2's ignored set, and any failure is reported there rather than thrown.
    */
   public static final void logAppActivation(Context context, String name, String appKey) {
      Set ignored = ErrorReporter2.ignored;
      if (!ignored.contains(TypeDispatcher.class)) {
         try {
            Bundle params = new Bundle();
            params.putString("fb_mobile_launch_source", "Unclassified");
            com.facebook.appevents.k logger = new com.facebook.appevents.k(name, appKey);
            com.facebook.p sdk = com.facebook.p.a;
            if (com.facebook.e0.c()) {
               logger.d(params, "fb_mobile_activate_app");
            }

            // The follow-up h.c(1) is skipped when io.bidmachine.e2.i() returns 2 or the logger is
            // ignored, and its failure is reported against the logger, not the class.
            if (io.bidmachine.e2.i() != 2 && !ignored.contains(logger)) {
               try {
                  com.facebook.appevents.h.c(1);
               } catch (Throwable error) {
                  ErrorReporter2.report(logger, error);
               }
            }
         } catch (Throwable error) {
            ErrorReporter2.report(TypeDispatcher.class, error);
            return;
         }
      }
   }

   /**
    * Builds a bid response for one network from the config's AdNetworkConfig entries. It finds the
    * entry named AdNetworkNames.amazonHb and the entry named networkName, runs three lookup
    * helpers chosen by the ad unit settings, and builds pre-bid and post-bid banner and
    * interstitial results. Settings that are neither banner nor interstitial give null.
    */
   public static BidResponse buildBidResponse(AdsConfigDto config, AdRequestParams2 params, String networkName) {
      String amazonName = AdNetworkNames.amazonHb;
      List networks;
      Object amazonCandidates;
      // Keeps only AdNetworkConfig entries; a null config or network list leaves the candidates
      // null, and the search then runs over k83.b.
      if (config != null && (networks = config.getNetworks()) != null) {
         ArrayList filtered = new ArrayList<>();
         amazonCandidates = filtered;
         for (Object entry : (Iterable) networks) {
            if (entry instanceof AdNetworkConfig) {
               filtered.add(entry);
            }
         }
      } else {
         amazonCandidates = null;
      }

      k83 emptyList = k83.b;
      Iterator iterator = ((Iterable) (amazonCandidates == null ? emptyList : amazonCandidates)).iterator();
      Object amazonMatch;
      // Linear search for the first entry whose name matches amazonHb ignoring case in the root
      // locale; no match leaves amazonMatch null.
      do {
         if (!iterator.hasNext()) {
            amazonMatch = null;
            break;
         }
         amazonMatch = iterator.next();
      } while (!LogUtils.matchesIgnoreCase(LogUtils.nameOf((ConfigEntry) amazonMatch), Locale.ROOT, amazonName));

      AdNetworkConfig amazonConfig = (AdNetworkConfig) amazonMatch;
      AdUnitSettings adUnitSettings = params.getAdUnitSettings();
      AdHelper bannerHelper;
      AdHelper interstitialHelper;
      AdHelper rewardedHelper;
      // Banner settings use helpers built without arguments, interstitial settings use ones built
      // with 800 and 1300; any other settings call io.bidmachine.g.a() and return null before
      // anything else is built.
      if (kotlin.jvm.internal.Intrinsics.areEqual(adUnitSettings, BannerSettings.INSTANCE)) {
         bannerHelper = new BannerAdParser();
         interstitialHelper = new ProgressTarget2();
         rewardedHelper = new RewardedAdapter();
      } else {
         if (!kotlin.jvm.internal.Intrinsics.areEqual(adUnitSettings, InterstitialSettings.INSTANCE)) {
            io.bidmachine.g.a();
            return null;
         }

         bannerHelper = new FixedSizeBuffer(800);
         interstitialHelper = new InterstitialAdTypeResolver(1300);
         rewardedHelper = new RewardedAdTypeResolver(1300);
      }

      AdType bannerType = AdType.BANNER;
      AdBuilder bannerBuilder = new BannerAdBuilder(bannerType, networkName);
      AdType interstitialType = AdType.INTERSTITIAL;
      AdBuilder interstitialBuilder = new InterstitialAdBuilder(interstitialType, networkName);
      AdLookupResult bannerResult = bannerHelper.findAdForLocale(config, networkName);
      AdLookupResult interstitialResult = interstitialHelper.findAdForLocale(config, networkName);
      AdLookupResult rewardedResult = rewardedHelper.findAdForLocale(config, networkName);
      // Banner builds use the main policy and interstitial builds the fallback policy; each
      // builder runs once with PRE_BID and once with POST_BID callbacks.
      AdPolicy preBidPolicy = params.getPolicy();
      AdCallbacks preBid = AdCallbacks.PRE_BID;
      AdBuildResult bannerPreBid = bannerBuilder.buildAd(config, preBidPolicy, preBid);
      AdBuildResult interstitialPreBid = interstitialBuilder.buildAd(config, params.getFallbackPolicy(), preBid);
      AdPolicy postBidPolicy = params.getPolicy();
      AdCallbacks postBid = AdCallbacks.POST_BID;
      AdBuildResult bannerPostBid = bannerBuilder.buildAd(config, postBidPolicy, postBid);
      AdBuildResult interstitialPostBid = interstitialBuilder.buildAd(config, params.getFallbackPolicy(), postBid);

      // Same filter and case-insensitive search as above, this time for networkName; extras fall
      // back to EmptyMaps.INSTANCE when the entry, its settings or its extras are missing.
      List networkList;
      Object networkCandidates;
      if (config != null && (networkList = config.getNetworks()) != null) {
         ArrayList filteredNetworks = new ArrayList<>();
         networkCandidates = filteredNetworks;
         for (Object entry : (Iterable) networkList) {
            if (entry instanceof AdNetworkConfig) {
               filteredNetworks.add(entry);
            }
         }
      } else {
         networkCandidates = null;
      }

      Iterator networkIterator = ((Iterable) (networkCandidates == null ? emptyList : networkCandidates)).iterator();
      Object networkMatch;
      do {
         if (!networkIterator.hasNext()) {
            networkMatch = null;
            break;
         }
         networkMatch = networkIterator.next();
      } while (!LogUtils.matchesIgnoreCase(LogUtils.nameOf((ConfigEntry) networkMatch), Locale.ROOT, networkName));

      AdNetworkConfig networkConfig = (AdNetworkConfig) networkMatch;
      AdNetworkConfig.Settings networkSettings;
      Map extras;
      if (networkConfig == null || (networkSettings = networkConfig.getSettings()) == null || (extras = networkSettings.getExtras()) == null) {
         extras = EmptyMaps.INSTANCE;
      }

      AmazonAdmobConfig amazonAdmob = ResourceResolver.resolve(config, networkName);
      String amazonId;
      if (amazonConfig != null) {
         amazonId = amazonConfig.getId();
      } else {
         amazonId = null;
      }

      // A missing id becomes the empty string, which makes enabled false below.
      if (amazonId == null) {
         amazonId = "";
      }

      // anyActive is 1 when at least one lookup result is active, one build result is valid or the
      // resolved config has a non-empty slot. Example: only bannerPostBid valid gives 1, and with
      // a non-empty id the response is enabled.
      int anyActive = !bannerResult.active && !interstitialResult.active && !rewardedResult.active
              && !bannerPreBid.valid && !interstitialPreBid.valid && !bannerPostBid.valid && !interstitialPostBid.valid
              && !amazonAdmob.hasNonEmptySlot() ? 0 : 1;
      boolean enabled = amazonId.length() > 0 && anyActive != 0;
      return new BidResponse(
              networkName,
              enabled,
              amazonId,
              adUnitSettings,
              bannerResult,
              interstitialResult,
              rewardedResult,
              bannerPreBid,
              interstitialPreBid,
              bannerPostBid,
              interstitialPostBid,
              extras,
              amazonAdmob
      );
   }

   @Override
   public CharSequence a(Preference preference) {
      ListPreference listPreference = (ListPreference) preference;
      CharSequence entry = listPreference.getEntry();
      return TextUtils.isEmpty(entry) ? listPreference.b.getString(R.string.not_set) : entry;
   }

   @Override
   public void onMenuModeChanged(mr5 menu, boolean closing) {}

   /**
    * Parses a decimal code and returns the first constant whose value field matches; a null code
    * or no match gives LaunchMode.MANUAL for type 12 and ConsentStatus.UNKNOWN otherwise.
    * serialize writes that same value field.
    */
   @Override
   public Object parse(String text) {
      Object result = null;
      switch (this.type) {
         case 12: {
            Integer code = StringUtils2.parseInteger(text);
            for (LaunchMode mode : LaunchMode.values()) {
               byte value = mode.value;
               // Checking code inside the loop lets a null code fall through every constant to the
               // default.
               if (code != null && value == code.intValue()) {
                  result = mode;
                  break;
               }
            }

            return result == null ? LaunchMode.MANUAL : result;
         }
         default: {
            Integer code = StringUtils2.parseInteger(text);
            Iterator iterator = ConsentStatus.VALUES.iterator();
            while (iterator.hasNext()) {
               Object next = iterator.next();
               int value = ((ConsentStatus) next).value;
               if (code != null && value == code.intValue()) {
                  result = next;
                  break;
               }
            }

            ConsentStatus status = (ConsentStatus) result;
            return status == null ? ConsentStatus.UNKNOWN : status;
         }
      }
   }

   @Override
   public ks7 createSeekMap() {
      return new SeekMapWrapper(-9223372036854775807L);
   }

   @Override
   public TimeStamp getTimeSource() {
      long now = r06.a();
      return new TimeStamp(now);
   }

   /**
    * Picks a metadata decoder by the format's MIME type in field n; emsg and DVB AIT share
    * EventDecoder with modes 1 and 0. A null or unlisted type is logged and gives null.
    */
   public gu4 createDecoder(androidx.media3.common.d format) {
      String mimeType = format.n;
      if (mimeType != null) {
         switch (mimeType) {
            case "application/x-emsg":
               return new EventDecoder((byte) 1);
            case "application/x-icy":
               return new de4();
            case "application/vnd.dvb.ait":
               return new EventDecoder((byte) 0);
            case "application/id3":
               return new ke4(null);
            case "application/x-scte35":
               return new Scte35Decoder();
            default:
               break;
         }
      }

      ErrorLog.log(LogUtils.concat("Attempted to create decoder for unsupported MIME type: ", mimeType));
      return null;
   }

   @Override
   public long getDurationUs(xh3 input) {
      return -1L;
   }

   /**
    * Starts from the display's usable rect. Outside multi-window mode, the bottom, or failing that
    * the right edge, is extended by the navigation bar height when the sum equals the real screen
    * size. Example: bottom 1794, bar 126, real height 1920 makes bottom 1920.
    */
   @Override
   public Rect getScreenRect(Activity activity) {
      Rect rect = new Rect();
      Display display = activity.getWindowManager().getDefaultDisplay();
      display.getRectSize(rect);
      if (!activity.isInMultiWindowMode()) {
         Point realSize = new Point();
         display.getRealSize(realSize);
         Resources resources = activity.getResources();
         // A missing system dimension (identifier 0) counts as a zero-height bar, which leaves the
         // rect unchanged.
         int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
         int navigationBarHeight;
         if (identifier > 0) {
            navigationBarHeight = resources.getDimensionPixelSize(identifier);
         } else {
            navigationBarHeight = 0;
         }

         int extended = rect.bottom + navigationBarHeight;
         if (extended == realSize.y) {
            rect.bottom = extended;
         } else {
            extended = rect.right + navigationBarHeight;
            if (extended == realSize.x) {
               rect.right = extended;
            }
         }
      }

      return rect;
   }

   @Override
   public Object get() {
      switch (type) {
         case 18:
            return new SingleThreadWrapper(Executors.newSingleThreadExecutor(), (byte) 0);
         default: {
            ScheduledExecutorService service = Executors.newScheduledThreadPool(5, new ThreadFactoryImpl((byte) 1));
            return service;
         }
      }
   }

   @Override
   public long ratio(long srcSize, long dstSize) {
      float scale = AdErrorMapper.scaleFactor(srcSize, dstSize);
      // Both halves of the packed value carry the same scale
      long packed = (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 0xffffffffL;
      int defaultScale = ScaleConstants.value;
      return packed;
   }

   /**
    * Collapses repeated cycles of frames. When a frame was last seen at start and the frames from
    * start up to index repeat right after it, that window is copied while the run count is below
    * 10 and skipped after that. Frames are matched through StackTraceElement equals and hashCode.
    */
   @Override
   public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
      HashMap lastIndices = new HashMap<>();
      StackTraceElement[] trimmed = new StackTraceElement[elements.length];
      int count = 0;
      int repeats = 1;
      int next;
      for (int index = 0; index < elements.length; index = next + 1) {
         StackTraceElement element = elements[index];
         Integer previous = (Integer) lastIndices.get(element);
         copied: {
            if (previous != null) {
               int start = previous;
               int window = index - start;
               // The repeat must fit before the end of the array; otherwise the frame is kept as a
               // single element.
               if (index + window <= elements.length) {
                  int offset = 0;
                  while (true) {
                     if (offset >= window) {
                        int span = index - previous.intValue();
                        // Example: fifteen identical frames give a one-frame window from index 1
                        // on; repeats climbs from 1 to 10 over the copies at indices 1 to 9,
                        // indices 10 to 14 are dropped and 10 frames remain.
                        if (repeats < 10) {
                           System.arraycopy(elements, index, trimmed, count, span);
                           count += span;
                           repeats++;
                        }

                        // next points at the window's last frame so the loop's +1 resumes just
                        // after it; dropped windows advance the same way as copied ones.
                        span--;
                        next = span + index;
                        break copied;
                     }

                     if (!elements[start + offset].equals(elements[index + offset])) {
                        break;
                     }

                     offset++;
                  }
               }
            }

            trimmed[count] = elements[index];
            count++;
            // Any frame that doesn't start a repeated window resets the run count.
            repeats = 1;
            next = index;
         }

         // Only the frame at the start of each step is recorded, so frames inside a copied or
         // dropped window keep their older positions.
         lastIndices.put(element, index);
      }

      StackTraceElement[] result = new StackTraceElement[count];
      System.arraycopy(trimmed, 0, result, 0, count);
      // Hands back the input array itself when nothing was dropped.
      return count < elements.length ? result : elements;
   }

   public void reportInvalidTime() {
      if (!ErrorReporter2.ignored.contains(this)) {
         try {
            com.explorestack.protobuf.adcom.c settings = com.facebook.internal.w.a;
            synchronized (com.facebook.p.b) {
            }
         } catch (Throwable error) {
            ErrorReporter2.report(this, error);
         }
      }

   }

   /**
    * Accepts the same five MIME types that createDecoder handles; a null type gives false.
    */
   public boolean isMetadataMime(androidx.media3.common.d format) {
      String mimeType = format.n;
      return "application/id3".equals(mimeType)
         || "application/x-emsg".equals(mimeType)
         || "application/x-scte35".equals(mimeType)
         || "application/x-icy".equals(mimeType)
         || "application/vnd.dvb.ait".equals(mimeType);
   }

   @Override
   public boolean onMenuItemSelected(mr5 menu) {
      return false;
   }

   @Override
   public void launch(i94 client, ei8 action) {
      SuspendFunction3 block = (SuspendFunction3) action;
      client.f.f(PipelinePhases.phase, new SuspendAction(block, null, (byte) 1));
   }

   @Override
   public String serialize(Object value) {
      switch (type) {
         case 12:
            LaunchMode mode = (LaunchMode) value;
            return String.valueOf(mode.value);
         default:
            ConsentStatus status = (ConsentStatus) value;
            return String.valueOf(status.value);
      }
   }

   @Override
   public void startSeek(long position) {
   }

   @Override
   public String toString() {
      switch (this.type) {
         case 6:
            int origin = r06.c;
            return "TimeSource(System.nanoTime())";
         default:
            return super.toString();
      }
   }

   @Override
   public void z(Bundle bundle) {
      // Only writes a debug line, and only when debug logging is enabled for that tag.
      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
         Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
      }
   }

   /**
    * Sends a deactivation event with the session length in seconds, the interruption count
    * (maxSize), the session-gap bucket, the launch source and a log time, all read from the
    * tracker. A negative gap or duration goes to reportInvalidTime and is clamped to 0. A null
    * tracker or an ignored class does nothing; failures are reported to ErrorReporter2 rather than
    * thrown.
    */
   public static final void logDeactivation(String name, SessionTracker2 tracker, String appKey) {
      Set ignored = ErrorReporter2.ignored;
      if (!ignored.contains(TypeDispatcher.class) && tracker != null) {
         long defaultTime;
         long sinceLastSession;
         Throwable failure;
         try {
            Long pending = (Long) tracker.pending;
            defaultTime = 0L;
            sinceLastSession = pending == null ? 0L : pending;
         } catch (Throwable error) {
            failure = error;
            ErrorReporter2.report(TypeDispatcher.class, failure);
            return;
         }

         TypeDispatcher reporter = DEFAULT;
         try {
            if (sinceLastSession < 0L) {
               reporter.reportInvalidTime();
               sinceLastSession = 0L;
            }

            Long start = (Long) tracker.callback;
            Number end = (Long) tracker.pool;
            long duration;
            if (end == null) {
               duration = 0L;
            } else {
               // Duration is pool minus callback, or 0 when pool is null; example: callback 1000
               // and pool 61000 give 60000, logged as 60.0 seconds.
               duration = end.longValue() - start;
            }

            if (duration < 0L) {
               reporter.reportInvalidTime();
               duration = 0L;
            }

            Bundle params = new Bundle();
            params.putInt("fb_mobile_app_interruptions", tracker.maxSize);
            Locale locale = Locale.ROOT;
            boolean skipped = ignored.contains(TypeDispatcher.class);
            int quanta = 0;
            // A 20-minute gap passes the 5 and 15 minute buckets and stops at 30 minutes, logged
            // as session_quanta_2. A failure in this search is reported and leaves the bucket at
            // 0.
            if (!skipped) {
               int index = 0;
               try {
                  while (true) {
                     long[] quantaMs = SESSION_QUANTA_MS;
                     if (index >= 19 || quantaMs[index] >= sinceLastSession) {
                        break;
                     }

                     index++;
                  }

                  quanta = index;
               } catch (Throwable error) {
                  ErrorReporter2.report(TypeDispatcher.class, error);
               }
            }

            params.putString("fb_mobile_time_between_sessions",
                    String.format(locale, "session_quanta_%d", Arrays.copyOf(new Object[]{Integer.valueOf(quanta)}, 1)));
            LaunchSource source = (LaunchSource) tracker.current;
            params.putString("fb_mobile_launch_source", source != null ? source.toString() : "Unclassified");
            Long logTime = (Long) tracker.pool;
            // Log time is pool divided by 1000, or 0 when pool is null.
            params.putLong("_logTime", (logTime != null ? logTime.longValue() : defaultTime) / 1000L);
            com.facebook.appevents.k logger = new com.facebook.appevents.k(name, appKey);
            double seconds = duration / 1000.0;
            com.facebook.p sdk = com.facebook.p.a;
            // Sent only when com.facebook.e0.c() is true and the logger isn't ignored; otherwise
            // the method returns without logging.
            if (com.facebook.e0.c() && !ErrorReporter2.ignored.contains(logger)) {
               try {
                  com.facebook.appevents.k.f(logger, "fb_mobile_deactivate_app", seconds, params, false, SessionIds.current());
                  return;
               } catch (Throwable error) {
                  ErrorReporter2.report(logger, error);
                  return;
               }
            }

            return;
         } catch (Throwable error) {
            failure = error;
         }

         // Reached only when a step inside the second try block throws.
         ErrorReporter2.report(TypeDispatcher.class, failure);
      }

   }
}
