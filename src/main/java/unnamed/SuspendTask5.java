/*
 * Runs thirty small coroutine bodies from one class, with the kind byte choosing the body and the
 * payload object it acts on. The bodies read bundled assets, destroy ad views, clear stored
 * consent, choose cross-promo campaigns to cache, trim a disk cache and build purpose detail
 * lists, among other jobs. A caller runs a body through invoke. invoke calls create to get a fresh
 * instance with the same payload and kind, then calls invokeSuspend on it with Unit as the prior
 * result. invokeSuspend does its work in one pass, with no suspension point in any branch, and
 * returns Unit or a value. Any throwable, checked or not, leaves it unchanged through
 * rethrowUnchecked.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.lorrafen.billing.unity.BillingPlugin;
import com.lorrafen.block.puzzle.games.R;
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData;
import com.lorrafen.crosspromo.controller.CrossPromoControllerImpl;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Instances hold no mutable state of their own, so a fresh copy from create can run alongside the
 * one it came from; all shared state lives in the payload objects.
 */
public final class SuspendTask5 extends SuspendLambda implements BinaryInvoker {
   /**
    * Selects the branch in create, invoke and invokeSuspend; values 0 to 28 have their own cases,
    * and every other value runs the default branch, which create records as 29.
    */
   public final byte kind;
   /**
    * Target of the work, cast per kind in every branch, for example a disk cache for kind 18 or a
    * list of auction results for kind 25; a payload of the wrong type fails with
    * ClassCastException when create or invokeSuspend casts it.
    */
   public final Object payload;

   public SuspendTask5(Object payload, kotlin.coroutines.Continuation continuation, byte kind) {
      super(2, continuation);
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * The value argument is ignored; only payload and kind are carried into the new instance,
    * together with the given continuation.
    */
   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      byte kind = this.kind;
      Object target = payload;
      // Each case casts the payload before copying it, so a kind paired with the wrong payload
      // type fails here instead of later inside invokeSuspend.
      switch (kind) {
      case 0:
         return new SuspendTask5((TypedHolder) target, continuation, (byte) 0);
      case 1:
         return new SuspendTask5((AbTestManager) target, continuation, (byte) 1);
      case 2:
         return new SuspendTask5((ImpressionEvent) target, continuation, (byte) 2);
      case 3:
         return new SuspendTask5((StateCoordinator) target, continuation, (byte) 3);
      case 4:
         return new SuspendTask5((Activity) target, continuation, (byte) 4);
      case 5:
         return new SuspendTask5((AmazonPriceLoader) target, continuation, (byte) 5);
      case 6:
         return new SuspendTask5((BannerContainer) target, continuation, (byte) 6);
      case 7:
         return new SuspendTask5((CycleCallbacks) target, continuation, (byte) 7);
      case 8:
         return new SuspendTask5((PrecacheBannerLoader) target, continuation, (byte) 8);
      case 9:
         return new SuspendTask5((AdLoadSuccess) target, continuation, (byte) 9);
      case 10:
         return new SuspendTask5((Releasable) target, continuation, (byte) 10);
      case 11:
         return new SuspendTask5((Throwable) target, continuation, (byte) 11);
      case 12:
         return new SuspendTask5((AppInitializer) target, continuation, (byte) 12);
      case 13:
         return new SuspendTask5((ConnectionManager) target, continuation, (byte) 13);
      case 14:
         return new SuspendTask5((DefaultConfigLoader) target, continuation, (byte) 14);
      case 15:
         return new SuspendTask5((SettingsScreenModel) target, continuation, (byte) 15);
      case 16:
         return new SuspendTask5((Callable) target, continuation, (byte) 16);
      case 17:
         return new SuspendTask5((CrossPromoControllerImpl) target, continuation, (byte) 17);
      case 18:
         return new SuspendTask5((DiskCache) target, continuation, (byte) 18);
      case 19:
         return new SuspendTask5((ConsentManager) target, continuation, (byte) 19);
      case 20:
         return new SuspendTask5((Session) target, continuation, (byte) 20);
      case 21:
         return new SuspendTask5((GppConsentController) target, continuation, (byte) 21);
      case 22:
         return new SuspendTask5((CoroutineScopeHolder) target, continuation, (byte) 22);
      case 23:
         return new SuspendTask5((LatProvider) target, continuation, (byte) 23);
      case 24:
         return new SuspendTask5((AuctionResult) target, continuation, (byte) 24);
      case 25:
         return new SuspendTask5((List) target, continuation, (byte) 25);
      case 26:
         return new SuspendTask5((AdResponse2) target, continuation, (byte) 26);
      case 27:
         return new SuspendTask5((PartnersViewModel) target, continuation, (byte) 27);
      case 28:
         return new SuspendTask5((PurposeDataModel) target, continuation, (byte) 28);
      // Covers kind 29 and any byte above 28, and normalises the copy's kind to 29, so both run
      // the consent status update branch.
      default:
         return new SuspendTask5((ConsentStatusUpdater) target, continuation, (byte) 29);
      }
   }

   /**
    * Casts value to the type expected for the kind, builds a fresh instance through create and
    * runs it with Unit. Kinds 0, 6, 8, 12, 14, 16, 18, 19 and 28 return what invokeSuspend
    * produced; every other kind discards it and returns Unit.
    */
   @Override
   public final Object invoke(Object value, Object continuation) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
      case 0:
         // Kind 0 returns the parsed A/B test config, or null when the asset could not be read.
         return ((SuspendTask5) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
      case 1:
         ((SuspendTask5) create((AbTestEvent) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
         return unit;
      case 2:
         ((SuspendTask5) create((Activity) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
         return unit;
      case 3: {
         // The Boolean is only cast and passed on; create drops it, so any Boolean, true or false,
         // gives the same run.
         Boolean flag = (Boolean) value;
         ((SuspendTask5) create(flag, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
         return unit;
      }
      case 4:
         ((SuspendTask5) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
         return unit;
      case 5:
         ((SuspendTask5) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
         return unit;
      case 6:
         // Kind 6 returns null instead of Unit when the banner host view had already gone, so
         // callers can tell the two outcomes apart.
         return ((SuspendTask5) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
      case 7:
         ((SuspendTask5) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
         return unit;
      case 8:
         return ((SuspendTask5) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
      case 9:
         ((SuspendTask5) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
         return unit;
      case 10:
         ((SuspendTask5) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
         return unit;
      case 11:
         ((SuspendTask5) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
         return unit;
      case 12:
         return ((SuspendTask5) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
      case 13: {
         Boolean flag = (Boolean) value;
         ((SuspendTask5) create(flag, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
         return unit;
      }
      case 14:
         return ((SuspendTask5) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
      case 15:
         ((SuspendTask5) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
         return unit;
      case 16:
         return ((SuspendTask5) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
      case 17:
         ((SuspendTask5) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
         return unit;
      case 18:
         return ((SuspendTask5) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
      case 19: {
         // Unboxing through Number accepts any numeric box, but a null value throws
         // NullPointerException here before create runs.
         int intValue = ((Number) value).intValue();
         kotlin.coroutines.Continuation next = (kotlin.coroutines.Continuation) continuation;
         return ((SuspendTask5) create(Integer.valueOf(intValue), next)).invokeSuspend(unit);
      }
      case 20:
         ((SuspendTask5) create((Unit) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
         return unit;
      case 21:
         ((SuspendTask5) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
         return unit;
      case 22:
         ((SuspendTask5) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
         return unit;
      case 23: {
         int intValue = ((Number) value).intValue();
         kotlin.coroutines.Continuation next = (kotlin.coroutines.Continuation) continuation;
         ((SuspendTask5) create(Integer.valueOf(intValue), next)).invokeSuspend(unit);
         return unit;
      }
      case 24:
         ((SuspendTask5) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
         return unit;
      case 25:
         ((SuspendTask5) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
         return unit;
      case 26:
         ((SuspendTask5) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
         return unit;
      case 27:
         ((SuspendTask5) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
         return unit;
      case 28:
         return ((SuspendTask5) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
      default:
         ((SuspendTask5) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
         return unit;
      }
   }

   /**
    * Each branch first calls throwOnFailure on the prior result; invoke passes Unit, so that check
    * only matters when a continuation resumes this instance with a failure.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      try {
         byte kind = this.kind;
         // selected and outcome start as null and are filled only by the campaign selection in
         // kind 17 and the item list in kind 28.
         SelectedCampaign selected = null;
         Object outcome = null;
         // index starts at 0 and serves as the loop counter in kinds 18, 21 and 28; each path
         // through those branches runs at most one loop on it, so it is still 0 when that loop
         // begins.
         int index = 0;
         switch (kind) {
         case 0: {
            TypedHolder holder = (TypedHolder) payload;
            ResultUtils.throwOnFailure(result);
            AbTestConfig config;
            try {
               // The asset is opened through the Context in holder.first, read as one string and
               // parsed into AbTestConfig with the Gson instance in holder.second.
               InputStream stream = ((Context) holder.first).getAssets().open("sdk/ab_test.json");
               String json = StreamUtils.readString(stream);
               config = ((Gson) holder.second).fromJson(json, AbTestConfig.class);
            } catch (Exception e) {
               Logger2 log = AbTestLogs.logger;
               Level level = Level.FINE;
               if (log.enabled) {
                  Logger javaLogger = log.javaLogger;
                  LogUtils.logJoined("[AbAutoConfigProvider] Can't read config, exception: ", e.getMessage(), javaLogger, level);
               }
               config = null;
            }
            return config;
         }
         case 1: {
            ResultUtils.throwOnFailure(result);
            AbTestManager manager = (AbTestManager) payload;
            AbTestManagerCompanion companion = AbTestManager.companion;
            // Setting ready and flushing pending callbacks happen under the manager's monitor, so
            // other code synchronized on the manager sees both steps as one.
            synchronized (manager) {
               manager.ready = true;
               manager.flushPendingCallbacks();
            }
            return Unit.INSTANCE;
         }
         case 2:
            ResultUtils.throwOnFailure(result);
            ((ImpressionEvent) payload).record(1);
            return Unit.INSTANCE;
         case 3: {
            ResultUtils.throwOnFailure(result);
            StateCoordinator coordinator = (StateCoordinator) payload;
            coordinator.notifyAdConsent(new ConsentTransform(coordinator, (byte) 0));
            return Unit.INSTANCE;
         }
         case 4:
            ResultUtils.throwOnFailure(result);
            ((Activity) payload).finish();
            return Unit.INSTANCE;
         case 5: {
            ResultUtils.throwOnFailure(result);
            AmazonPriceLoader loader = (AmazonPriceLoader) payload;
            int stableFlags = AmazonPriceLoader.stableFlags;
            // An exception from opening the price asset propagates before any reader exists, so
            // nothing is left to close on that path.
            InputStream stream = loader.context.getAssets().open("amazon_price_point.csv");
            Charset charset = CharsetConstants.DEFAULT;
            InputStreamReader reader = new InputStreamReader(stream, charset);
            BufferedReader bufferedReader = new BufferedReader(reader, 8192);
            try {
               ElementSource lines = ReaderUtils.lineSequence(bufferedReader);
               ElementMapper mapper = new ElementMapper((byte) 1);
               // Each line of the CSV is mapped to a key/value pair by the mapper and the pairs
               // are collected into a mutable map.
               Map prices = MapUtils.toMutableMap(SequenceUtils.toMap(new MappedElements(lines, mapper)));
               loader.priceStore.putAll(prices);
               // The combined price map is the file's prices joined with the prices from the
               // network config, while priceStore receives only the file's prices.
               loader.prices = MapUtils.plus(prices, ((AmazonConfig) ((NetworkConfigs) loader.getSettings()).config).prices);
            } catch (Throwable e) {
               try {
                  throw e;
               } finally {
                  CloseableUtils.closeFinally(bufferedReader, e);
               }
            }
            bufferedReader.close();
            return Unit.INSTANCE;
         }
         case 6: {
            ResultUtils.throwOnFailure(result);
            BannerContainer container = (BannerContainer) payload;
            // Any running content job is cancelled first, so it cannot act on the host view after
            // the attach runnable has been posted.
            CancellableJob contentHost = container.contentHost;
            if (contentHost != null) {
               contentHost.cancel(null);
            }
            // The host view is held in a reference that may already be empty; when it is, nothing
            // is posted and the branch returns null.
            View view = (View) container.hostRef.get();
            Unit unit;
            if (view != null) {
               container.bannerView.post(new AttachRunnable(view, container));
               // The reference is cleared after posting, so a second run finds no view and does
               // not attach the same view twice.
               container.hostRef.clear();
               unit = Unit.INSTANCE;
            } else {
               unit = null;
            }
            return unit;
         }
         case 7:
            ResultUtils.throwOnFailure(result);
            // Calls onCycleFinished on every registered callback, in the map's iteration order.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) ((CycleCallbacks) payload).callbacks).entrySet()) {
               ((AdCycleCallback) entry.getValue()).onCycleFinished();
            }
            return Unit.INSTANCE;
         case 8: {
            ResultUtils.throwOnFailure(result);
            Boolean shown;
            // When the loader cannot load, the branch only logs the skip and returns false,
            // without touching the loading state or needsReset.
            if (!((PrecacheBannerLoader) payload).canLoad()) {
               Logger2 log = LogSource.logger;
               PrecacheBannerLoader loader = (PrecacheBannerLoader) payload;
               Level level = Level.FINE;
               if (log.enabled) {
                  log.javaLogger.log(level, loader.getLogTag().concat(" Show skipped: either loading or already showing"));
               }
               shown = Boolean.FALSE;
            } else {
               Logger2 log = LogSource.logger;
               PrecacheBannerLoader loader = (PrecacheBannerLoader) payload;
               Level level = Level.INFO;
               if (log.enabled) {
                  log.javaLogger.log(level, loader.getLogTag().concat(" Show"));
               }
               PrecacheBannerLoader current = (PrecacheBannerLoader) payload;
               // The interruption steps run only while a load is in progress; otherwise the branch
               // goes straight to marking needsReset.
               if (current.loading) {
                  AuctionSession session = current.provider.auctionSession;
                  // Parsed as (session present with a pending auction request) or (an ad already
                  // held), so holding an ad alone is enough to request a bid.
                  if (session != null && session.auctionRequest != null || current.currentAd != null) {
                     Level fineLevel = Level.FINE;
                     if (log.enabled) {
                        log.javaLogger.log(fineLevel, current.getLogTag().concat(" PostBid auction interrupted"));
                     }
                     // requestBid(false) may return a result that is not a FilledBidResult; then
                     // the current ad is left as it was.
                     BidResult bid = current.provider.requestBid(false);
                     FilledBidResult filled;
                     if (bid instanceof FilledBidResult) {
                        filled = (FilledBidResult) bid;
                     } else {
                        filled = null;
                     }
                     if (filled != null) {
                        current.setCurrentAd((BaseAdController) filled.ad);
                     }
                  }
                  // A held ad, whether it was already there or was just set from the bid, ends the
                  // load cycle with onLoadFinished(true).
                  if (current.currentAd != null) {
                     if (log.enabled) {
                        log.javaLogger.log(level, current.getLogTag().concat(" Load cycle interrupted"));
                     }
                     current.onLoadFinished(true);
                  }
               }
               PrecacheBannerLoader target = (PrecacheBannerLoader) payload;
               // needsReset is set on every path that passes canLoad, whether or not an ad is
               // ready.
               target.needsReset = true;
               BaseAdController ad = target.currentAd;
               // Reports true only when a current ad exists and reports itself ready; a null ad
               // gives false.
               shown = ad != null && ad.isReady();
            }
            return shown;
         }
         case 9:
            ResultUtils.throwOnFailure(result);
            ((AdLoadSuccess) payload).adView.destroy();
            return Unit.INSTANCE;
         case 10:
            ResultUtils.throwOnFailure(result);
            ((Releasable) payload).release();
            return Unit.INSTANCE;
         case 11: {
            ResultUtils.throwOnFailure(result);
            int stableFlags = BillingError.stableFlags;
            // The throwable in payload is converted to an error code that travels inside the
            // products-request-failed event.
            ErrorCode error = ErrorMapper.map((Throwable) payload);
            BillingEvent event = new TrackedEvent("ESProductsRequestFailed", error);
            // The event is sent to the engine at once; nothing waits for delivery.
            BillingPlugin.INSTANCE.convertResult(event).send();
            return Unit.INSTANCE;
         }
         case 12:
            ResultUtils.throwOnFailure(result);
            // Returns the cache directory of the initializer's context as the coroutine result.
            return ((AppInitializer) payload).context.getCacheDir();
         case 13: {
            ResultUtils.throwOnFailure(result);
            Logger2 log = ConfigLogger.logger;
            Level level = Level.FINE;
            if (log.enabled) {
               log.javaLogger.log(level, "Connection established");
            }
            ConnectionManager manager = (ConnectionManager) payload;
            // After the connection is reported, reconnect runs with the current retry count read
            // from the atomic counter.
            manager.reconnect(false, manager.retryCount.get(), true);
            return Unit.INSTANCE;
         }
         case 14: {
            ResultUtils.throwOnFailure(result);
            Context context = ((DefaultConfigLoader) payload).context;
            // Tablets read the config_tablet asset and other devices the config asset; the same
            // name is used for the existence check and the read below.
            String fileName = AppUtils.isTablet(context) ? "config_tablet" : "config";
            int found = 0;
            // Verifies that the default config asset exists before reading it.
            check: {
               failed: {
                  // An IOException on open leaves found at 0 and logs the config as missing; any
                  // other exception on open or close, or from the missing log itself, reaches the
                  // check error log. A successful open and close sets found to 1 and logs nothing.
                  missing: {
                     InputStream check;
                     try {
                        check = context.getAssets().open(fileName);
                     } catch (IOException e) {
                        break missing;
                     } catch (Exception e) {
                        break failed;
                     }
                     try {
                        if (check != null) {
                           check.close();
                        }
                        found = 1;
                     } catch (Exception e) {
                        break failed;
                     }
                  }
                  try {
                     if (found == 0) {
                        DefaultConfigLoader.logError("Default config is missing");
                     }
                     break check;
                  } catch (Exception e) {
                     // reported below as a check error
                  }
               }
               // Reached only through the failed label, and then logs a check error instead of the
               // missing message.
               DefaultConfigLoader.logError("Default config check error");
            }
            Logger2 log = ConfigLogger.logger;
            Level level = Level.FINE;
            if (log.enabled) {
               log.javaLogger.log(level, "Default config read from file: ".concat(fileName));
            }
            String config = null;
            InputStream probe;
            // If the asset cannot be opened, the branch returns null as the config; exceptions
            // other than IOException propagate.
            try {
               probe = context.getAssets().open(fileName);
            } catch (IOException e) {
               return config;
            }
            if (probe != null) {
               probe.close();
            }
            // A new stream is opened for the read, since the probe stream has already been closed.
            InputStream stream = context.getAssets().open(fileName);
            config = StreamUtils.readString(stream);
            return config;
         }
         case 15: {
            ResultUtils.throwOnFailure(result);
            SettingsScreenModel model = (SettingsScreenModel) payload;
            MutableState state = model._showSceletone;
            // The event carries true only on the preferences screen and false on every other
            // screen type.
            boolean preferencesScreen = model.screen == ScreenType.PREFERENCES_SCREEN;
            state.setValue(new Event(preferencesScreen));
            return Unit.INSTANCE;
         }
         case 16:
            ResultUtils.throwOnFailure(result);
            // Returns whatever the Callable returns; a checked exception from call leaves through
            // rethrowUnchecked unchanged.
            return ((Callable) payload).call();
         case 17: {
            ResultUtils.throwOnFailure(result);
            CrossPromoControllerImpl controller = (CrossPromoControllerImpl) payload;
            // The primary and secondary caches are queried with the same campaign count that is
            // used as the session number in the selection.
            PrimaryCampaign primary = controller.primaryCache.getCampaign(controller.getCampaignCount());
            MainCampaignProvider store = controller.sessionStore;
            int session = controller.getCampaignCount();
            CampaignSettings settings = (CampaignSettings) store.campaignSettings;
            PropertyDelegate scoreDelegate = settings.scoreDelegate;
            SharedPreferences preferences = (SharedPreferences) ((PreferencesHolder) store.preferencesHolder).preferences;
            PlacementState placement = (PlacementState) store.placement;
            Logger2 log = CrossPromoLog.logger;
            Level level = Level.INFO;
            boolean enabled = log.enabled;
            Logger javaLogger = log.javaLogger;
            if (enabled) {
               LogUtils.logWithNumber("[MainProvider] Select campaign to cache started: session=", session, javaLogger, level);
            }
            // Selection is skipped when the placement is disabled or lists no campaigns; then
            // selected stays null and only the primary and secondary campaigns can be cached.
            if (!placement.isEnabled()) {
               if (log.enabled) {
                  javaLogger.log(level, "[MainProvider] Select failed: placement disabled");
               }
            } else if (((Collection) placement.getCampaigns()).isEmpty()) {
               if (log.enabled) {
                  javaLogger.log(level, "[MainProvider] Select failed: empty campaign list");
               }
            } else {
               Iterable campaigns = (Iterable) placement.getCampaigns();
               // Null entries in the placement's campaign list are dropped before validation.
               ArrayList nonNull = new ArrayList<>();
               for (Object candidate : campaigns) {
                  if ((SelectedCampaign) candidate != null) {
                     nonNull.add(candidate);
                  }
               }
               ArrayList valid = new ArrayList<>();
               int size = nonNull.size();
               int position = 0;
               candidates: while (position < size) {
                  Object candidate = nonNull.get(position);
                  position++;
                  SelectedCampaign campaign = (SelectedCampaign) candidate;
                  Iterable validators = (Iterable) (Set) store.validators;
                  // With an empty validator set every non-null campaign is valid; otherwise a
                  // campaign must pass all validators.
                  if (!(validators instanceof Collection) || !((Collection) validators).isEmpty()) {
                     for (CampaignValidator validator : (Iterable<CampaignValidator>) validators) {
                        if (!validator.validate(campaign)) {
                           // One failing validator rejects the campaign and moves on to the next
                           // candidate without checking the rest.
                           continue candidates;
                        }
                     }
                  }
                  valid.add(candidate);
               }
               // Picks the valid campaign with the lowest score.
               Iterator iterator = valid.iterator();
               Object best;
               if (!iterator.hasNext()) {
                  best = null;
               } else {
                  best = iterator.next();
                  if (iterator.hasNext()) {
                     // The score combines the session number, the stored last-shown session (0
                     // when absent) and the settings value. With a single valid campaign no score
                     // is computed and that campaign wins.
                     int bestScore = ((SelectedCampaign) best)
                           .score(session, preferences.getInt("cross_promo_main_last_session_shown", 0),
                           scoreDelegate.getValue(settings, CampaignSettings.properties[0]));
                     do {
                        Object next = iterator.next();
                        int nextScore = ((SelectedCampaign) next)
                              .score(session, preferences.getInt("cross_promo_main_last_session_shown", 0),
                              scoreDelegate.getValue(settings, CampaignSettings.properties[0]));
                        // A strict comparison keeps the earlier campaign on ties: scores 5, 3, 3
                        // select the second campaign, not the third.
                        if (bestScore > nextScore) {
                           bestScore = nextScore;
                           best = next;
                        }
                     } while (iterator.hasNext());
                  }
               }
               // selected and outcome end up holding the same campaign, or both null when no
               // campaign passed validation.
               selected = (SelectedCampaign) best;
               if (selected != null) {
                  outcome = selected;
               } else {
                  selected = null;
                  outcome = null;
               }
               if (outcome == null) {
                  Logger2 selectLog = CrossPromoLog.logger;
                  Level selectLevel = Level.INFO;
                  if (selectLog.enabled) {
                     selectLog.javaLogger.log(selectLevel,
                           "[MainProvider] Select failed: no campaign satisfies current conditions");
                  }
               } else {
                  Logger2 selectLog = CrossPromoLog.logger;
                  Level selectLevel = Level.INFO;
                  if (selectLog.enabled) {
                     Logger selectLogger = selectLog.javaLogger;
                     LogUtils.logJoined("[MainProvider] Select finished with campaign: ", selected.info.name, selectLogger, selectLevel);
                  }
               }
            }
            // Null entries are dropped, so the list holds zero to three campaigns in the order
            // primary, selected, secondary.
            ArrayList toCache = ListUtils.listOfNonNull(new PrimaryCampaign[]{primary, selected, controller.secondaryCache.getCampaign(controller.getCampaignCount())});
            CacheTask loader = controller.campaignLoader;
            if (toCache.isEmpty()) {
               Logger2 cacheLog = CrossPromoLog.logger;
               Level cacheLevel = Level.FINE;
               if (cacheLog.enabled) {
                  cacheLog.javaLogger.log(cacheLevel, "[Cache] Skip: empty list of campaigns");
               }
            } else {
               Logger2 cacheLog = CrossPromoLog.logger;
               Level cacheLevel = Level.CONFIG;
               if (cacheLog.enabled) {
                  cacheLog.javaLogger.log(cacheLevel, "[Cache] Requested for " + toCache.size() + " campaigns");
               }
               int size = toCache.size();
               int position = 0;
               // Each campaign to cache is enqueued as its own request, in list order.
               while (position < size) {
                  Object item = toCache.get(position);
                  position++;
                  PrimaryCampaign campaign = (PrimaryCampaign) item;
                  loader.enqueue(new CacheRequest(campaign));
               }
            }
            return Unit.INSTANCE;
         }
         case 18: {
            ResultUtils.throwOnFailure(result);
            DiskCache cache = (DiskCache) payload;
            // Trim and journal rebuild run under the cache's monitor, so they cannot interleave
            // with other synchronized cache operations.
            synchronized (cache) {
               // Nothing is done for a cache that is not yet initialized or is already closed.
               if (!cache.initialized || cache.closed) {
                  return Unit.INSTANCE;
               }
               try {
                  // keeps the IOException handler valid for the compiler
                  if (false) {
                     throw (IOException) null;
                  }
                  // A trim failure is recorded in mostRecentTrimFailed instead of propagating, and
                  // the journal check still runs.
                  cache.trimToSize();
               } catch (IOException e) {
                  cache.mostRecentTrimFailed = true;
               }
               try {
                  if (false) {
                     throw (IOException) null;
                  }
                  // Rebuilds the journal once redundantOpCount reaches 2000; for example 1999
                  // skips the rebuild and 2000 triggers it.
                  if ((cache.redundantOpCount >= 2000 ? 1 : index) != 0) {
                     cache.rebuildJournal();
                  }
               } catch (IOException e) {
                  // After a failed rebuild, writes go to a sink that discards them, and the
                  // failure is recorded in mostRecentRebuildFailed.
                  cache.mostRecentRebuildFailed = true;
                  DiscardingSink sink = new DiscardingSink();
                  cache.journalWriter = new BufferedSinkWrapper(sink);
               }
            }
            return Unit.INSTANCE;
         }
         case 19:
            ResultUtils.throwOnFailure(result);
            // Returns true when the stored CCPA consent flag is off, and false when it is on.
            return !((ConsentFlag) ((ConsentManager) payload).tccpaConsentEnabled.getValue()).value;
         case 20: {
            ResultUtils.throwOnFailure(result);
            CompletableResult deferred = (DeferredImpl) ((Session) payload).deferred;
            Unit unit = Unit.INSTANCE;
            // Completing the session's deferred with Unit resumes anything waiting on it.
            deferred.complete(unit);
            return unit;
         }
         case 21: {
            GppConsentController controller = (GppConsentController) payload;
            ResultUtils.throwOnFailure(result);
            Logger2 log = CcpaLogs.logger;
            Level level = Level.FINE;
            if (log.enabled) {
               log.javaLogger.log(level, "[GdprConsentManager] clear consent");
            }
            GdprConsentSettings settings = controller.primaryStore;
            // The US privacy string is removed and applied in its own edit, before the IAB keys
            // are scanned.
            SharedPreferences.Editor editor = ((SharedPreferences) settings.prefs.preferences).edit();
            editor.remove("IABUSPrivacy_String");
            editor.apply();
            // IABTCF_gdprApplies is the only prefixed key kept through the clear.
            List keptKeys = CollectionUtils.listOfSingle("IABTCF_gdprApplies");
            SharedPreferences preferences = (SharedPreferences) settings.prefs.preferences;
            Map<String, ?> all = preferences.getAll();
            LinkedHashMap iabEntries = new LinkedHashMap<>();
            // Collects entries whose keys start with IABGPP_ or IABTCF_; keys with other prefixes
            // stay untouched.
            for (Map.Entry entry : all.entrySet()) {
               Object key = entry.getKey();
               if (!StringUtils.startsWith((CharSequence) key, "IABGPP_", false)) {
                  Object sameKey = entry.getKey();
                  if (!StringUtils.startsWith((CharSequence) sameKey, "IABTCF_", false)) {
                     continue;
                  }
               }
               iabEntries.put(entry.getKey(), entry.getValue());
            }
            int size = iabEntries.size();
            ArrayList keys = new ArrayList<>(size);
            for (Map.Entry entry : (Set<Map.Entry>) iabEntries.entrySet()) {
               keys.add((String) entry.getKey());
            }
            ArrayList toRemove = new ArrayList<>();
            int keyCount = keys.size();
            int position = 0;
            while (position < keyCount) {
               Object key = keys.get(position);
               position++;
               // Example: keys IABTCF_TCString, IABTCF_gdprApplies, IABGPP_HDR_GppString and
               // other_key remove only the first and third.
               if (!keptKeys.contains((String) key)) {
                  toRemove.add(key);
               }
            }
            SharedPreferences.Editor removeEditor = preferences.edit();
            int removeCount = toRemove.size();
            // index is still 0 here, since no earlier loop in this branch used it.
            while (index < removeCount) {
               Object key = toRemove.get(index);
               index++;
               removeEditor.remove((String) key);
            }
            removeEditor.apply();
            // Besides the shared preferences, the consent settings' purpose and vendor sets,
            // partner consent maps and consent cache are all emptied.
            settings.purposes().clear();
            settings.legIntPurposes().clear();
            settings.vendors().clear();
            settings.legIntVendors().clear();
            StoredValue partnerConsent = settings.iabPartnerConsent();
            EmptyMapValue empty = EmptyMapValue.INSTANCE;
            partnerConsent.set(empty);
            settings.additionalPartnerConsent().set(empty);
            settings.consentCache.clear();
            // The status becomes UNKNOWN only after storage is cleared.
            controller.updateStatus(ApprovalStatus.UNKNOWN);
            return Unit.INSTANCE;
         }
         case 22:
            ResultUtils.throwOnFailure(result);
            ((CoroutineScopeHolder) payload).clear();
            return Unit.INSTANCE;
         case 23:
            ResultUtils.throwOnFailure(result);
            ((LatProvider) payload).refresh();
            return Unit.INSTANCE;
         case 24:
            ResultUtils.throwOnFailure(result);
            ((AuctionResult) payload).banner.adView.destroy();
            return Unit.INSTANCE;
         case 25:
            ResultUtils.throwOnFailure(result);
            // Destroys the ad view of each auction result in list order; an empty list does
            // nothing.
            for (AuctionResult auctionResult : (List<AuctionResult>) payload) {
               auctionResult.banner.adView.destroy();
            }
            return Unit.INSTANCE;
         case 26:
            ResultUtils.throwOnFailure(result);
            ((AdResponse2) payload).destroy();
            return Unit.INSTANCE;
         case 27:
            ResultUtils.throwOnFailure(result);
            ((PartnersViewModel) payload).updateVisibleItems();
            return Unit.INSTANCE;
         case 28: {
            ResultUtils.throwOnFailure(result);
            PurposeDataModel model = (PurposeDataModel) payload;
            PurposeData purpose = model.purposeData;
            AppInitializer resources = model.repository;
            VendorConsentManager consentManager = model.scope;
            ArrayList items = new ArrayList<>();
            String name = purpose.name;
            // The list always starts with the purpose name header and its description.
            items.add(new HeaderItem(name));
            String description = purpose.description;
            items.add(new DescriptionItem(description));
            List illustrations = purpose.illustrations;
            // The illustrations header and one description per illustration are added only when
            // the purpose has illustrations.
            if (!((Collection) illustrations).isEmpty()) {
               String header = resources.getResourceString(R.string.eb_consent_tcf_illustrations);
               items.add(new HeaderItem(header));
               for (String illustration : (List<String>) illustrations) {
                  items.add(new DescriptionItem(illustration));
               }
            }
            // Ordinal 0 lists consent and legitimate-interest vendors, ordinal 1 vendors using the
            // special purpose, and ordinal 2 vendors using the feature.
            int ordinal = purpose.type.ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     // Any other ordinal returns outcome, still null at this point, instead of a
                     // list.
                     io.bidmachine.g.a();
                     return outcome;
                  }
                  // Vendors are matched when their features set contains this purpose.
                  Iterable vendors = (Iterable) consentManager.getVendorList();
                  ArrayList matching = new ArrayList<>();
                  for (Object vendor : vendors) {
                     if (((VendorDetails) vendor).features.contains(purpose)) {
                        matching.add(vendor);
                     }
                  }
                  String header = resources.formatString(R.string.eb_consent_ads_tcf_feature_use, String.valueOf(matching.size()));
                  items.add(new HeaderItem(header));
                  // The capacity is taken from the size of the matching list, with 10 as the
                  // default when that size is not known.
                  int capacity = IterableUtils.collectionSizeOrDefault(matching, 10);
                  ArrayList vendorItems = new ArrayList<>(capacity);
                  int size = matching.size();
                  while (index < size) {
                     Object vendor = matching.get(index);
                     index++;
                     VendorDetails details = (VendorDetails) vendor;
                     int id = details.id;
                     String vendorName = details.name;
                     // Feature and special-purpose items carry a null consent, since these vendors
                     // have no per-vendor consent toggle.
                     vendorItems.add(new VendorItem(id, null, vendorName));
                  }
                  items.addAll(vendorItems);
               } else {
                  Iterable vendors = (Iterable) consentManager.getVendorList();
                  ArrayList matching = new ArrayList<>();
                  for (Object vendor : vendors) {
                     // Vendors are matched when their special purposes set contains this purpose.
                     if (((VendorDetails) vendor).specialPurposes.contains(purpose)) {
                        matching.add(vendor);
                     }
                  }
                  String header = resources.formatString(R.string.eb_consent_ads_tcf_special_purpose_use,
                        String.valueOf(matching.size()));
                  items.add(new HeaderItem(header));
                  int capacity = IterableUtils.collectionSizeOrDefault(matching, 10);
                  ArrayList vendorItems = new ArrayList<>(capacity);
                  int size = matching.size();
                  while (index < size) {
                     Object vendor = matching.get(index);
                     index++;
                     VendorDetails details = (VendorDetails) vendor;
                     int id = details.id;
                     String vendorName = details.name;
                     vendorItems.add(new VendorItem(id, null, vendorName));
                  }
                  items.addAll(vendorItems);
               }
            } else {
               // For ordinal 0, vendors are listed twice: first those requesting consent, then
               // those claiming legitimate interest, each group under its own count header.
               Iterable vendors = (Iterable) consentManager.getVendorList();
               ArrayList consentVendors = new ArrayList<>();
               for (Object vendor : vendors) {
                  if (((VendorDetails) vendor).consentPurposes.contains(purpose)) {
                     consentVendors.add(vendor);
                  }
               }
               String header = resources.formatString(R.string.eb_consent_ads_tcf_vendors_requesting_consent,
                     String.valueOf(consentVendors.size()));
               items.add(new HeaderItem(header));
               int capacity = IterableUtils.collectionSizeOrDefault(consentVendors, 10);
               ArrayList consentItems = new ArrayList<>(capacity);
               int size = consentVendors.size();
               int position = 0;
               while (position < size) {
                  Object vendor = consentVendors.get(position);
                  position++;
                  VendorDetails details = (VendorDetails) vendor;
                  int id = details.id;
                  String vendorName = details.name;
                  // Each vendor item carries the stored consent for that vendor id, as a Boolean.
                  Boolean consent = consentManager.getVendorsConsent().getConsent(details.id);
                  consentItems.add(new VendorItem(id, consent, vendorName));
               }
               items.addAll(consentItems);
               Iterable allVendors = (Iterable) consentManager.getVendorList();
               ArrayList legIntVendors = new ArrayList<>();
               for (Object vendor : allVendors) {
                  VendorDetails details = (VendorDetails) vendor;
                  // A vendor claims legitimate interest if either its regular or its special
                  // legitimate-interest purposes contain this purpose.
                  if (!details.legIntPurposes.contains(purpose) && !details.legIntSpecialPurposes.contains(purpose)) {
                     continue;
                  }
                  legIntVendors.add(vendor);
               }
               String legIntHeader = resources.formatString(R.string.eb_consent_ads_tcf_vendors_claim_leg_int,
                     String.valueOf(legIntVendors.size()));
               items.add(new HeaderItem(legIntHeader));
               int legIntCapacity = IterableUtils.collectionSizeOrDefault(legIntVendors, 10);
               ArrayList legIntItems = new ArrayList<>(legIntCapacity);
               int legIntSize = legIntVendors.size();
               // Example: two illustrations, three consent vendors and one legitimate-interest
               // vendor give 11 items in all.
               while (index < legIntSize) {
                  Object vendor = legIntVendors.get(index);
                  index++;
                  VendorDetails details = (VendorDetails) vendor;
                  int id = details.id;
                  String vendorName = details.name;
                  Boolean consent = consentManager.getLegIntVendorsConsent().getConsent(details.id);
                  legIntItems.add(new VendorItem(id, consent, vendorName));
               }
               items.addAll(legIntItems);
            }
            outcome = items;
            return outcome;
         }
         default: {
            ResultUtils.throwOnFailure(result);
            ConsentStatusUpdater updater = (ConsentStatusUpdater) payload;
            StateHolder stateHolder = (StateHolder) updater.stateFlow;
            // The checker reads the current config data and its result is written to the state
            // holder as the new value.
            Boolean granted = ((ConsentChecker) updater.checker).check(((ConfigState) updater.configState).state.data);
            stateHolder.updateState(null, granted);
            return Unit.INSTANCE;
         }
         }
      } catch (Throwable thrown) {
         // Declaring a RuntimeException return lets the catch end with throw, while the helper
         // itself rethrows the original throwable without wrapping it.
         throw rethrowUnchecked(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to the type parameter is not checked at run time, so the original throwable,
      // checked or not, leaves with its own type.
      throw (T) thrown;
   }
}
