/*
 * Decides, for each shown interstitial, whether to start a force-close countdown, and tracks the
 * one countdown that is running. The constructor derives a mode byte from the config, and onEvent
 * routes close, shown and config-update events. On a show it applies the mode's rule and gets TRUE
 * (start a fresh timer job), FALSE (cancel, logged as skipped) or null (cancel, logged as
 * disabled). The timer job lives in forceCloseTimer, and cancelForceCloseTimer runs on every path
 * before anything new is launched.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class InterstitialCloseWatcher implements CoroutineScope {
    /**
     * Property metadata handed to config$delegate on every get and set; entry 0 describes config.
     */
    public static final KProperty[] $$delegatedProperties = {new l46("config", 0, "getConfig()Lcom/lorrafen/ads/controller/interstitial/config/InterstitialConfigForceClose;", InterstitialCloseWatcher.class)};
    public final CoroutineContextHolder context;
    public final EventChannel events;
    public final EventChannel mutableEvents;
    /**
     * Holds the single live timer job, or null when none runs; it is swapped atomically, so a job
     * is cancelled by at most one caller.
     */
    public final AtomicReference forceCloseTimer = new AtomicReference<>(null);
    public final PropertyDelegate config$delegate;
    public final String logTag;
    /**
     * Set by updateMode: 0 when disabled, 4 when creative ids are listed, 1 when only ad sources
     * are listed, and 5 when neither is.
     */
    public byte mode = 0;

    public final void onEvent(SdkLogHolder event) {
        Boolean shouldStart;
        if (event.equals(ClosedEvent.INSTANCE)) {
            this.cancelForceCloseTimer();
            LogChannel log = Logging.channel;
            if (log.enabled) {
                LogHelper.log(this.logTag, " Interstitial Closed", log.logger, Level.FINE);
            }
        } else if (event instanceof ShownEvent) {
            AdResponse2 ad = ((ShownEvent) event).ad;
            String providerId = ad.getImpressionData().getAdSource();

            switch (this.mode) {
                case 0: {
                    shouldStart = null;
                    break;
                }
                case 1: {
                    // Mode 1 example: adSources {"s1"} gives TRUE for a show from source "s1", and
                    // FALSE for "s2" or for a null source.
                    shouldStart = providerId != null && this.config().adSources != null && ArrayUtil.contains(this.config().adSources, providerId);
                    break;
                }
                case 2: {
                    this.config().getClass();
                    shouldStart = false;
                    break;
                }
                case 3: {
                    if (providerId != null) {
                        String[] adSources = this.config().adSources;
                        if (adSources != null && ArrayUtil.contains(adSources, providerId)) {
                            this.config().getClass();
                        }
                    }
                    shouldStart = false;
                    break;
                }
                case 4: {
                    String[] creativeIds = this.config().creativeIds;
                    if (creativeIds == null) {
                        shouldStart = false;
                        break;
                    }
                    String creativeId = ad.getImpressionData().getCreativeId();
                    // A show with no creative id is matched as "unknown", so listing that string
                    // covers such ads.
                    if (ArrayUtil.contains(creativeIds, creativeId == null ? "unknown" : creativeId)) {
                        String[] adSources = this.config().adSources;
                        if (adSources != null && adSources.length != 0) {
                            this.config().getClass();
                        }
                        adSources = this.config().adSources;
                        // Once the creative id matches, a non-empty adSources list narrows the
                        // match further by source, while an empty or null list accepts the show
                        // outright. Example: creativeIds {"c1"} with adSources {} gives TRUE for
                        // creative "c1" from any source.
                        if (adSources != null && adSources.length != 0) {
                            shouldStart = (providerId != null) && this.config().adSources != null && ArrayUtil.contains(this.config().adSources, providerId);
                        } else {
                            this.config().getClass();
                            adSources = this.config().adSources;
                            if (adSources != null && adSources.length != 0) {
                                shouldStart = null;
                            } else {
                                this.config().getClass();
                                shouldStart = Boolean.TRUE;
                            }
                        }
                    } else {
                        shouldStart = false;
                    }
                    break;
                }
                case 5: {
                    // Mode 5 means enabled with no filters, so every show starts a timer.
                    shouldStart = Boolean.TRUE;
                    break;
                }
                default: {
                    shouldStart = null;
                    break;
                }
            }
                if (Intrinsics.areEqual(shouldStart, Boolean.TRUE))  {
                    int timerSeconds = this.config().timerSeconds;
                    // Any earlier timer is cancelled before the new one is stored, so a second
                    // show restarts the countdown rather than running two.
                    this.cancelForceCloseTimer();
                    // The timer runs as a coroutine in this scope with the configured seconds; its
                    // job is kept so later events can cancel it.
                    LaunchedJob newTimer = CoroutineLauncher.launch(this, null, null, new TimerEmitter(timerSeconds, this, null), 3);
                    this.forceCloseTimer.set(newTimer);

                    LogChannel log = Logging.channel;
                    if (log.enabled) {
                        log.logger.log(Level.FINE, this.logTag + " Interstitial Shown with Force Close Button timer: " + this.config().timerSeconds + " seconds.");
                    }
                } else if (Intrinsics.areEqual(shouldStart, Boolean.FALSE)) {
                        this.cancelForceCloseTimer();
                        LogChannel log = Logging.channel;
                        if (log.enabled) {
                            log.logger.log(Level.FINE, this.logTag + " Interstitial Shown, timer skipped, condition for mode(" + (int) this.mode + ") not passed.");
                        }
                    } else  {
                            this.cancelForceCloseTimer();
                            LogChannel log = Logging.channel;
                            if (log.enabled) {
                                LogHelper.log(this.logTag, " Interstitial Shown with Force Close Button timer - disabled!", log.logger, Level.FINE);
                            }
                        }
                    } else if (event instanceof ConfigUpdatedEvent) {
                            InterstitialConfigForceClose newConfig = ((ConfigUpdatedEvent) event).config;
                            // Replaces the config that later calls read through config(); this
                            // method itself does not call updateMode.
                            this.config$delegate.setValue(this, InterstitialCloseWatcher.$$delegatedProperties[0], newConfig);
                        } else  {
                                io.bidmachine.g.a();
                            }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context.coroutineContext;
    }

    public InterstitialCloseWatcher(InterstitialConfigForceClose config) {
        this.context = Scopes.defaultScope;
        this.logTag = LogUtils2.concat("[", InterstitialCloseWatcher.class.getSimpleName(), "]");
        this.config$delegate = new PropertyDelegate(config, this, (byte) 3);
        this.mutableEvents = EventChannels.create(0, 0, 6);
        // events exposes the same channel object as mutableEvents.
        this.events = this.mutableEvents;
        // Mode is derived once here from the initial config.
        updateMode(config);
    }

    public final InterstitialConfigForceClose config() {
        // Reads through the delegate on every call rather than caching, so each check in onEvent
        // sees the current value.
        return (InterstitialConfigForceClose) this.config$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void cancelForceCloseTimer() {
        // getAndSet(null) takes the job and clears the slot in one step, so with no timer running
        // this does nothing.
        JobHandle timer = (JobHandle) this.forceCloseTimer.getAndSet(null);
        if (timer != null) {
            timer.cancel(null);
        }
    }

    public final void updateMode(InterstitialConfigForceClose config) {
        boolean isEnabledByConfig = config.enabled;

        byte newMode = 0;
        // A disabled config keeps mode 0 whatever its lists hold. Creative ids take priority over
        // ad sources: with both lists non-empty the mode is 4, which then checks the source as
        // well.
        if (isEnabledByConfig) {
            boolean z = (config.creativeIds != null && config.creativeIds.length != 0);
            if (z) {
                newMode = 4;
            } else if ((config.adSources != null && config.adSources.length != 0)) {
                newMode = 1;
            } else if (isEnabledByConfig && ((config.creativeIds == null || (config.creativeIds.length == 0)) && (config.adSources == null || (config.adSources.length == 0)))) {
                newMode = 5;
            }
        }

        this.mode = newMode;
        LogChannel log = Logging.channel;
        if (!log.enabled) {
            return;
        }
        Logger logger = log.logger;
        String modeText = StringConcat.wrap(this.mode, "InterstitialCloseWatcherMode(mode=", ")");
        logger.log(Level.FINE, this.logTag + " InterstitialCloseButtonWatcher mode updated: " + modeText);
    }
}
