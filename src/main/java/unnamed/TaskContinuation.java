/*
 * Packs thirty small coroutine bodies into one class, chosen by the byte kind: A/B group storage
 * and reporting, banner config and impression reporting, analytics event routing, purchase
 * verification, cache size snapshots and more. A prototype is built with kind and target, and may
 * also hold input. invoke calls create, which copies kind and target into a fresh instance and
 * stores the argument as input, then runs invokeSuspend on that instance with Unit as the result.
 * Each body first checks the result with ResultChecks.throwOnFailure. It then casts input and
 * target to the types its kind expects and returns Unit or a value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.adjust.sdk.Adjust;
import com.android.billingclient.api.Purchase;
import com.lorrafen.ads.analytics.AnalyticsControllerImpl;
import com.lorrafen.block.puzzle.games.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Multi-purpose suspend block; {@link #kind} selects which task runs.
 */
public final class TaskContinuation extends SuspendBlock implements BinaryInvoker {

    /**
     * Picks the body in create, invoke and invokeSuspend. Values 0 to 28 have their own cases, and
     * create turns any other value into 29, which invoke and invokeSuspend handle in their default
     * branches as the cache size body.
     */
    public final byte kind;
    /**
     * Not final because create assigns it after construction. For most kinds it holds the argument
     * passed to invoke. For kinds 4, 21, 23, 24 and 28 it is a second captured object given to the
     * four-argument constructor, and create copies it from the prototype instead of using the
     * argument.
     */
    public Object input;
    /**
     * The object each body acts on. It is captured when the prototype is built and passed
     * unchanged into every instance create makes; each kind casts it to its own type, so a
     * mismatched object fails with ClassCastException inside invokeSuspend.
     */
    public final Object target;

    /**
     * Used for kinds that capture two objects (input and target) and ignore the invoke argument.
     * The 2 handed to the superclass matches the two parameters of invoke.
     */
    public TaskContinuation(Object input, Object target, kotlin.coroutines.Continuation continuation, byte kind) {
        this.kind = kind;
        this.input = input;
        this.target = target;
        super(2, continuation);
    }

    /**
     * Kind 21 body. target is the new banner config and input the banner controller. The method
     * pushes the config into every part of the controller that keeps its own copy or setting:
     * timer, server flag, view, mediator, loggers, reporters, container and counter. It returns
     * Unit.
     */
    private Object applyConfig(Object result) {
        BannerConfig bannerConfig = (BannerConfig) this.target;
        BannerAdController bannerAdController = (BannerAdController) this.input;
        ResultChecks.throwOnFailure(result);
        LogChannel log = BannerLog.log;
        Level level = Level.CONFIG;
        if (log.enabled) {
            log.logger.log(level, "Controller: Apply new config");
        }
        // The controller's own config is replaced before the dependent parts below are updated one
        // by one.
        bannerAdController.config = bannerConfig;
        BannerRefreshTimer bannerRefreshTimer = bannerAdController.swapTimerJob;
        // No timer means nothing to adjust. The timer is rebuilt only when the interval differs.
        // Example: a running timer at 30000 moving to 45000 is stopped, set to 45000 and started
        // again; at an unchanged 30000 it is left alone.
        if (bannerRefreshTimer != null) {
            long interval = bannerConfig.refreshInterval;
            if (bannerRefreshTimer.intervalMillis != interval) {
                // Read before stop so the running state from before the change decides the
                // restart; a timer that was stopped stays stopped with the new interval.
                boolean wasStarted = bannerRefreshTimer.started.get();
                bannerRefreshTimer.stop();
                bannerRefreshTimer.intervalMillis = interval;
                if (wasStarted) {
                    bannerRefreshTimer.start();
                }
            }
        }
        ServiceHolder2 serviceHolder = bannerAdController.serviceHolder;
        boolean enabled = bannerConfig.enabled;
        PostBidConfig postBidConfig = bannerConfig.postBidConfig;
        // The server holder is enabled or disabled to match the config's enabled flag, on every
        // config change.
        serviceHolder.setServerEnabled(enabled);
        bannerAdController.bannerView.setPlacement(bannerConfig.placement);
        ViewStateType viewStateType = bannerAdController.viewStateType;
        List items = bannerConfig.items;
        // The view state gets the config's item list and is refreshed at once so it reflects the
        // new items.
        viewStateType.items = items;
        viewStateType.refresh();
        ComponentHolder componentHolder = bannerAdController.componentHolder;
        MediatorConfig mediatorConfig = bannerConfig.mediatorConfig;
        boolean mediatorEnabled = mediatorConfig.enabled;
        // Mediator changes touch the registrar. On the main thread they run inline; from any other
        // thread a ComponentRunnable carrying the holder and the new mediator config is posted to
        // the main looper instead.
        if (ThreadChecks.isMainThread()) {
            // The old config is read before it is replaced so old and new values can be compared.
            MediatorInfo previous = (MediatorInfo) componentHolder.instance;
            componentHolder.instance = mediatorConfig;
            // Changed network settings unregister the old registrar, build a new one from the new
            // config and try to show. Off to on only tries to show, and on to off only
            // unregisters. Any other change, such as on to on with equal settings, does nothing
            // more.
            if (!RuntimeChecks.areEqual(previous.getNetworkSettings(), mediatorConfig.networkSettings)) {
                ((ActivityRegistrar) componentHolder.registrar).unregister();
                componentHolder.registrar = componentHolder.create((MediatorInfo) componentHolder.instance);
                componentHolder.showIfReady();
            } else if (!previous.isEnabled() && mediatorEnabled) {
                // Registrar is kept as is; only the show attempt is needed because the network
                // settings did not change.
                componentHolder.showIfReady();
            } else if (previous.isEnabled() && !mediatorEnabled) {
                ((ActivityRegistrar) componentHolder.registrar).unregister();
            }
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            // The posted runnable receives the same holder and config and runs later on the main
            // thread, so this method returns before the mediator update happens.
            handler.post(new ComponentRunnable(componentHolder, mediatorConfig, (byte) 5));
        }
        // The pre-bid config is turned into an event config for the logger.
        bannerAdController.eventLogger.setEventConfig(ResultChecks.toEventConfig(bannerConfig.preBidConfig));
        // The same post-bid config object goes to both the click reporter and the impression
        // tracker.
        bannerAdController.clickReporter.setPlaceInfo(postBidConfig);
        bannerAdController.impressionTracker.setPlaceInfo(postBidConfig);
        BannerContainer bannerContainer = bannerAdController.bannerContainer;
        // Without a container no revenue event is posted; otherwise the new revenue config travels
        // on the container's ad event channel.
        if (bannerContainer != null) {
            RevenueConfig revenueConfig = bannerConfig.revenueConfig;
            bannerContainer.adEvents.post(new RevenueConfigEvent(revenueConfig));
        }
        // Both the last-config and last-banner holders get the same config object.
        bannerAdController.lastConfig.setConfig(bannerConfig);
        bannerAdController.lastBanner.setConfig(bannerConfig);
        RefreshCounter refreshCounter = bannerAdController.counter;
        int count = bannerConfig.count;
        Integer num = new Integer(count);
        // Wraps the config's count in a RefreshEvent and adds it to the refresh counter as the
        // last step of applying the config.
        refreshCounter.add(new RefreshEvent(num, null, null, 6));
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Kind 22 body. input is the emitted banner state and target the ad controller. It dispatches
     * on the state's ordinal. Ordinal 1 runs the listeners, sends an impression event and tracks
     * revenue; 2 and 3 report clicks with codes 1000 and 1001; 0 and 4 do nothing. Any other
     * ordinal calls the helper and returns null instead of Unit.
     */
    private Object reportBannerImpression(Object result) {
        BaseAdController baseAdController = (BaseAdController) this.target;
        BannerClickReporter bannerClickReporter = baseAdController.reporter;
        BannerState bannerState = (BannerState) this.input;
        ResultChecks.throwOnFailure(result);
        switch (bannerState.ordinal()) {
            case 0:
                break;
            case 1:
                // The listeners live in a CopyOnWriteArraySet, so a listener may add or remove
                // listeners during the loop; the loop keeps seeing the set as it was when
                // iteration began.
                for (Action action : (CopyOnWriteArraySet<Action>) baseAdController.listeners) {
                    action.invoke();
                }
                // The reporter's lastClickTime is stamped with the impression time before the
                // event is built.
                bannerClickReporter.lastClickTime = System.currentTimeMillis();
                AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder("ad_banner_impression", false, false, 8);
                // The builder is filled from the ad info, added to the reporter's buffer, and then
                // given place and placement keys.
                bannerClickReporter.eventSender.fillEvent(analyticsEventBuilder, bannerClickReporter.adInfo);
                bannerClickReporter.eventBuffer.add(analyticsEventBuilder);
                analyticsEventBuilder.put(bannerClickReporter.placeInfo.placement, "place");
                String str = bannerClickReporter.placement;
                analyticsEventBuilder.put(str, "placement");
                // time_1s spans from ad load to now and time_request_1s from request to load, both
                // measured in STEP_1S steps. Example: request 1000, load 4000, now 9000 gives
                // spans of 3000 ms and 5000 ms before ResultChecks.elapsedTime steps them.
                long loadTime = bannerClickReporter.adInfo.loadTime;
                long now = System.currentTimeMillis();
                TimeStep step = TimeStep.STEP_1S;
                analyticsEventBuilder.put(ResultChecks.elapsedTime(loadTime, now, step), "time_1s");
                MediationAdInfo mediationAdInfo = bannerClickReporter.adInfo;
                analyticsEventBuilder.put(ResultChecks.elapsedTime(mediationAdInfo.requestTime, mediationAdInfo.loadTime, step), "time_request_1s");
                analyticsEventBuilder.build().sendTo(bannerClickReporter.eventTracker);
                // Revenue goes to the event logger on every impression. The real-time revenue
                // event below is sent only when the reporter is precached.
                bannerClickReporter.eventLogger.trackRevenue(AdType.BANNER, bannerClickReporter.adInfo, str);
                if (bannerClickReporter.isPrecached) {
                    EventTracker eventTracker = bannerClickReporter.eventTracker;
                    Bundle bundle = new Bundle();
                    String adUnitLabel = AdUnitLabels.describe((AdUnitSettings) bannerClickReporter.eventSender.adUnit);
                    MediationAdInfo mediationAdInfo2 = bannerClickReporter.adInfo;
                    // The stored revenue is divided by 1000 before it is reported in USD. Example:
                    // 2.5 becomes 0.0025.
                    double revenue = mediationAdInfo2.revenue / 1000.0;
                    String networkName = mediationAdInfo2.network.getNetworkName();
                    String adUnitId = bannerClickReporter.adInfo.adUnitId;
                    String placement = bannerClickReporter.placement;
                    // Carries an empty Bundle together with the revenue, currency, network name,
                    // ad unit id, placement and the ad unit label built above.
                    eventTracker.trackRevenue(new RevenueEvent(RevenueEventType.REAL_TIME_REVENUE, "adjust_revenue_token", bundle, revenue, "USD", networkName, adUnitId, placement, adUnitLabel));
                }
                break;
            case 2:
                // Click code 1000 for ordinal 2; the second argument is passed as null.
                bannerClickReporter.reportClick(1000, null);
                break;
            case 3:
                // Click code 1001 for ordinal 3; the second argument is again null.
                bannerClickReporter.reportClick(1001, null);
                break;
            case 4:
                break;
            default:
                // Only reached for an ordinal outside 0 to 4; the method then returns null rather
                // than Unit.
                io.bidmachine.g.a();
                return null;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Kind 25 body. It publishes the emitted value in a fixed order: first into the holder's
     * atomic reference, then it completes the holder's signal with Unit, then it passes the value
     * to the optional callback. Storing the value before completing the signal means code resumed
     * by the signal already finds the value. Any object type is accepted here.
     */
    private Object deliverValue(Object result) {
        Object value = this.input;
        ResultChecks.throwOnFailure(result);
        AdResult2 adResult2 = (AdResult2) this.target;
        ValueHolder holder = adResult2.holder;
        ((AtomicReference) holder.value).set(value);
        Completable signal = (CompletableSignal) holder.signal;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        signal.complete(unit);
        ValueCallback callback = adResult2.callback;
        // The callback is optional; when it is null the value is only stored and signalled.
        if (callback != null) {
            callback.invoke(value);
        }
        return unit;
    }

    /**
     * Kind 27 body. It only logs the received identifier, wrapped in quotes, at INFO on the
     * holder's log channel. When the channel is off, nothing happens; no state changes either way.
     */
    private Object logAdjustId(Object result) {
        String adjustId = (String) this.input;
        ResultChecks.throwOnFailure(result);
        LogChannel log = (LogChannel) ((AnalyticsModuleHolder) this.target).log;
        Level level = Level.INFO;
        if (log.enabled) {
            LogFormat.logWrapped("[BATCH] Adjust ID received: \"", adjustId, "\"", log.logger, level);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Kind 27 body. The first element of the pair becomes the target's handler; the second element
     * is not used.
     */
    private Object assignHandler(Object result) {
        KeyValuePair pair = (KeyValuePair) this.input;
        ResultChecks.throwOnFailure(result);
        HandlerHolder handler = (HandlerHolder) pair.first;
        ((HandlerTarget) this.target).handler = handler;
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Kind 28 body. input is the purchase manager and target the restored purchase list, both
     * captured by the four-argument constructor. Each purchase is checked by the coordinator's
     * verifier: verified ones are kept in list order, and invalid ones are only logged. The
     * verified list is passed to updateVerified and then to a background task. A null list still
     * yields an empty verified list, which goes through both steps.
     */
    private Object handleRestoredPurchases(Object result) {
        ResultChecks.throwOnFailure(result);
        BillingPurchaseManager billingPurchaseManager = (BillingPurchaseManager) this.input;
        List list = (List) this.target;
        StateCoordinator stateCoordinator = billingPurchaseManager.billingClientWrapper;
        LogChannel log = BillingLog.log;
        Level level = Level.INFO;
        if (log.enabled) {
            // String concatenation means a null list is logged as null rather than failing.
            log.logger.log(level, "Purchases Restored: purchases[" + list + "]");
        }
        ArrayList verified = new ArrayList<>();
        if (list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                if (((PurchaseVerifier) stateCoordinator.sessionInfo).verify(purchase)) {
                    LogChannel log2 = BillingLog.log;
                    Level level2 = Level.INFO;
                    if (log2.enabled) {
                        log2.logger.log(level2, "Got a verified purchase: " + purchase);
                    }
                    verified.add(purchase);
                } else {
                    LogChannel log3 = BillingLog.log;
                    Level level3 = Level.WARNING;
                    if (log3.enabled) {
                        log3.logger.log(level3, "Got an invalid purchase: " + purchase);
                    }
                }
            }
        }
        // The manager is updated before the background task is launched, so the manager already
        // holds the verified list when the task starts.
        billingPurchaseManager.updateVerified(verified);
        BillingSettings billingSettings = (BillingSettings) stateCoordinator.settings;
        // Launched in BackgroundScope with the billing settings and the same verified list object;
        // this body does not wait for it and returns at once.
        CoroutineHelpers.launch(BackgroundScope.INSTANCE, null, null, new SuspendTask3(billingSettings, verified, null, (byte) 19), 3);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Builds the instance that actually runs, copying kind and target from this prototype.
     * Single-object kinds take the argument as input. Kinds 4, 21, 23, 24 and 28 use the
     * four-argument constructor with this.input as their second object and drop the argument. Any
     * kind above 28 becomes 29, the cache size body. Because each run gets a new instance, the
     * prototype's input is never changed by create.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                TaskContinuation taskContinuation = new TaskContinuation((AppServiceHolder) owner, continuation, (byte) 0);
                taskContinuation.input = value;
                return taskContinuation;
            case 1:
                TaskContinuation taskContinuation2 = new TaskContinuation((ValuesHolder) owner, continuation, (byte) 1);
                taskContinuation2.input = value;
                return taskContinuation2;
            case 2:
                TaskContinuation taskContinuation3 = new TaskContinuation((AbTestManager) owner, continuation, (byte) 2);
                taskContinuation3.input = value;
                return taskContinuation3;
            case 3:
                TaskContinuation taskContinuation4 = new TaskContinuation((AbGroupsHolder) owner, continuation, (byte) 3);
                taskContinuation4.input = value;
                return taskContinuation4;
            case 4:
                // The argument is dropped; the captured delegate in this.input and the clock in
                // target go to the new instance.
                return new TaskContinuation((MultiRoleDelegate) this.input, (Clock2) owner, continuation, (byte) 4);
            case 5:
                TaskContinuation taskContinuation5 = new TaskContinuation((AdjustTracker) owner, continuation, (byte) 5);
                taskContinuation5.input = value;
                return taskContinuation5;
            case 6:
                TaskContinuation taskContinuation6 = new TaskContinuation((AdjustConsentState) owner, continuation, (byte) 6);
                taskContinuation6.input = value;
                return taskContinuation6;
            case 7:
                TaskContinuation taskContinuation7 = new TaskContinuation((BannerStateHolder) owner, continuation, (byte) 7);
                taskContinuation7.input = value;
                return taskContinuation7;
            case 8:
                TaskContinuation taskContinuation8 = new TaskContinuation((AdsManager) owner, continuation, (byte) 8);
                taskContinuation8.input = value;
                return taskContinuation8;
            case 9:
                TaskContinuation taskContinuation9 = new TaskContinuation((CacheEntryResult) owner, continuation, (byte) 9);
                taskContinuation9.input = value;
                return taskContinuation9;
            case 10:
                TaskContinuation taskContinuation10 = new TaskContinuation((ServiceHolder2) owner, continuation, (byte) 10);
                taskContinuation10.input = value;
                return taskContinuation10;
            case 11:
                TaskContinuation taskContinuation11 = new TaskContinuation((EventSink) owner, continuation, (byte) 11);
                taskContinuation11.input = value;
                return taskContinuation11;
            case 12:
                TaskContinuation taskContinuation12 = new TaskContinuation((AdapterBase2) owner, continuation, (byte) 12);
                taskContinuation12.input = value;
                return taskContinuation12;
            case 13:
                TaskContinuation taskContinuation13 = new TaskContinuation((Context) owner, continuation, (byte) 13);
                taskContinuation13.input = value;
                return taskContinuation13;
            case 14:
                TaskContinuation taskContinuation14 = new TaskContinuation((StateCoordinator) owner, continuation, (byte) 14);
                taskContinuation14.input = value;
                return taskContinuation14;
            case 15:
                TaskContinuation taskContinuation15 = new TaskContinuation((CacheSettings) owner, continuation, (byte) 15);
                taskContinuation15.input = value;
                return taskContinuation15;
            case 16:
                TaskContinuation taskContinuation16 = new TaskContinuation((AdInitializer) owner, continuation, (byte) 16);
                taskContinuation16.input = value;
                return taskContinuation16;
            case 17:
                TaskContinuation taskContinuation17 = new TaskContinuation((UpdateConfigAction2) owner, continuation, (byte) 17);
                taskContinuation17.input = value;
                return taskContinuation17;
            case 18:
                TaskContinuation taskContinuation18 = new TaskContinuation((AppUpdatePrompt) owner, continuation, (byte) 18);
                taskContinuation18.input = value;
                return taskContinuation18;
            case 19:
                TaskContinuation taskContinuation19 = new TaskContinuation((AuctionSession) owner, continuation, (byte) 19);
                taskContinuation19.input = value;
                return taskContinuation19;
            case 20:
                TaskContinuation taskContinuation20 = new TaskContinuation((BannerContainer) owner, continuation, (byte) 20);
                taskContinuation20.input = value;
                return taskContinuation20;
            case 21:
                // The controller comes from this.input and the config from target, matching the
                // casts in applyConfig.
                return new TaskContinuation((BannerAdController) this.input, (BannerConfig) owner, continuation, (byte) 21);
            case 22:
                TaskContinuation taskContinuation21 = new TaskContinuation((BaseAdController) owner, continuation, (byte) 22);
                taskContinuation21.input = value;
                return taskContinuation21;
            case 23:
                return new TaskContinuation((BaseAdController) this.input, (BidContext) owner, continuation, (byte) 23);
            case 24:
                return new TaskContinuation((PrecacheBannerLoader) this.input, (BaseAdController) owner, continuation, (byte) 24);
            case 25:
                TaskContinuation taskContinuation22 = new TaskContinuation((AdResult2) owner, continuation, (byte) 25);
                taskContinuation22.input = value;
                return taskContinuation22;
            case 26:
                TaskContinuation taskContinuation23 = new TaskContinuation((AnalyticsModuleHolder) owner, continuation, (byte) 26);
                taskContinuation23.input = value;
                return taskContinuation23;
            case 27:
                TaskContinuation taskContinuation24 = new TaskContinuation((HandlerTarget) owner, continuation, (byte) 27);
                taskContinuation24.input = value;
                return taskContinuation24;
            case 28:
                return new TaskContinuation((BillingPurchaseManager) this.input, (List) owner, continuation, (byte) 28);
            default:
                // Covers 29 and any other unlisted kind, all normalised to 29.
                TaskContinuation taskContinuation25 = new TaskContinuation((SharedStore) owner, continuation, (byte) 29);
                taskContinuation25.input = value;
                return taskContinuation25;
        }
    }

    /**
     * Entry point with two arguments: it makes a fresh instance through create and runs
     * invokeSuspend on it with Unit as the result, so throwOnFailure passes. Kinds 9, 10, 15 and
     * 23 return the body's result: an equality result, the vendor list, another equality result
     * and a size type. Every other kind discards the result and returns Unit. Each cast only
     * checks the argument's type for that kind; kinds that ignore the argument still cast it.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.kind) {
            case 0:
                ((TaskContinuation) create((Map) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 1:
                ((TaskContinuation) create((Map) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 2:
                ((TaskContinuation) create((AbTestConfig) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 3:
                ((TaskContinuation) create((Map) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 4:
                ((TaskContinuation) create((PlayState) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 5:
                ((TaskContinuation) create((String) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 6:
                ((TaskContinuation) create((StateMap) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 7:
                ((TaskContinuation) create((CacheEntryResult) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 8:
                ((TaskContinuation) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 9:
                return ((TaskContinuation) create((CacheEntryResult) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 10:
                return ((TaskContinuation) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 11:
                ((TaskContinuation) create((AnalyticsEvent) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 12:
                ((TaskContinuation) create((EventEnvelope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 13:
                ((TaskContinuation) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 14:
                ((TaskContinuation) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 15:
                return ((TaskContinuation) create((CacheSettings) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 16:
                ((TaskContinuation) create((CacheSettings) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 17:
                ((TaskContinuation) create((String) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 18:
                ((TaskContinuation) create((AppUpdateResult) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 19:
                ((TaskContinuation) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 20:
                ((TaskContinuation) create((KeyValuePair) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 21:
                ((TaskContinuation) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 22:
                ((TaskContinuation) create((BannerState) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 23:
                return ((TaskContinuation) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 24:
                ((TaskContinuation) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 25:
                ((TaskContinuation) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 26:
                ((TaskContinuation) create((String) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 27:
                ((TaskContinuation) create((KeyValuePair) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 28:
                ((TaskContinuation) create((TaskScope) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                ((TaskContinuation) create((CacheSnapshotSettings) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Runs the body chosen by kind against this instance's input and target. Every throwable,
     * checked or not, goes through rethrow unchanged, so exceptions from asset reads or file
     * access reach the caller without being wrapped or declared.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.kind) {
                // Kind 0 compares incoming A/B groups (test name to group) with all groups saved
                // so far under all_ab_groups. It sends one ab_group event for each test whose
                // group is new or different, then saves the stored map combined with the incoming
                // one. Example: stored {t1:a} with incoming {t1:b, t2:c} sends two events;
                // incoming {t1:a} sends none.
                case 0: {
                    Map map = (Map) this.input;
                    ResultChecks.throwOnFailure(result);
                    SharedStore sharedStore = (SharedStore) ((AppServiceHolder) this.target).payload;
                    String string = ((SharedPreferences) sharedStore.holder).getString("all_ab_groups", "{}");
                    // A missing value or a null from getString falls back to the empty JSON
                    // object, so a first run compares against no stored groups.
                    LinkedHashMap storedGroups = GroupsJson.parse(string != null ? string : "{}");
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String test = (String) entry.getKey();
                        String group = (String) entry.getValue();
                        // A test missing from storage compares null with its group, so a test seen
                        // for the first time also counts as changed and is reported.
                        if (!RuntimeChecks.areEqual(storedGroups.get(test), group)) {
                            String previousGroup = (String) storedGroups.get(test);
                            LogChannel log = AbTestLog.log;
                            Level level = Level.INFO;
                            if (log.enabled) {
                                log.logger.log(level,
                                        Messages.start("Group changed in ", test, ": ", previousGroup, "->").append(group).toString());
                            }
                            AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder("ab_group", false, false, 8);
                            analyticsEventBuilder.put(test, "test");
                            analyticsEventBuilder.put(group, "group");
                            AnalyticsEvent.send(analyticsEventBuilder.build());
                        }
                    }
                    // Saved once, after the loop, so the stored map is only updated after every
                    // changed group has been reported.
                    sharedStore.save("all_ab_groups", MapHelpers.plus(storedGroups, map), true);
                    return kotlin.Unit.INSTANCE;
                }
                // Kind 1 stores the map's values() view. That view stays backed by the map, so
                // later changes to the same map show through it; the keys are not kept.
                case 1: {
                    Map map2 = (Map) this.input;
                    ResultChecks.throwOnFailure(result);
                    ((ValuesHolder) this.target).values = map2.values();
                    return kotlin.Unit.INSTANCE;
                }
                // Kind 2 rebuilds the manager's groups and pending tags from a freshly loaded
                // config while holding the manager's lock. Other code synchronized on the manager
                // therefore never sees a half-built map. Both collections are cleared first, so
                // tests missing from the new config disappear. The result is saved under
                // current_ab_groups, and flushPendingCallbacks also runs inside the lock.
                case 2: {
                    AbTestConfig abTestConfig = (AbTestConfig) this.input;
                    ResultChecks.throwOnFailure(result);
                    AbTestManager abTestManager = (AbTestManager) this.target;
                    InstanceHolder logTag = AbTestManager.tag;
                    synchronized (abTestManager) {
                        abTestManager.abGroups.clear();
                        abTestManager.pendingCallbacks.clear();
                        LogChannel log = AbTestLog.log;
                        Level level = Level.CONFIG;
                        if (log.enabled) {
                            log.logger.log(level, "AbTest config loaded: " + abTestConfig);
                        }
                        for (Map.Entry entry : (Set<Map.Entry>) abTestConfig.entries.entrySet()) {
                            String key = (String) entry.getKey();
                            AbTestGroup abTestGroup = (AbTestGroup) entry.getValue();
                            // Each test maps to its group's value and each group's tags join the
                            // pending callbacks in config order.
                            abTestManager.abGroups.put(key, abTestGroup.group);
                            abTestManager.pendingCallbacks.addAll((Collection) abTestGroup.tags);
                        }
                        SharedStore preferences = abTestManager.preferences;
                        LinkedHashMap abGroups = abTestManager.abGroups;
                        preferences.save("current_ab_groups", abGroups, false);
                        abTestManager.flushPendingCallbacks();
                    }
                    return kotlin.Unit.INSTANCE;
                }
                // Kind 3 replaces the holder's groups with the incoming map object itself; no copy
                // is made.
                case 3: {
                    Map map3 = (Map) this.input;
                    ResultChecks.throwOnFailure(result);
                    ((AbGroupsHolder) this.target).groups = map3;
                    return kotlin.Unit.INSTANCE;
                }
                // Kind 4 ignores the emitted play state and records only its arrival, as the
                // current wall-clock time in the delegate's atomic lastUpdate.
                case 4:
                    ResultChecks.throwOnFailure(result);
                    ((AtomicLong) ((MultiRoleDelegate) this.input).lastUpdate).set(System.currentTimeMillis());
                    return kotlin.Unit.INSTANCE;
                // Kind 5 forwards every new push token to the Adjust SDK together with the
                // tracker's context.
                case 5: {
                    String pushToken = (String) this.input;
                    ResultChecks.throwOnFailure(result);
                    Adjust.setPushToken(pushToken, ((AdjustTracker) this.target).context);
                    return kotlin.Unit.INSTANCE;
                }
                // Kind 6 reads the consent flag for the ADJUST vendor from the state map; a
                // missing entry counts as false.
                case 6: {
                    StateMap stateMap = (StateMap) this.input;
                    ResultChecks.throwOnFailure(result);
                    AdjustConsentState adjustConsentState = (AdjustConsentState) this.target;
                    Boolean consent = (Boolean) stateMap.values.get(SdkVendor.ADJUST);
                    adjustConsentState.enabled = consent != null ? consent.booleanValue() : false;
                    return kotlin.Unit.INSTANCE;
                }
                // Kind 7 logs a multi-line tree of the current ad setup for each registered item.
                // Item kind 0 gives the banner tree, 1 the interstitial tree and any other kind
                // the rewarded tree. Each branch stops before formatting anything when its log
                // channel is off, so the many formatting calls cost nothing when logging is
                // disabled. The inner break only leaves the inner switch, so the loop goes on to
                // the next item.
                case 7: {
                    CacheEntryResult state = (CacheEntryResult) this.input;
                    ResultChecks.throwOnFailure(result);
                    for (BannerItem bannerItem : (Set<BannerItem>) ((BannerStateHolder) this.target).items) {
                        switch (bannerItem.kind) {
                            case 0: {
                                LogChannel log = BannerLog.log;
                                Level level = Level.INFO;
                                if (!log.enabled) {
                                    break;
                                }
                                Logger logger = log.logger;
                                // The banner tree lists pre-bid lines for adMobNetwork, a native
                                // count and networks 2 to 13 in numeric order. Then come the
                                // mediator's state, network and auction config, then post-bid with
                                // its pound, the native count and the same network order.
                                NetworkSetup network13 = state.network13;
                                NetworkSetup network12 = state.network12;
                                NetworkSetup network11 = state.network11;
                                NetworkSetup network10 = state.network10;
                                NetworkSetup network9 = state.network9;
                                NetworkSetup network8 = state.network8;
                                NetworkSetup network7 = state.network7;
                                NetworkSetup network6 = state.network6;
                                NetworkSetup network5 = state.network5;
                                NetworkSetup network4 = state.network4;
                                NetworkSetup network3 = state.network3;
                                NetworkSetup network2 = state.network2;
                                NetworkSetup adMobNetwork = state.adMobNetwork;
                                AdapterSettings adMobAdapter = adMobNetwork.adapterSettings;
                                BannerConfig bannerConfig = state.bannerConfig;
                                PostBidConfig postBid = bannerConfig.postBidConfig;
                                MediatorConfig mediator = bannerConfig.mediatorConfig;
                                String bannerEnabled = BannerItem.formatValue(bannerConfig.enabled);
                                String preBidEnabled = BannerItem.formatValue(bannerConfig.preBidConfig.isEnabled());
                                String preBidAdMob = BannerItem.formatField(bannerItem, adMobNetwork, BannerFields.BANNER_PREBID_ADMOB);
                                String preBidAdMobNative = BannerItem.formatCount(((AdMobNativeSettings) adMobAdapter).preBidCount);
                                String preBid2 = BannerItem.formatField(bannerItem, network2, BannerFields.BANNER_PREBID_2);
                                String preBid3 = BannerItem.formatField(bannerItem, network3, BannerFields.BANNER_PREBID_3);
                                String preBid4 = BannerItem.formatField(bannerItem, network4, BannerFields.BANNER_PREBID_4);
                                String preBid5 = BannerItem.formatField(bannerItem, network5, BannerFields.BANNER_PREBID_5);
                                String preBid6 = BannerItem.formatField(bannerItem, network6, BannerFields.BANNER_PREBID_6);
                                String preBid7 = BannerItem.formatField(bannerItem, network7, BannerFields.BANNER_PREBID_7);
                                String preBid8 = BannerItem.formatField(bannerItem, network8, BannerFields.BANNER_PREBID_8);
                                String preBid9 = BannerItem.formatField(bannerItem, network9, BannerFields.BANNER_PREBID_9);
                                String preBid10 = BannerItem.formatField(bannerItem, network10, BannerFields.BANNER_PREBID_10);
                                String preBid11 = BannerItem.formatField(bannerItem, network11, BannerFields.BANNER_PREBID_11);
                                String preBid12 = BannerItem.formatField(bannerItem, network12, BannerFields.BANNER_PREBID_12);
                                String preBid13 = BannerItem.formatField(bannerItem, network13, BannerFields.BANNER_PREBID_13);
                                String mediatorEnabled = BannerItem.formatValue(mediator.enabled);
                                String networkName = mediator.networkSettings.network.getNetworkName();
                                String auctionConfig = BannerItem.formatState(mediator.auctionConfig);
                                String postBidEnabled = BannerItem.formatValue(postBid.isEnabled());
                                Volume pound = postBid.getPound();
                                String postBidAdMob = BannerItem.formatField(bannerItem, adMobNetwork, BannerFields.BANNER_POSTBID_ADMOB);
                                String postBidAdMobNative = BannerItem.formatCount(((AdMobNativeSettings) adMobAdapter).postBidCount);
                                String postBid2 = BannerItem.formatField(bannerItem, network2, BannerFields.BANNER_POSTBID_2);
                                String postBid3 = BannerItem.formatField(bannerItem, network3, BannerFields.BANNER_POSTBID_3);
                                String postBid4 = BannerItem.formatField(bannerItem, network4, BannerFields.BANNER_POSTBID_4);
                                String postBid5 = BannerItem.formatField(bannerItem, network5, BannerFields.BANNER_POSTBID_5);
                                String postBid6 = BannerItem.formatField(bannerItem, network6, BannerFields.BANNER_POSTBID_6);
                                String postBid7 = BannerItem.formatField(bannerItem, network7, BannerFields.BANNER_POSTBID_7);
                                String postBid8 = BannerItem.formatField(bannerItem, network8, BannerFields.BANNER_POSTBID_8);
                                String postBid9 = BannerItem.formatField(bannerItem, network9, BannerFields.BANNER_POSTBID_9);
                                String postBid10 = BannerItem.formatField(bannerItem, network10, BannerFields.BANNER_POSTBID_10);
                                String postBid11 = BannerItem.formatField(bannerItem, network11, BannerFields.BANNER_POSTBID_11);
                                String postBid12 = BannerItem.formatField(bannerItem, network12, BannerFields.BANNER_POSTBID_12);
                                String postBid13 = BannerItem.formatField(bannerItem, network13, BannerFields.BANNER_POSTBID_13);
                                // Output shape: a line with Banner(enabled) indented four spaces,
                                // then PreBid(...) at eight spaces with one network entry per line
                                // at twelve. Mediator(...) has -AdNetwork and -AuctionConfig
                                // lines, and PostBid(...) has -Pound. Each formatted field is
                                // written as returned by BannerItem.formatField.
                                StringBuilder builder = Messages.start("\n    Banner(", bannerEnabled, ")\n        PreBid(", preBidEnabled,
                                        ")\n            ");
                                TextUtil.appendAll(builder, preBidAdMob, "\n            -AdMobNative(", preBidAdMobNative, ")\n            ");
                                TextUtil.appendAll(builder, preBid2, "\n            ", preBid3, "\n            ");
                                TextUtil.appendAll(builder, preBid4, "\n            ", preBid5, "\n            ");
                                TextUtil.appendAll(builder, preBid6, "\n            ", preBid7, "\n            ");
                                TextUtil.appendAll(builder, preBid8, "\n            ", preBid9, "\n            ");
                                TextUtil.appendAll(builder, preBid10, "\n            ", preBid11, "\n            ");
                                TextUtil.appendAll(builder, preBid12, "\n            ", preBid13, "\n        Mediator(");
                                TextUtil.appendAll(builder, mediatorEnabled, ")\n            -AdNetwork(", networkName,
                                        ")\n            -AuctionConfig(");
                                TextUtil.appendAll(builder, auctionConfig, ")\n        PostBid(", postBidEnabled, ")\n            -Pound(");
                                builder.append(pound);
                                builder.append(")\n            ");
                                builder.append(postBidAdMob);
                                builder.append("\n            -AdMobNative(");
                                TextUtil.appendAll(builder, postBidAdMobNative, ")\n            ", postBid2, "\n            ");
                                TextUtil.appendAll(builder, postBid3, "\n            ", postBid4, "\n            ");
                                TextUtil.appendAll(builder, postBid5, "\n            ", postBid6, "\n            ");
                                TextUtil.appendAll(builder, postBid7, "\n            ", postBid8, "\n            ");
                                TextUtil.appendAll(builder, postBid9, "\n            ", postBid10, "\n            ");
                                TextUtil.appendAll(builder, postBid11, "\n            ", postBid12, "\n            ");
                                logger.log(level, builder.append(postBid13).append("\n        ").toString());
                                break;
                            }
                            case 1: {
                                LogChannel log = InterstitialLog.log;
                                Level level = Level.INFO;
                                if (!log.enabled) {
                                    break;
                                }
                                Logger logger = log.logger;
                                // The interstitial tree prints networks in the order 2, 6, 7, 8,
                                // 3, 4, 5, then 9 to 13, has no native count, and adds a -Reuse
                                // line under PostBid before -Pound.
                                NetworkSetup network13 = state.network13;
                                NetworkSetup network12 = state.network12;
                                NetworkSetup network11 = state.network11;
                                NetworkSetup network10 = state.network10;
                                NetworkSetup network9 = state.network9;
                                NetworkSetup network5 = state.network5;
                                NetworkSetup network4 = state.network4;
                                NetworkSetup network3 = state.network3;
                                NetworkSetup network8 = state.network8;
                                NetworkSetup network7 = state.network7;
                                NetworkSetup network6 = state.network6;
                                NetworkSetup network2 = state.network2;
                                NetworkSetup adMobNetwork = state.adMobNetwork;
                                InterstitialConfigImpl interstitialConfig = state.interstitialConfig;
                                PlacementPolicy postBid = interstitialConfig.postBidConfig;
                                PlacementLoader mediator = interstitialConfig.mediatorConfig;
                                String interstitialEnabled = BannerItem.formatValue(interstitialConfig.enabled);
                                String preBidEnabled = BannerItem.formatValue(interstitialConfig.preBidConfig.enabled);
                                String preBidAdMob = BannerItem.formatField(bannerItem, adMobNetwork, InterstitialFields.INTERSTITIAL_PREBID_ADMOB);
                                String preBid2 = BannerItem.formatField(bannerItem, network2, InterstitialFields.INTERSTITIAL_PREBID_2);
                                String preBid6 = BannerItem.formatField(bannerItem, network6, InterstitialFields.INTERSTITIAL_PREBID_6);
                                String preBid7 = BannerItem.formatField(bannerItem, network7, InterstitialFields.INTERSTITIAL_PREBID_7);
                                String preBid8 = BannerItem.formatField(bannerItem, network8, InterstitialFields.INTERSTITIAL_PREBID_8);
                                String preBid3 = BannerItem.formatField(bannerItem, network3, InterstitialFields.INTERSTITIAL_PREBID_3);
                                String preBid4 = BannerItem.formatField(bannerItem, network4, InterstitialFields.INTERSTITIAL_PREBID_4);
                                String preBid5 = BannerItem.formatField(bannerItem, network5, InterstitialFields.INTERSTITIAL_PREBID_5);
                                String preBid9 = BannerItem.formatField(bannerItem, network9, InterstitialFields.INTERSTITIAL_PREBID_9);
                                String preBid10 = BannerItem.formatField(bannerItem, network10, BannerFields.INTERSTITIAL_PREBID_10);
                                String preBid11 = BannerItem.formatField(bannerItem, network11, BannerFields.INTERSTITIAL_PREBID_11);
                                String preBid12 = BannerItem.formatField(bannerItem, network12, BannerFields.INTERSTITIAL_PREBID_12);
                                String preBid13 = BannerItem.formatField(bannerItem, network13, InterstitialFields.INTERSTITIAL_PREBID_13);
                                String mediatorEnabled = BannerItem.formatValue(mediator.enabled);
                                String networkName = mediator.networkSettings.network.getNetworkName();
                                String auctionConfig = BannerItem.formatState(mediator.auctionConfig);
                                String postBidEnabled = BannerItem.formatValue(postBid.enabled);
                                boolean reuse = postBid.reuse;
                                Volume pound = postBid.pound;
                                String postBidAdMob = BannerItem.formatField(bannerItem, adMobNetwork, InterstitialFields.INTERSTITIAL_POSTBID_ADMOB);
                                String postBid2 = BannerItem.formatField(bannerItem, network2, InterstitialFields.INTERSTITIAL_POSTBID_2);
                                String postBid6 = BannerItem.formatField(bannerItem, network6, InterstitialFields.INTERSTITIAL_POSTBID_6);
                                String postBid7 = BannerItem.formatField(bannerItem, network7, InterstitialFields.INTERSTITIAL_POSTBID_7);
                                String postBid8 = BannerItem.formatField(bannerItem, network8, InterstitialFields.INTERSTITIAL_POSTBID_8);
                                String postBid3 = BannerItem.formatField(bannerItem, network3, InterstitialFields.INTERSTITIAL_POSTBID_3);
                                String postBid4 = BannerItem.formatField(bannerItem, network4, InterstitialFields.INTERSTITIAL_POSTBID_4);
                                String postBid5 = BannerItem.formatField(bannerItem, network5, InterstitialFields.INTERSTITIAL_POSTBID_5);
                                String postBid9 = BannerItem.formatField(bannerItem, network9, InterstitialFields.INTERSTITIAL_POSTBID_9);
                                String postBid10 = BannerItem.formatField(bannerItem, network10, InterstitialFields.INTERSTITIAL_POSTBID_10);
                                String postBid11 = BannerItem.formatField(bannerItem, network11, InterstitialFields.INTERSTITIAL_POSTBID_11);
                                String postBid12 = BannerItem.formatField(bannerItem, network12, InterstitialFields.INTERSTITIAL_POSTBID_12);
                                String postBid13 = BannerItem.formatField(bannerItem, network13, InterstitialFields.INTERSTITIAL_POSTBID_13);
                                StringBuilder builder = Messages.start("\n    Interstitial(", interstitialEnabled, ")\n        PreBid(",
                                        preBidEnabled, ")\n            ");
                                TextUtil.appendAll(builder, preBidAdMob, "\n            ", preBid2, "\n            ");
                                TextUtil.appendAll(builder, preBid6, "\n            ", preBid7, "\n            ");
                                TextUtil.appendAll(builder, preBid8, "\n            ", preBid3, "\n            ");
                                TextUtil.appendAll(builder, preBid4, "\n            ", preBid5, "\n            ");
                                TextUtil.appendAll(builder, preBid9, "\n            ", preBid10, "\n            ");
                                TextUtil.appendAll(builder, preBid11, "\n            ", preBid12, "\n            ");
                                TextUtil.appendAll(builder, preBid13, "\n        Mediator(", mediatorEnabled, ")\n            -AdNetwork(");
                                TextUtil.appendAll(builder, networkName, ")\n            -AuctionConfig(", auctionConfig,
                                        ")\n        PostBid(");
                                builder.append(postBidEnabled);
                                builder.append(")\n            -Reuse(");
                                builder.append(reuse);
                                builder.append(")\n            -Pound(");
                                builder.append(pound);
                                builder.append(")\n            ");
                                builder.append(postBidAdMob);
                                builder.append("\n            ");
                                TextUtil.appendAll(builder, postBid2, "\n            ", postBid6, "\n            ");
                                TextUtil.appendAll(builder, postBid7, "\n            ", postBid8, "\n            ");
                                TextUtil.appendAll(builder, postBid3, "\n            ", postBid4, "\n            ");
                                TextUtil.appendAll(builder, postBid5, "\n            ", postBid9, "\n            ");
                                TextUtil.appendAll(builder, postBid10, "\n            ", postBid11, "\n            ");
                                // BuilderText.finish appends the last entries and returns the
                                // finished text for a single log call, as the banner branch does
                                // with toString.
                                logger.log(level, BuilderText.finish(builder, postBid12, "\n            ", postBid13, "\n        "));
                                break;
                            }
                            default: {
                                LogChannel log = RewardedLog.log;
                                Level level = Level.INFO;
                                if (log.enabled) {
                                    Logger logger = log.logger;
                                    // The rewarded tree leaves out networks 4 and 10 and prints
                                    // the rest in the order 2, 7, 8, 3, 5, 6, 9, 11, 12, 13. Like
                                    // the interstitial tree, it has a -Reuse line and no native
                                    // count.
                                    NetworkSetup network13 = state.network13;
                                    NetworkSetup network12 = state.network12;
                                    NetworkSetup network11 = state.network11;
                                    NetworkSetup network9 = state.network9;
                                    NetworkSetup network6 = state.network6;
                                    NetworkSetup network5 = state.network5;
                                    NetworkSetup network3 = state.network3;
                                    NetworkSetup network8 = state.network8;
                                    NetworkSetup network7 = state.network7;
                                    NetworkSetup network2 = state.network2;
                                    NetworkSetup adMobNetwork = state.adMobNetwork;
                                    RewardedConfig rewardedConfig = state.rewardedConfig;
                                    PlacementPolicy postBid = rewardedConfig.postBidConfig;
                                    PlacementLoader mediator = rewardedConfig.mediatorConfig;
                                    String rewardedEnabled = BannerItem.formatValue(rewardedConfig.enabled);
                                    String preBidEnabled = BannerItem.formatValue(rewardedConfig.preBidConfig.enabled);
                                    String preBidAdMob = BannerItem.formatField(bannerItem, adMobNetwork, RewardedFields.REWARDED_PREBID_ADMOB);
                                    String preBid2 = BannerItem.formatField(bannerItem, network2, RewardedFields.REWARDED_PREBID_2);
                                    String preBid7 = BannerItem.formatField(bannerItem, network7, RewardedFields.REWARDED_PREBID_7);
                                    String preBid8 = BannerItem.formatField(bannerItem, network8, RewardedFields.REWARDED_PREBID_8);
                                    String preBid3 = BannerItem.formatField(bannerItem, network3, RewardedFields.REWARDED_PREBID_3);
                                    String preBid5 = BannerItem.formatField(bannerItem, network5, RewardedFields.REWARDED_PREBID_5);
                                    String preBid6 = BannerItem.formatField(bannerItem, network6, RewardedFields.REWARDED_PREBID_6);
                                    String preBid9 = BannerItem.formatField(bannerItem, network9, RewardedFields.REWARDED_PREBID_9);
                                    String preBid11 = BannerItem.formatField(bannerItem, network11, RewardedFields.REWARDED_PREBID_11);
                                    String preBid12 = BannerItem.formatField(bannerItem, network12, InterstitialFields.REWARDED_PREBID_12);
                                    String preBid13 = BannerItem.formatField(bannerItem, network13, InterstitialFields.REWARDED_PREBID_13);
                                    String mediatorEnabled = BannerItem.formatValue(mediator.enabled);
                                    String networkName = mediator.networkSettings.network.getNetworkName();
                                    String auctionConfig = BannerItem.formatState(mediator.auctionConfig);
                                    String postBidEnabled = BannerItem.formatValue(postBid.enabled);
                                    boolean reuse = postBid.reuse;
                                    Volume pound = postBid.pound;
                                    String postBidAdMob = BannerItem.formatField(bannerItem, adMobNetwork, InterstitialFields.REWARDED_POSTBID_ADMOB);
                                    String postBid2 = BannerItem.formatField(bannerItem, network2, InterstitialFields.REWARDED_POSTBID_2);
                                    String postBid7 = BannerItem.formatField(bannerItem, network7, InterstitialFields.REWARDED_POSTBID_7);
                                    String postBid8 = BannerItem.formatField(bannerItem, network8, InterstitialFields.REWARDED_POSTBID_8);
                                    String postBid3 = BannerItem.formatField(bannerItem, network3, InterstitialFields.REWARDED_POSTBID_3);
                                    String postBid5 = BannerItem.formatField(bannerItem, network5, RewardedFields.REWARDED_POSTBID_5);
                                    String postBid6 = BannerItem.formatField(bannerItem, network6, RewardedFields.REWARDED_POSTBID_6);
                                    String postBid9 = BannerItem.formatField(bannerItem, network9, RewardedFields.REWARDED_POSTBID_9);
                                    String postBid11 = BannerItem.formatField(bannerItem, network11, RewardedFields.REWARDED_POSTBID_11);
                                    String postBid12 = BannerItem.formatField(bannerItem, network12, RewardedFields.REWARDED_POSTBID_12);
                                    String postBid13 = BannerItem.formatField(bannerItem, network13, RewardedFields.REWARDED_POSTBID_13);
                                    StringBuilder builder = Messages.start("\n    Rewarded(", rewardedEnabled, ")\n        PreBid(",
                                            preBidEnabled, ")\n            ");
                                    TextUtil.appendAll(builder, preBidAdMob, "\n            ", preBid2, "\n            ");
                                    TextUtil.appendAll(builder, preBid7, "\n            ", preBid8, "\n            ");
                                    TextUtil.appendAll(builder, preBid3, "\n            ", preBid5, "\n            ");
                                    TextUtil.appendAll(builder, preBid6, "\n            ", preBid9, "\n            ");
                                    TextUtil.appendAll(builder, preBid11, "\n            ", preBid12, "\n            ");
                                    TextUtil.appendAll(builder, preBid13, "\n        Mediator(", mediatorEnabled,
                                            ")\n            -AdNetwork(");
                                    TextUtil.appendAll(builder, networkName, ")\n            -AuctionConfig(", auctionConfig,
                                            ")\n        PostBid(");
                                    builder.append(postBidEnabled);
                                    builder.append(")\n            -Reuse(");
                                    builder.append(reuse);
                                    builder.append(")\n            -Pound(");
                                    builder.append(pound);
                                    builder.append(")\n            ");
                                    builder.append(postBidAdMob);
                                    builder.append("\n            ");
                                    TextUtil.appendAll(builder, postBid2, "\n            ", postBid7, "\n            ");
                                    TextUtil.appendAll(builder, postBid8, "\n            ", postBid3, "\n            ");
                                    TextUtil.appendAll(builder, postBid5, "\n            ", postBid6, "\n            ");
                                    TextUtil.appendAll(builder, postBid9, "\n            ", postBid11, "\n            ");
                                    logger.log(level, BuilderText.finish(builder, postBid12, "\n            ", postBid13, "\n        "));
                                }
                                break;
                            }
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                // Kind 8 creates one completable signal, launches a SignalLoop in the given scope
                // that shares it, and then installs the same signal as the ANR killer's trigger.
                // Both sides must hold the same object for the trigger to reach the loop. The loop
                // is launched before the analytics controller is checked.
                case 8: {
                    TaskScope taskScope = (TaskScope) this.input;
                    ResultChecks.throwOnFailure(result);
                    CompletableSignal anrTrigger = new CompletableSignal();
                    AdsManager adsManager = (AdsManager) this.target;
                    CoroutineHelpers.launch(taskScope, null, null, new SignalLoop(adsManager, anrTrigger, null, (byte) 0), 3);
                    AnalyticsControllerImpl analyticsController = adsManager.analyticsController;
                    if (analyticsController == null) {
                        // A null analyticsController is reported by name through
                        // throwUninitialized before any trigger is set.
                        RuntimeChecks.throwUninitialized("analyticsController");
                        throw null;
                    }
                    AnrKiller anrKiller = (AnrKiller) analyticsController.stabilityController.anrKiller;
                    LogChannel log = AnrLog.log;
                    Level level = Level.FINE;
                    if (log.enabled) {
                        log.logger.log(level, "[AnrKiller] setTrigger");
                    }
                    anrKiller.trigger = anrTrigger;
                    return kotlin.Unit.INSTANCE;
                }
                // Kind 9 returns whether the emitted cache entry equals the captured one; invoke
                // passes that result back to its caller.
                case 9: {
                    CacheEntryResult cacheEntryResult = (CacheEntryResult) this.input;
                    ResultChecks.throwOnFailure(result);
                    return RuntimeChecks.areEqual(cacheEntryResult, (CacheEntryResult) this.target);
                }
                // Kind 10 parses agap_vendors.csv from the app assets into a vendor list, records
                // its size and the app version code in the stats, and returns the list. Any
                // throwable from opening, parsing or updating is wrapped in ResultFailure, logged
                // at SEVERE and rethrown unchanged. The caller therefore gets either the list or
                // the original exception.
                case 10: {
                    TaskScope taskScope = (TaskScope) this.input;
                    ResultChecks.throwOnFailure(result);
                    ServiceHolder2 serviceHolder2 = (ServiceHolder2) this.target;
                    Context context = (Context) serviceHolder2.context;
                    Object outcome;
                    try {
                        LogChannel log = AgapLog.log;
                        Level level = Level.FINE;
                        boolean enabled = log.enabled;
                        Logger logger = log.logger;
                        if (enabled) {
                            logger.log(level, "Loading AGAP list from assets");
                        }
                        AgapStats agapStats = (AgapStats) serviceHolder2.stats;
                        InputStream stream = context.getAssets().open("agap_vendors.csv");
                        ArrayList vendors = ((AppServiceHolder) serviceHolder2.parser).parseProviders(stream);
                        outcome = vendors;
                        // Stats are updated only after parsing succeeds. If updating the version
                        // code fails, the vendor count has already been changed.
                        StateValue vendorCount = agapStats.vendorCount;
                        int size = vendors.size();
                        vendorCount.update(new Integer(size));
                        agapStats.appVersion.update(AppUtils.getVersionCode(context));
                        if (log.enabled) {
                            logger.log(level, "AGAP partner list was successfully parsed");
                        }
                    } catch (Throwable e) {
                        outcome = new ResultFailure(e);
                    }
                    Throwable error = ResultBox.exceptionOrNull(outcome);
                    if (error == null) {
                        return outcome;
                    }
                    LogChannel log = AgapLog.log;
                    Level level = Level.SEVERE;
                    if (log.enabled) {
                        log.logger.log(level, "Error parsing AGAP partner list", error);
                    }
                    throw error;
                }
                // Kind 11 hands the event to the sink. An Exception from handle is logged at
                // SEVERE with its message, or an empty string when the message is null, and is not
                // rethrown, so the body returns Unit. Errors are not caught here and reach the
                // outer rethrow.
                case 11: {
                    AnalyticsEvent analyticsEvent = (AnalyticsEvent) this.input;
                    ResultChecks.throwOnFailure(result);
                    try {
                        ((EventSink) this.target).handle(analyticsEvent);
                    } catch (Exception e) {
                        LogChannel log = AnalyticsLog.log;
                        Level level = Level.SEVERE;
                        if (log.enabled) {
                            Logger logger = log.logger;
                            String message = e.getMessage();
                            logger.log(level, message == null ? "" : message, e);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                // Kind 12 routes an envelope to the adapter. A RevenueEvent goes to handleResponse
                // and any other event to handleRequest, each with the envelope's payload. Because
                // instanceof is used, subclasses of RevenueEvent also take the revenue path.
                case 12: {
                    EventEnvelope eventEnvelope = (EventEnvelope) this.input;
                    ResultChecks.throwOnFailure(result);
                    LogChannel log = AnalyticsLog.log;
                    AdapterBase2 adapterBase2 = (AdapterBase2) this.target;
                    Level level = Level.FINE;
                    if (log.enabled) {
                        log.logger.log(level, "Sending event " + eventEnvelope.event.getName() + " to " + adapterBase2.adapterConfig);
                    }
                    AnalyticsEvent analyticsEvent = eventEnvelope.event;
                    EventPayload eventPayload = eventEnvelope.payload;
                    if (analyticsEvent instanceof RevenueEvent) {
                        adapterBase2.handleResponse((RevenueEvent) analyticsEvent, eventPayload);
                    } else {
                        adapterBase2.handleRequest(analyticsEvent, eventPayload);
                    }
                    return kotlin.Unit.INSTANCE;
                }
                // Kind 13 deletes the legacy events count database only when its file exists. A
                // failure inside the try is logged as a warning and not rethrown, so the body
                // returns Unit either way.
                case 13: {
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    TaskScope taskScope = (TaskScope) this.input;
                    ResultChecks.throwOnFailure(result);
                    Context context = (Context) this.target;
                    Object outcome;
                    try {
                        if (context.getDatabasePath("easy_analytics_events_count.db").exists()) {
                            context.deleteDatabase("easy_analytics_events_count.db");
                            LogChannel log = AnalyticsLog.log;
                            Level level = Level.CONFIG;
                            if (log.enabled) {
                                log.logger.log(level, "Legacy ml events count database deleted");
                            }
                        }
                        outcome = unit;
                    } catch (Throwable e) {
                        outcome = new ResultFailure(e);
                    }
                    Throwable error = ResultBox.exceptionOrNull(outcome);
                    if (error != null) {
                        LogChannel log = AnalyticsLog.log;
                        Level level = Level.WARNING;
                        if (log.enabled) {
                            log.logger.log(level, "Unable to delete legacy ml events count database", error);
                        }
                    }
                    return unit;
                }
                // Kind 14 loads the event info config string, initialises the coordinator with it
                // and then completes the coordinator's ready signal. When the saved app version
                // differs from the current version name, the saved config is cleared and the new
                // version stored. An empty saved config falls back to the asset named by
                // defaultOptions. Example: saved version 1.2 and current 1.3 clear the config, so
                // the asset text is used.
                case 14: {
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    String storedConfig = "";
                    Object outcome = storedConfig;
                    TaskScope taskScope = (TaskScope) this.input;
                    ResultChecks.throwOnFailure(result);
                    StateCoordinator stateCoordinator = (StateCoordinator) this.target;
                    CompletableSignal readySignal = (CompletableSignal) stateCoordinator.store;
                    try {
                        EventInfoHolder eventInfoHolder = (EventInfoHolder) stateCoordinator.handler;
                        SharedPreferences sharedPreferences = eventInfoHolder.prefs;
                        Context context = (Context) stateCoordinator.context;
                        String savedVersion = eventInfoHolder.prefs.getString("event_info_app_version", "");
                        // A null saved version counts as empty. On a first run with nothing saved,
                        // the version check therefore fails, the already empty config is cleared
                        // and the current version name is stored.
                        if (!(savedVersion == null ? "" : savedVersion).equals(AppUtils.getVersionName(context))) {
                            LogChannel log = AnalyticsLog.log;
                            Level level = Level.FINE;
                            if (log.enabled) {
                                log.logger.log(level, "[EventInfoConfig] app version changed, clear stored config");
                            }
                            // Two separate editors each call apply. The writes are queued
                            // asynchronously, and the read just below goes to the same preferences
                            // object.
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("event_info_config", "");
                            editor.apply();
                            String versionName = AppUtils.getVersionName(context);
                            SharedPreferences.Editor editor2 = sharedPreferences.edit();
                            editor2.putString("event_info_app_version", versionName);
                            editor2.apply();
                        }
                        String savedConfig = sharedPreferences.getString("event_info_config", "");
                        if (savedConfig != null) {
                            storedConfig = savedConfig;
                            outcome = storedConfig;
                        }
                        // A non-empty stored string is used as is. Only an empty one triggers the
                        // asset read, whose text replaces outcome.
                        if (storedConfig.length() > 0) {
                            LogChannel log = AnalyticsLog.log;
                            Level level = Level.FINE;
                            if (log.enabled) {
                                log.logger.log(level, "[EventInfoConfig] Stored config found");
                            }
                        } else {
                            LogChannel log = AnalyticsLog.log;
                            Level level = Level.FINE;
                            if (log.enabled) {
                                log.logger.log(level,
                                        "[EventInfoConfig] Stored config not found, using default config from assets");
                            }
                            InputStream stream = context.getAssets().open((String) stateCoordinator.defaultOptions);
                            outcome = StreamText.readAll(stream);
                        }
                    } catch (Throwable e) {
                        outcome = new ResultFailure(e);
                    }
                    // On success, init runs before the signal completes, so code waiting on the
                    // signal resumes only after initialisation. On failure, the signal is
                    // completed exceptionally with the same throwable and init is not called.
                    if (!(outcome instanceof ResultFailure)) {
                        stateCoordinator.init((String) outcome, false);
                        readySignal.complete(new ResultBox(unit));
                    }
                    Throwable error = ResultBox.exceptionOrNull(outcome);
                    if (error != null) {
                        readySignal.completeExceptionally(error);
                    }
                    return unit;
                }
                // Kind 15 returns whether the emitted cache settings equal the captured ones;
                // invoke returns that result to its caller.
                case 15: {
                    CacheSettings cacheSettings = (CacheSettings) this.input;
                    ResultChecks.throwOnFailure(result);
                    return RuntimeChecks.areEqual(cacheSettings, (CacheSettings) this.target);
                }
                // Kind 16 copies the limit from the new cache settings into the tracker. An unset
                // tracker is reported by name through throwUninitialized, and no limit is copied.
                case 16: {
                    CacheSettings cacheSettings = (CacheSettings) this.input;
                    ResultChecks.throwOnFailure(result);
                    SharedStore cacheSizeTracker = ((AdInitializer) this.target).cacheSizeTracker;
                    if (cacheSizeTracker == null) {
                        RuntimeChecks.throwUninitialized("cacheSizeTracker");
                        throw null;
                    }
                    cacheSizeTracker.limit = cacheSettings.limit;
                    return kotlin.Unit.INSTANCE;
                }
                // Kind 17 stores the emitted string directly on the action, replacing any earlier
                // value.
                case 17: {
                    String text = (String) this.input;
                    ResultChecks.throwOnFailure(result);
                    ((UpdateConfigAction2) this.target).value = text;
                    return kotlin.Unit.INSTANCE;
                }
                // Kind 18 resets the stored show count to 0 when the update check reports no
                // update. Any other status leaves the count as it is, so it can keep growing while
                // an update is pending.
                case 18: {
                    AppUpdateResult appUpdateResult = (AppUpdateResult) this.input;
                    ResultChecks.throwOnFailure(result);
                    if (appUpdateResult.status == UpdateType.NO_UPDATE) {
                        ((Preference3) ((AppUpdatePrompt) this.target).updatePrefs.prefs).set(new Integer(0));
                        LogChannel log = AppUpdateLog.log;
                        Level level = Level.FINE;
                        if (log.enabled) {
                            log.logger.log(level, "clear update show count");
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                // Kind 19 launches the auction timeout task in the given scope and keeps its job
                // on the session. Any earlier timeoutJob reference is overwritten, not cancelled,
                // by this body.
                case 19: {
                    TaskScope taskScope = (TaskScope) this.input;
                    ResultChecks.throwOnFailure(result);
                    AuctionSession auctionSession = (AuctionSession) this.target;
                    auctionSession.timeoutJob = CoroutineHelpers.launch(taskScope, null, null, new AuctionTimeoutTask(auctionSession, null, (byte) 8), 3);
                    return kotlin.Unit.INSTANCE;
                }
                // Kind 20 builds a banner event from the request's key (the pair's first element)
                // and the pair's second element as text. It passes the event to the controller
                // held by the container. When controllerRef yields null, the event is dropped.
                case 20: {
                    KeyValuePair pair = (KeyValuePair) this.input;
                    ResultChecks.throwOnFailure(result);
                    BaseAdController baseAdController = (BaseAdController) ((BannerContainer) this.target).controllerRef.get();
                    if (baseAdController != null) {
                        baseAdController.onEvent(new BannerEvent(((BannerRequest) pair.first).key, (String) pair.second));
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 21:
                    return applyConfig(result);
                case 22:
                    return reportBannerImpression(result);
                // Kind 23 sets the banner view's height and returns the size type it used. With no
                // view or no layout params, nothing changes and STANDARD is returned. Otherwise
                // the adaptive size is used only when the rules below allow it and one exists; any
                // other case uses the fixed easy_banner width and height dimensions with STANDARD
                // type.
                case 23: {
                    BannerSizeType sizeType = BannerSizeType.STANDARD;
                    ResultChecks.throwOnFailure(result);
                    BaseAdController baseAdController = (BaseAdController) this.input;
                    View view = baseAdController.getView();
                    if ((view != null ? view.getLayoutParams() : null) != null) {
                        BidContext bidContext = (BidContext) this.target;
                        AdNetwork network = baseAdController.getAdUnit().getNetwork();
                        Resources resources = bidContext.resources;
                        BannerSize bannerSize = bidContext.adaptiveSize;
                        // Networks with an explicit override follow it; others need adaptive support and a flag.
                        boolean useAdaptive = true;
                        // Example: a network in overrideNetworks takes overrideEnabled as is, even
                        // when it also supports adaptive. A network only in adaptiveNetworks goes
                        // adaptive when adaptiveEnabled or adaptiveDefault is true. A network in
                        // neither set never does.
                        if (bidContext.overrideNetworks.contains(network)) {
                            useAdaptive = bidContext.overrideEnabled;
                        } else if (!bidContext.adaptiveNetworks.contains(network) || !bidContext.adaptiveEnabled && !bidContext.adaptiveDefault) {
                            useAdaptive = false;
                        }
                        if (!useAdaptive || bannerSize == null) {
                            bannerSize = new BannerSize(resources.getDimensionPixelSize(R.dimen.easy_banner_width),
                                    resources.getDimensionPixelSize(R.dimen.easy_banner_height), sizeType);
                        }
                        // Only the height is written; the layout params keep their width.
                        // requestLayout makes the new height take effect.
                        view.getLayoutParams().height = bannerSize.height;
                        view.requestLayout();
                        sizeType = bannerSize.type;
                    }
                    return sizeType;
                }
                // Kind 24 makes the captured controller the loader's current ad; the argument to
                // invoke is not used.
                case 24:
                    ResultChecks.throwOnFailure(result);
                    ((PrecacheBannerLoader) this.input).setCurrentAd((BaseAdController) this.target);
                    return kotlin.Unit.INSTANCE;
                case 25:
                    return deliverValue(result);
                case 26:
                    return logAdjustId(result);
                case 27:
                    return assignHandler(result);
                case 28:
                    return handleRestoredPurchases(result);
                // Kind 29 sums the sizes of all cache directories. When the total in whole MiB
                // reaches sizeThresholdMb, it sends an ad_cache_size event with that total, the
                // size of any existing UnityCache directories and, if enabled, a JSON listing of
                // cached files. Below the threshold it only logs the size.
                default: {
                    CacheSnapshotSettings snapshotSettings = (CacheSnapshotSettings) this.input;
                    ResultChecks.throwOnFailure(result);
                    SharedStore sharedStore = (SharedStore) this.target;
                    CacheDirProvider cacheDirProvider = (CacheDirProvider) sharedStore.holder;
                    long cacheSize = 0L;
                    for (File file : (Collection<File>) cacheDirProvider.cacheDirs().values()) {
                        cacheSize += FileSizes.sizeOf(file);
                    }
                    LogChannel log = AnalyticsLog.log;
                    Level level = Level.FINE;
                    boolean enabled = log.enabled;
                    Logger logger = log.logger;
                    if (enabled) {
                        logger.log(level, NumberText.withLong(cacheSize, "[CacheSizeTracker] cache size calculated: ", " bytes"));
                    }
                    // Integer division by 1048576 bytes per MiB: 157286399 bytes counts as 149 and
                    // misses a threshold of 150, while 157286400 bytes counts as 150 and meets it.
                    if (cacheSize / 1048576L >= snapshotSettings.sizeThresholdMb) {
                        Level configLevel = Level.CONFIG;
                        if (log.enabled) {
                            logger.log(configLevel, "[CacheSizeTracker] cache size exceeds threshold: creating snapshot");
                        }
                        JsonArrayBuilder snapshot;
                        // A depth of 0 or less skips the listing, so the file_system_state key is
                        // left out of the event.
                        if (snapshotSettings.snapshotDepth > 0) {
                            Gson gson = new GsonBuilder().create();
                            snapshot = new JsonArrayBuilder();
                            for (Map.Entry entry : (Set<Map.Entry>) cacheDirProvider.cacheDirs().entrySet()) {
                                String key = (String) entry.getKey();
                                // Each cache directory is indexed from depth 0 down to
                                // snapshotDepth with snapshotLimit as the limit. A directory with
                                // no total size or a null entry list adds nothing to the snapshot.
                                FileIndex fileIndex = CoroutineHelpers.readFileIndex((File) entry.getValue(), key, 0, snapshotSettings.snapshotDepth, snapshotSettings.snapshotLimit);
                                List entries = fileIndex.entries;
                                if (fileIndex.totalSize > 0L && entries != null) {
                                    // Entries are sorted with ComparatorSet and then turned into
                                    // JSON trees one by one with the Gson instance built above.
                                    for (FileEntry fileEntry : (List<FileEntry>) CollectionHelpers.sortedWith((Iterable) entries, new ComparatorSet((byte) 16))) {
                                        snapshot.add(gson.toJsonTree(fileEntry));
                                    }
                                }
                            }
                        } else {
                            snapshot = null;
                        }
                        EventTrackerHolder trackerHolder = (EventTrackerHolder) sharedStore.store;
                        String fileSystemState;
                        if (snapshot != null) {
                            fileSystemState = snapshot.toString();
                        } else {
                            fileSystemState = null;
                        }
                        LinkedHashMap unityDirs = new LinkedHashMap<>();
                        Context context = cacheDirProvider.context;
                        // The internal candidate is the UnityCache folder under the app cache
                        // directory. Each external files directory adds one more candidate, named
                        // by NumberText.withInt from the externalUnityCacheDir_ prefix and the
                        // directory's index.
                        unityDirs.put("unityCacheDir", new File(context.getCacheDir(), "UnityCache"));
                        File[] externalFilesDirs = context.getExternalFilesDirs(null);
                        ArrayList externalDirs = new ArrayList<>(externalFilesDirs.length);
                        int dirIndex = 0;
                        for (File dir : externalFilesDirs) {
                            String name = NumberText.withInt(dirIndex, "externalUnityCacheDir_");
                            File unityDir = new File(dir, "UnityCache");
                            externalDirs.add(new KeyValuePair(name, unityDir));
                            dirIndex++;
                        }
                        // The external candidates are added to the same map that already holds the
                        // internal one.
                        MapHelpers.putAll(externalDirs, unityDirs);
                        LinkedHashMap existingDirs = new LinkedHashMap<>();
                        for (Map.Entry entry : (Set<Map.Entry>) unityDirs.entrySet()) {
                            // Only candidates that exist on disk are kept, so missing directories
                            // add nothing to unity_size.
                            if (((File) entry.getValue()).exists()) {
                                existingDirs.put(entry.getKey(), entry.getValue());
                            }
                        }
                        long unitySize = 0L;
                        for (File file : (Collection<File>) existingDirs.values()) {
                            unitySize += FileSizes.sizeOf(file);
                        }
                        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder("ad_cache_size", false, false, 8);
                        Bundle bundle = (Bundle) analyticsEventBuilder.bundle;
                        // Both sizes go into the event bundle as longs in bytes; the file listing
                        // is attached only when it was built.
                        bundle.putLong("cache_size", cacheSize);
                        bundle.putLong("unity_size", unitySize);
                        if (fileSystemState != null) {
                            analyticsEventBuilder.put(fileSystemState, "file_system_state");
                        }
                        analyticsEventBuilder.build().sendTo(trackerHolder.tracker);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Each throwable leaves through the generic helper unchanged, including checked ones,
            // rather than being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Used for single-object kinds; input stays null until create sets it from the argument passed
     * to invoke.
     */
    public TaskContinuation(Object target, kotlin.coroutines.Continuation continuation, byte kind) {
        this.kind = kind;
        this.target = target;
        super(2, continuation);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the cast passes a checked
        // throwable through unchanged. The declared return type only lets callers write throw
        // rethrow(thrown); the method never returns normally.
        throw (T) thrown;
    }
}
