/*
 * Bridges Unity calls to the Android ads manager through static JVM entry points for startup,
 * event flow, banners, interstitials, rewarded ads, the remove-ads purchase, level attempts, crash
 * and ANR intervals, screen tracking and AppLovin's mediation debugger. Most entry points first
 * pass the ads init state through AdsManager.checkAdsState, then cast the matching controller from
 * core.adsManagerComponent and act on it. If that check fails they do nothing, or return false, 0
 * or -1. The only shared mutable state is the interstitial and rewarded loading jobs, each guarded
 * by its own lock in the Enable and Disable calls.
 */
package com.lorrafen.ads.unity

import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import com.applovin.sdk.AppLovinSdk
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import org.json.JSONException
import unnamed.AdsLog
import unnamed.AdsManager
import unnamed.AdsScope
import unnamed.AdsPreferences
import unnamed.AppLovinSetup
import unnamed.BannerController
import unnamed.BannerPositionParser
import unnamed.CatchBlock
import unnamed.EventBuilder
import unnamed.EventParams
import unnamed.ExposedToUnity
import unnamed.FlowStepBlock
import unnamed.InitPhase
import unnamed.InitStatus
import unnamed.InterstitialController
import unnamed.InterstitialLog
import unnamed.InterstitialShowAction
import unnamed.JsonParams
import unnamed.LoadFlowBlock
import unnamed.LogFormat
import unnamed.MainThreadRewardedShow
import unnamed.ManagerFlowBlock
import unnamed.NoBranchMatchedError
import unnamed.NoOpAction
import unnamed.PluginStartupBlock
import unnamed.ReadyCheckLog
import unnamed.ReportingExceptionHandler
import unnamed.ResultRef
import unnamed.RewardedController
import unnamed.RewardedLog
import unnamed.RewardedShownEmit
import unnamed.ShowFailure
import unnamed.ShowSuccess
import unnamed.ShownEventEmit
import unnamed.AdsStabilityPreferences
import unnamed.StateHolder
import unnamed.Threads

/**
 * This class is called from Unity side as a connection point between Android and Unity.
 */
@Suppress("unused")
object AdsPlugin {

    /**
     * Job of the interstitial loading flow started by startInterstitialLoading; null means no job
     * is held, which is what EnableInterstitial tests before starting one, and DisableInterstitial
     * resets it to null after cancelling.
     */
    @JvmField
    var interstitialJob: Job? = null

    /**
     * Job of the rewarded loading flow started by startRewardedLoading; EnableRewarded starts a
     * new one only while this is null, and DisableRewarded cancels it and sets it back to null.
     */
    @JvmField
    var rewardedJob: Job? = null

    /**
     * Monitor making the read of interstitialJob and its cancel or restart in EnableInterstitial
     * and DisableInterstitial one step, so two threads enabling at once cannot both see null and
     * start two loading jobs.
     */
    @JvmField
    val interstitialLock = Any()

    /**
     * Monitor playing the same role for rewardedJob in EnableRewarded and DisableRewarded.
     */
    @JvmField
    val rewardedLock = Any()

    /**
     * Resolved through the manager's holder, which keeps one manager for the process.
     */
    @JvmStatic
    val core: AdsManager
        get() = AdsManager.instanceHolder.getInstance() as AdsManager

    /**
     * Applies the optional logging flag at once, then launches PluginStartupBlock in
     * AdsScope.scope and returns without waiting for that coroutine to finish.
     */
    @JvmStatic
    fun AdsInit(params: String) {
        val parsedParams = JsonParams.parse(params, "couldn't parse init params")
        // The log level changes only when the key is present; without "logs" AdsLog keeps whatever
        // level it already had.
        if (parsedParams.has("logs")) {
            val log = AdsLog.instance
            val json = parsedParams.json
            // getBoolean throws JSONException for values it cannot read as a boolean, and that
            // case counts as false; for example {"logs":1} or {"logs":"maybe"} switches logging
            // off.
            val logsEnabled = try {
                json.getBoolean("logs")
            } catch (e: JSONException) {
                json.toString()
                false
            }
            // true maps to Level.ALL so every message passes, false to Level.OFF so none do.
            val level = if (logsEnabled) Level.ALL else Level.OFF
            log.setLevel(level)
        }
        AdsScope.scope.launch(block = PluginStartupBlock(2, null, 1.toByte()))
    }

    /**
     * Collects core.eventsFlow on Dispatchers.Default and runs FlowStepBlock for each event; the
     * scope is created per call and its Job is not stored, so nothing in this object cancels it,
     * and a second call adds a second collector.
     */
    @JvmStatic
    fun startFlow() {
        // Added to the coroutine context together with the dispatcher below.
        val errorHandler = ReportingExceptionHandler(2.toByte())
        val eventsFlow = core.eventsFlow
        val stepBlock = FlowStepBlock(2, null, 2.toByte())
        val flow = eventsFlow.onEach(stepBlock)
        val dispatcher = Dispatchers.Default
        flow.launchIn(CoroutineScope(dispatcher + errorHandler))
    }

    /**
     * Builds a cold flow from ManagerFlowBlock over core, keeps only changed values, runs
     * LoadFlowBlock for each, and attaches CatchBlock; launchIn starts it in AdsScope.scope and
     * the Job goes into interstitialJob.
     */
    @JvmStatic
    fun startInterstitialLoading() {
        val stateBlock = ManagerFlowBlock(core, null, 1.toByte())
        val stateFlow = flow(stateBlock)
        // Consecutive equal values are dropped, so a sequence A, A, B reaches LoadFlowBlock as A,
        // B.
        val operatorFlow = stateFlow.distinctUntilChanged()
        val loadBlock = LoadFlowBlock(2, null, 1.toByte())
        val loadFlow = operatorFlow.onEach(loadBlock)
        // catch handles exceptions from the upstream flow and from LoadFlowBlock; after it runs
        // the flow completes, so loading stops until a new job is launched.
        val catchBlock = CatchBlock(3, null, 3.toByte())
        // When reached through EnableInterstitial this runs under interstitialLock; a direct call
        // overwrites any held job reference without cancelling that job.
        interstitialJob = loadFlow.catch(catchBlock).launchIn(AdsScope.scope)
    }

    /**
     * Same pipeline as startInterstitialLoading, with the byte arguments 2 and 4 selecting the
     * rewarded variants of the blocks, and the Job stored in rewardedJob.
     */
    @JvmStatic
    fun startRewardedLoading() {
        val stateBlock = ManagerFlowBlock(core, null, 2.toByte())
        val stateFlow = flow(stateBlock)
        val operatorFlow = stateFlow.distinctUntilChanged()
        val loadBlock = LoadFlowBlock(2, null, 2.toByte())
        val loadFlow = operatorFlow.onEach(loadBlock)
        val catchBlock = CatchBlock(3, null, 4.toByte())
        rewardedJob = loadFlow.catch(catchBlock).launchIn(AdsScope.scope)
    }

    /**
     * Passes 0 as the vertical offset; unlike HideBanner, no init-state check is made here, so the
     * call always reaches core.showBanner.
     */
    @JvmStatic
    fun ShowBanner(placement: String, position: String) {
        val adPositionType = BannerPositionParser.fromString(position)
        core.showBanner(placement, adPositionType, 0)
    }

    /**
     * Same as the two-argument overload but forwards the caller's verticalOffsetPx unchanged to
     * core.showBanner.
     */
    @JvmStatic
    fun ShowBanner(placement: String, position: String, verticalOffsetPx: Int) {
        val adPositionType = BannerPositionParser.fromString(position)
        core.showBanner(placement, adPositionType, verticalOffsetPx)
    }

    /**
     * Before the ads state check passes this call has no effect.
     */
    @JvmStatic
    fun HideBanner() {
        if (AdsManager.checkAdsState(core.adsInitState)) {
            (core.adsManagerComponent.bannerController as BannerController).hide()
        }
    }

    /**
     * A return of 0 can mean either that the ads state check failed or that the banner controller
     * itself reported a height of 0.
     */
    @JvmStatic
    fun GetBannerHeight(): Int {
        if (AdsManager.checkAdsState(core.adsInitState)) {
            return (core.adsManagerComponent.bannerController as BannerController).bannerHeight()
        }
        return 0
    }

    /**
     * Asks the banner's heightCalculator for a height within availableHeight, using the resumed
     * activity as the context and falling back to the application when no activity is resumed;
     * returns 0 before init.
     */
    @JvmStatic
    fun GetBannerHeight(availableHeight: Int): Int {
        if (AdsManager.checkAdsState(core.adsInitState)) {
            val bannerController = core.adsManagerComponent.bannerController as BannerController
            val heightCalculator = bannerController.heightCalculator
            // resumedActivity can be null, for example while the app is in the background, and the
            // elvis operator then supplies bannerController.app.application.
            val wrapper: ContextWrapper? = bannerController.activityTracker.resumedActivity()
            return heightCalculator.getHeight(
                wrapper ?: bannerController.app.application,
                availableHeight
            )
        }
        return 0
    }

    /**
     * Returns true only when the resolved issue string is "success". If the init check or canShow
     * fails, it returns false without sending events. Otherwise it sends "ad_interstitial_needed",
     * works out the issue, and sends "ad_interstitial_needed_failed" with that issue for anything
     * other than success.
     */
    @JvmStatic
    fun ShowInterstitial(placement: String): Boolean {
        val initialized = AdsManager.checkAdsState(core.adsInitState)
        var shown = false
        if (initialized) {
            val controller = core.adsManagerComponent.interstitialController as InterstitialController
            val log = InterstitialLog.instance
            val level = Level.INFO
            if (log.isEnabled) {
                LogFormat.logConcat("Show attempt (", placement, ")", log.logger, level)
            }
            // canShow receives the log and an InterstitialShowAction for this placement; when it
            // returns false the method falls through to the final return false.
            if (controller.canShow(placement, log, InterstitialShowAction(controller, placement, 6.toByte()))) {
                val analytics = controller.analytics
                // The needed event goes out before the activity and load cycle are checked, so
                // each attempt that passes canShow produces one needed event and at most one
                // needed_failed event.
                val neededEvent = EventBuilder("ad_interstitial_needed", false, false, 8)
                EventParams.appendTo(analytics.commonParams, neededEvent)
                neededEvent.put(placement, "placement")
                neededEvent.build().send(analytics.tracker)
                val activity = controller.activityTracker.resumedActivity()
                // The first matching case decides the issue: no resumed activity gives
                // "background", a loaded ad already showing gives "showing", otherwise the load
                // cycle decides.
                val issue: String = if (activity == null) {
                    if (log.isEnabled) {
                        LogFormat.logConcat("Show attempt failed(", placement, "): no resumed activity.", log.logger, level)
                    }
                    "background"
                } else if (controller.loadCycles.loadedAds().any { it.isShowing() }) {
                    val warningLevel = Level.WARNING
                    if (log.isEnabled) {
                        LogFormat.logConcat("Show attempt failed(", placement, "): already showing.", log.logger, warningLevel)
                    }
                    "showing"
                } else {
                    // cycleFor can return null; isShowBlocked is still called first with that
                    // null, and a blocked show or a null cycle both end as "no_fill".
                    val cycle = controller.loadCycles.cycleFor(placement)
                    if (!controller.isShowBlocked(cycle, placement, log) && cycle != null) {
                        // While the cycle is still loading and the config allows cross-promo
                        // during loading, the cross-promo interstitial is shown with reason
                        // "wait_postbid" if one exists; otherwise the cycle state's issue is
                        // reported.
                        if (cycle.isLoading && controller.config.showCrossPromoWhileLoading) {
                            if (controller.crossPromoInterstitial != null) {
                                val infoLevel = Level.INFO
                                if (log.isEnabled) {
                                    log.logger.log(infoLevel, "Show attempt crosspromo: postbid in progress")
                                }
                                // The String returned by showCrossPromo becomes the issue, so the
                                // attempt counts as shown only if that value is "success".
                                controller.showCrossPromo(placement, cycle, activity, "wait_postbid")
                            } else {
                                val infoLevel = Level.INFO
                                if (log.isEnabled) {
                                    LogFormat.logConcat("Show attempt failed(", placement, "): load in progress", log.logger, infoLevel)
                                }
                                cycle.state.issue
                            }
                        } else {
                            // Any Exception thrown in this block, whether from cycle.show, the
                            // preference write or showCrossPromo, turns the issue into "no_fill".
                            try {
                                // ShowSuccess, ShowFailure.notReady and ShowFailure.failed are the
                                // handled results; anything else reaches the NoBranchMatchedError
                                // throw.
                                val result = cycle.show(activity, placement)
                                if (result is ShowSuccess) {
                                    // On success this records "interstitial_was_shown" as true and
                                    // clears the controller's load cycle. It then emits the shown
                                    // event from a coroutine in AdsScope.scope, so this call does
                                    // not wait for the emission.
                                    controller.settings.prefs.booleanPref("interstitial_was_shown", false).set(true)
                                    controller.setLoadCycle(null)
                                    val shownEvents = controller.shownEvents
                                    AdsScope.scope.launch(
                                        block = ShownEventEmit(shownEvents, null, result, 1.toByte())
                                    )
                                    "success"
                                } else if (result == ShowFailure.notReady) {
                                    val infoLevel = Level.INFO
                                    if (log.isEnabled) {
                                        log.logger.log(
                                            infoLevel,
                                            "Show attempt crosspromo(" + placement + "): load cycle is not ready"
                                        )
                                    }
                                    // A cycle that is not ready falls back to cross-promo with
                                    // reason "not_ready".
                                    controller.showCrossPromo(placement, cycle, activity, "not_ready")
                                } else {
                                    if (result != ShowFailure.failed) {
                                        throw NoBranchMatchedError(10.toByte())
                                    }
                                    val infoLevel = Level.INFO
                                    if (log.isEnabled) {
                                        log.logger.log(infoLevel, "Show attempt crosspromo: failed to show ad")
                                    }
                                    // A failed show falls back to cross-promo with reason
                                    // "no_fill".
                                    controller.showCrossPromo(placement, cycle, activity, "no_fill")
                                }
                            } catch (e: Exception) {
                                "no_fill"
                            }
                        }
                    } else {
                        "no_fill"
                    }
                }
                // For example, issue "background" sends needed_failed with placement and issue
                // "background", and the method returns false.
                if (issue == "success") {
                    shown = true
                } else {
                    val failedAnalytics = controller.analytics
                    val failedEvent = EventBuilder("ad_interstitial_needed_failed", false, false, 8)
                    EventParams.appendTo(failedAnalytics.commonParams, failedEvent)
                    failedEvent.put(placement, "placement")
                    failedEvent.put(issue, "issue")
                    failedEvent.build().send(failedAnalytics.tracker)
                }
                return shown
            }
        }
        return false
    }

    /**
     * Under interstitialLock, switches the user toggle off only if init has passed, but cancels
     * and clears the loading job in every case, so a later EnableInterstitial starts a fresh job.
     */
    @JvmStatic
    fun DisableInterstitial() {
        synchronized(interstitialLock) {
            if (AdsManager.checkAdsState(core.adsInitState)) {
                (core.adsManagerComponent.interstitialController as InterstitialController).toggle.setIsEnabledByUser(false)
            }
            interstitialJob?.cancel(null)
            interstitialJob = null
        }
    }

    /**
     * Under interstitialLock, switches the user toggle on only if init has passed, and starts
     * loading only when no job is held, so repeated calls leave a single loading job even before
     * init.
     */
    @JvmStatic
    fun EnableInterstitial() {
        synchronized(interstitialLock) {
            if (AdsManager.checkAdsState(core.adsInitState)) {
                (core.adsManagerComponent.interstitialController as InterstitialController).toggle.setIsEnabledByUser(true)
            }
            if (interstitialJob == null) {
                startInterstitialLoading()
            }
        }
    }

    /**
     * Because && binds tighter than ||, this reads as (configured placement and loaded ad) or
     * (cross-promo interstitial present and available for the placement). For example, an
     * unconfigured placement with an available cross-promo still returns true. No block, activity
     * or canShow checks are made, unlike IsInterstitialReady.
     */
    @JvmStatic
    fun IsInterstitialCached(placement: String): Boolean {
        if (AdsManager.checkAdsState(core.adsInitState)) {
            val controller = core.adsManagerComponent.interstitialController as InterstitialController
            val config = controller.config
            if (config.placements.contains(placement) && controller.loadCycles.hasLoadedAd(placement) ||
                controller.crossPromoInterstitial != null && controller.crossPromo.isAvailable(placement)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true only if the show is not blocked, a usable ad or cross-promo exists, an activity
     * is current and canShow agrees; canShow gets a NoOpAction, so the check performs no show
     * action of its own.
     */
    @JvmStatic
    fun IsInterstitialReady(placement: String): Boolean {
        if (AdsManager.checkAdsState(core.adsInitState)) {
            val controller = core.adsManagerComponent.interstitialController as InterstitialController
            val cycle = controller.loadCycles.cycleFor(placement)
            val log = ReadyCheckLog.instance
            // Uses ReadyCheckLog instead of InterstitialLog, so messages from readiness checks go
            // to a separate log.
            if (!controller.isShowBlocked(cycle, placement, log)) {
                // When the cycle is loading with cross-promo allowed, or no ad is loaded,
                // readiness rests on cross-promo alone; for example, no loaded ad and a null
                // crossPromoInterstitial gives false.
                if (cycle != null && cycle.isLoading && controller.config.showCrossPromoWhileLoading ||
                    !controller.loadCycles.hasLoadedAd(placement)
                ) {
                    val crossPromo = controller.crossPromoInterstitial
                    if (crossPromo == null || crossPromo.isShowing() || !controller.crossPromo.isAvailable(placement)) {
                        return false
                    }
                }
                // Checks currentActivity, whereas ShowInterstitial needs resumedActivity, so this
                // can return true at a moment when a show would fail with "background".
                if (controller.activityTracker.currentActivity() != null &&
                    controller.canShow(placement, log, NoOpAction(4.toByte()))
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The purchase flag is stored before any init check, so a call before init only updates the
     * stored flag. Each controller toggle changes only when its own init check passes, with
     * purchased meaning off for banner, interstitial and rewarded.
     */
    @JvmStatic
    fun SetRemoveAdsPurchased(purchased: Boolean) {
        (core.configStore.preferences as AdsPreferences).booleanPref("disable_ads_purchased", false).set(purchased)
        if (purchased) {
            if (AdsManager.checkAdsState(core.adsInitState)) {
                (core.adsManagerComponent.bannerController as BannerController).toggle.setIsEnabledByUser(false)
            }
            if (AdsManager.checkAdsState(core.adsInitState)) {
                (core.adsManagerComponent.interstitialController as InterstitialController).toggle.setIsEnabledByUser(false)
            }
            if (AdsManager.checkAdsState(core.adsInitState)) {
                (core.adsManagerComponent.rewardedController as RewardedController).toggle.setIsEnabledByUser(false)
            }
        } else {
            if (AdsManager.checkAdsState(core.adsInitState)) {
                (core.adsManagerComponent.bannerController as BannerController).toggle.setIsEnabledByUser(true)
            }
            if (AdsManager.checkAdsState(core.adsInitState)) {
                (core.adsManagerComponent.interstitialController as InterstitialController).toggle.setIsEnabledByUser(true)
            }
            if (AdsManager.checkAdsState(core.adsInitState)) {
                (core.adsManagerComponent.rewardedController as RewardedController).toggle.setIsEnabledByUser(true)
            }
        }
    }

    /**
     * Only the banner's user toggle changes; banners have no loading job or lock in this object.
     */
    @JvmStatic
    fun DisableBanner() {
        if (AdsManager.checkAdsState(core.adsInitState)) {
            (core.adsManagerComponent.bannerController as BannerController).toggle.setIsEnabledByUser(false)
        }
    }

    /**
     * Sets the banner's user toggle on when init has passed; otherwise the call has no effect.
     */
    @JvmStatic
    fun EnableBanner() {
        if (AdsManager.checkAdsState(core.adsInitState)) {
            (core.adsManagerComponent.bannerController as BannerController).toggle.setIsEnabledByUser(true)
        }
    }

    /**
     * Under rewardedLock, switches the toggle off only after init, but always cancels and clears
     * rewardedJob so EnableRewarded can start a new one.
     */
    @JvmStatic
    fun DisableRewarded() {
        synchronized(rewardedLock) {
            if (AdsManager.checkAdsState(core.adsInitState)) {
                (core.adsManagerComponent.rewardedController as RewardedController).toggle.setIsEnabledByUser(false)
            }
            rewardedJob?.cancel(null)
            rewardedJob = null
        }
    }

    /**
     * Under rewardedLock, switches the toggle on after init and starts rewarded loading only when
     * no job is held.
     */
    @JvmStatic
    fun EnableRewarded() {
        synchronized(rewardedLock) {
            if (AdsManager.checkAdsState(core.adsInitState)) {
                (core.adsManagerComponent.rewardedController as RewardedController).toggle.setIsEnabledByUser(true)
            }
            if (rewardedJob == null) {
                startRewardedLoading()
            }
        }
    }

    /**
     * Stores the attempt in "game_data_level_attempt" (default -1) without any init check, then
     * logs it at FINE.
     */
    @JvmStatic
    fun SetLevelAttempt(levelAttempt: Int) {
        (core.configStore.preferences as AdsPreferences)
            .intPref(-1, "game_data_level_attempt").set(levelAttempt)
        val log = AdsLog.instance
        val level = Level.FINE
        if (log.isEnabled) {
            LogFormat.logWithInt("Level attempt registered: ", levelAttempt, log.logger, level)
        }
    }

    @JvmStatic
    @ExposedToUnity
    fun TrackUserAction() {
    }

    /**
     * Gates are checked in order: server toggle, local toggle, network unless showWithoutNetwork,
     * init delay, placement config, resumed activity, a showing cross-promo, and a showing current
     * ad. Each failed gate ends in false: the return inside a log block only exits sooner, and
     * without logging control falls through to the final return false.
     */
    @JvmStatic
    fun ShowRewarded(placement: String): Boolean {
        if (AdsManager.checkAdsState(core.adsInitState)) {
            val controller = core.adsManagerComponent.rewardedController as RewardedController
            val log = RewardedLog.instance
            val level = Level.INFO
            if (log.isEnabled) {
                log.logger.log(level, "Show attempt")
            }
            if (!(controller.toggle.serverEnabled as AtomicBoolean).get()) {
                if (log.isEnabled) {
                    log.logger.log(level, "Show attempt failed: disabled on server.")
                    return false
                }
            } else if (!(controller.toggle.localEnabled as AtomicBoolean).get()) {
                if (log.isEnabled) {
                    log.logger.log(level, "Show attempt failed: disabled locally.")
                    return false
                }
            } else if (!controller.config.showWithoutNetwork && !controller.connectivity.isOnline()) {
                if (log.isEnabled) {
                    log.logger.log(level, "Show attempt failed: network is not available")
                    return false
                }
            } else if (((controller.initGate.state as StateHolder).value as InitStatus).phase == InitPhase.delayed) {
                if (log.isEnabled) {
                    log.logger.log(level, "Show attempt failed: init delay.")
                    return false
                }
            } else {
                // The needed event is sent only after the first four gates pass, and before the
                // placement check, so an unconfigured placement still produces it.
                val analytics = controller.analytics
                val neededEvent = EventBuilder("ad_rewarded_needed", false, false, 8)
                EventParams.appendTo(analytics.commonParams, neededEvent)
                neededEvent.put(placement, "placement")
                neededEvent.build().send(analytics.tracker)
                val activity = controller.activityTracker.resumedActivity()
                val config = controller.config
                if (!config.placements.contains(placement)) {
                    if (log.isEnabled) {
                        LogFormat.logConcat("Show attempt failed: placement ", placement, " disabled.", log.logger, level)
                        return false
                    }
                } else if (activity == null) {
                    if (log.isEnabled) {
                        log.logger.log(level, "Show attempt failed: no resumed activity.")
                        return false
                    }
                } else {
                    val crossPromoAd = controller.crossPromoAd
                    // shown starts as true, so a direct ad show that succeeds leaves it true; only
                    // the cross-promo branches replace it.
                    var shown = true
                    if (crossPromoAd != null && crossPromoAd.isShowing()) {
                        val warningLevel = Level.WARNING
                        if (log.isEnabled) {
                            log.logger.log(warningLevel, "Show attempt failed: already showing promo.")
                            return false
                        }
                    } else {
                        val currentAd = controller.currentAd()
                        if (currentAd == null || !currentAd.isShowing()) {
                            var result: Any? = false
                            // On the main thread the decision runs inline; from any other thread
                            // it is posted to the main looper and the calling thread blocks until
                            // the latch is released.
                            if (Threads.isMainThread()) {
                                // runCatching turns any Throwable from the block into false
                                // through getOrDefault.
                                result = runCatching {
                                    val prebidJob = controller.prebidJob
                                    // Cross-promo is used first when the prebid job is active,
                                    // then for an active mediator job if crossPromoOnMediator,
                                    // then for a running postbid if crossPromoOnPostBid.
                                    if (prebidJob != null && prebidJob.isActive) {
                                        if (log.isEnabled) {
                                            log.logger.log(level, "Show attempt crosspromo: prebid in progress")
                                        }
                                        shown = controller.showCrossPromo(activity, placement)
                                    } else {
                                        val mediatorJob = controller.mediatorJob
                                        if (mediatorJob != null && mediatorJob.isActive && controller.config.crossPromoOnMediator) {
                                            if (log.isEnabled) {
                                                log.logger.log(level, "Show attempt crosspromo: mediator in progress")
                                            }
                                            shown = controller.showCrossPromo(activity, placement)
                                        } else if (controller.postBidInProgress && controller.config.crossPromoOnPostBid) {
                                            if (log.isEnabled) {
                                                log.logger.log(level, "Show attempt crosspromo: postbid in progress")
                                            }
                                            shown = controller.showCrossPromo(activity, placement)
                                        } else {
                                            try {
                                                // Reached with postbid in progress only when
                                                // crossPromoOnPostBid is false; in that case an
                                                // unready load cycle still falls back to
                                                // cross-promo.
                                                if (!controller.isLoadCycleReady() && controller.postBidInProgress) {
                                                    if (log.isEnabled) {
                                                        log.logger.log(level, "Show attempt crosspromo: load cycle is not ready")
                                                    }
                                                    shown = controller.showCrossPromo(activity, placement)
                                                } else {
                                                    val ad = controller.currentAd()
                                                    if (log.isEnabled) {
                                                        val logger = log.logger
                                                        val network = ad?.impressionData()?.network
                                                        logger.log(level, "Show attempt ad: " + network)
                                                    }
                                                    // After a successful show, showCounter is
                                                    // incremented and the current ad cleared, and the
                                                    // shown event is emitted from AdsScope.scope without
                                                    // blocking.
                                                    if (ad != null && ad.show(activity, placement)) {
                                                        controller.showCounter.increment()
                                                        controller.setCurrentAd(null)
                                                        val shownEvents = controller.shownEvents
                                                        AdsScope.scope.launch(
                                                            block = RewardedShownEmit(shownEvents, null, ad, 2.toByte())
                                                        )
                                                    } else {
                                                        if (log.isEnabled) {
                                                            log.logger.log(level, "Show attempt crosspromo: failed to show ad")
                                                        }
                                                        // After a failed show, the loading ad is cleared and
                                                        // cross-promo tried; if that also fails, loading is
                                                        // restarted.
                                                        controller.setLoadingAd(null)
                                                        shown = controller.showCrossPromo(activity, placement)
                                                        if (!shown) {
                                                            controller.restartLoading()
                                                        }
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                // An Exception from the readiness check or the ad
                                                // show ends in a cross-promo attempt instead of
                                                // false.
                                                shown = controller.showCrossPromo(activity, placement)
                                            }
                                        }
                                    }
                                    shown
                                }.getOrDefault(false)
                            } else {
                                // Showing has to happen on the main thread; wait for its result here.
                                val latch = CountDownLatch(1)
                                // resultRef starts holding false, and the method returns whatever
                                // it holds once the latch is released.
                                val resultRef = ResultRef()
                                resultRef.value = result
                                Handler(Looper.getMainLooper())
                                    .post(MainThreadRewardedShow(resultRef, latch, controller, placement, activity, 1.toByte()))
                                try {
                                    latch.await()
                                } catch (e: InterruptedException) {
                                    // Restores the interrupt status; an interrupted wait then
                                    // reads resultRef.value at once, which may still be the
                                    // initial false.
                                    Thread.currentThread().interrupt()
                                }
                                result = resultRef.value
                            }
                            // The value is either the Boolean from the inline path or the one left
                            // in resultRef.
                            return result as Boolean
                        }
                        // Reached when the current ad is still showing, which blocks a second
                        // show.
                        val warningLevel = Level.WARNING
                        if (log.isEnabled) {
                            log.logger.log(warningLevel, "Show attempt failed: already showing ad.")
                            return false
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * True when either a current ad or a cross-promo ad exists and the placement is configured;
     * toggles, network and activity are not checked, so this can be true while ShowRewarded
     * returns false.
     */
    @JvmStatic
    fun IsRewardedCached(placement: String): Boolean {
        if (AdsManager.checkAdsState(core.adsInitState)) {
            val controller = core.adsManagerComponent.rewardedController as RewardedController
            if (controller.currentAd() != null || controller.crossPromoAd != null) {
                val config = controller.config
                if (config.placements.contains(placement)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns whole seconds since the last stored crash, or -1 before init or when no crash time
     * above 0 is stored; init state is read through initStateDelegate, not adsInitState.
     */
    @JvmStatic
    fun GetLastCrashTimeInterval(): Long {
        val initialized = AdsManager.checkAdsState(core.initStateDelegate.state.get())
        var interval = -1L
        if (initialized) {
            val prefs = core.analyticsController!!.stabilityTrackerImpl.preferences as AdsStabilityPreferences
            val lastCrashTime = prefs.lastCrashTimestamp.getValue(prefs, AdsStabilityPreferences.`$$delegatedProperties`[21])
            if (lastCrashTime > 0L) {
                // Integer division truncates; for example, now 1,000,000 ms and crash at 400,000
                // ms gives 600, and a gap of 1,999 ms gives 1.
                interval = (System.currentTimeMillis() - lastCrashTime) / DateUtils.SECOND_IN_MILLIS
            }
        }
        return interval
    }

    /**
     * Same computation as GetLastCrashTimeInterval, using the stored last ANR time; returns -1
     * before init or when no ANR time above 0 is stored.
     */
    @JvmStatic
    fun GetLastAnrTimeInterval(): Long {
        val initialized = AdsManager.checkAdsState(core.initStateDelegate.state.get())
        var interval = -1L
        if (initialized) {
            val prefs = core.analyticsController!!.stabilityTrackerImpl.preferences as AdsStabilityPreferences
            val lastAnrTime = prefs.lastAnrTimestamp.getValue(prefs, AdsStabilityPreferences.`$$delegatedProperties`[22])
            if (lastAnrTime > 0L) {
                interval = (System.currentTimeMillis() - lastAnrTime) / DateUtils.SECOND_IN_MILLIS
            }
        }
        return interval
    }

    /**
     * After init, passes the name, which may be null, to the screen time tracker; before init the
     * call is dropped.
     */
    @JvmStatic
    fun SetAppScreen(screenName: String?) {
        if (AdsManager.checkAdsState(core.initStateDelegate.state.get())) {
            core.analyticsController!!.screenTimeTracker.setScreen(screenName)
        }
    }

    /**
     * Opens AppLovin's mediation debugger for core.application without any ads init-state check.
     */
    @JvmStatic
    fun ShowMaxMediationDebugger() {
        AppLovinSetup.state
        AppLovinSdk.getInstance(core.application).showMediationDebugger()
    }
}
