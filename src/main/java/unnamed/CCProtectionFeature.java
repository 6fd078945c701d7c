/*
 * Decides, for each ad action it receives, which overlay should cover the ad and which protection
 * event to send on. The current overlay is kept in an observable state holder that starts as
 * NoOverlay. Every action goes through dispatch, which checks the config's enabled flag, then the
 * action type, and then whether the ad's network is supported, before it changes the overlay or
 * calls the ProtectionEventDispatcher. A show action puts up either a fullscreen DelayClick
 * overlay backed by a one-shot timer or a hide-zone overlay. A click can put up a StopClick
 * overlay, and later clicks on a fullscreen overlay become delayed-click or stop-click events.
 * Banner visibility changes pause and resume the pending timer.
 */
package unnamed;

import java.util.List;
import java.util.logging.Level;

public final class CCProtectionFeature implements CoroutineScope {
    /**
     * Networks the feature acts for; an ad from any other network sends no event, and for show,
     * hide and click actions its overlay is also reset to NoOverlay.
     */
    public static final List SUPPORTED_NETWORKS = CollectionFactory.listOf(new AdNetwork[]{
            AdMobNetwork.INSTANCE,
            AdMobPrebidNetwork.INSTANCE,
            AppLovinMaxNetwork.INSTANCE,
            GoogleAdManagerNetwork.INSTANCE,
            IronSourceNetwork.INSTANCE,
            NewIronSourceNetwork.INSTANCE
    });

    /**
     * Scope context built from the base context, a fresh job and an ExceptionLoggingHandler; the
     * config-flow collection started in the constructor runs under it.
     */
    public final CoroutineContextHolder coroutineContext;
    public final ProtectionEventDispatcher eventDispatcher;
    /**
     * Holds the same feed object the event dispatcher exposes, so both refer to one instance.
     */
    public final CacheDispatcher feedState;
    /**
     * Current overlay decision; starts as NoOverlay and is replaced only through updateState(null,
     * ...) calls in dispatch.
     */
    public final FlowSourceType overlayState;
    /**
     * Same holder as overlayState; dispatch reads it through getValue when handling overlay
     * clicks.
     */
    public final FlowSourceType overlayStateAlias;
    /**
     * Last reported banner visibility, starting as not visible; a new ProtectionFeatureState
     * replaces it on each BannerVisibilityChange.
     */
    public ProtectionFeatureState bannerState;
    /**
     * Active config, replaced by UpdateConfigAction; each dispatch reads enabled, clickDelay,
     * hideZone, hideZoneOffset or stopClickEnabled from it.
     */
    public ProtectionConfig config;
    /**
     * Pending click-delay timer or null; each show action stops and drops the previous timer
     * before it creates a new one, so only one is held at a time.
     */
    public OneTimeTimer timer;

    public CCProtectionFeature(ProtectionConfig initialConfig, ProtectionEventDispatcher eventDispatcher, AdScope adScopeConfig) {
        // Fails fast with NullPointerException when adScopeConfig is null, before any field is
        // set.
        adScopeConfig.getClass();
        this.eventDispatcher = eventDispatcher;
        Dispatcher defaultDispatcher = DispatcherProvider.dispatcher;
        CoroutineContextHolder sourceContext = ContextDefaults.base.plus(ObjectHelper.createJob()).plus(new ExceptionLoggingHandler(ExceptionHandlerKey.KEY, (byte) 15));
        this.coroutineContext = sourceContext;
        this.feedState = eventDispatcher.feed;
        this.overlayState = TaggedView.stateOf(NoOverlay.INSTANCE);
        this.overlayStateAlias = this.overlayState;
        this.bannerState = new ProtectionFeatureState(false);
        this.config = initialConfig;
        ConfigFlow sourceFlow = adScopeConfig.configFlow();
        CCProtectionFeature sourceScope = this;
        CoroutineTask2 block = new CoroutineTask2(sourceScope, null, (byte) 5);
        // Collection of the config flow starts only after every field is assigned.
        CoroutineLauncher.launchIn(new ChannelLauncher(sourceFlow, block, (byte) 3), sourceScope);
    }

    @Override
    public final CoroutineContextHolder getCoroutineContext() {
        return this.coroutineContext;
    }

    /**
     * Handles one action according to its runtime type and may change overlayState, config,
     * bannerState or the timer, and send events to eventDispatcher. Unsupported networks are
     * screened out in each ad-related branch.
     */
    public final void dispatch(AppUtils2 sourcePayload) {
        boolean sourceEnabled = this.config.enabled;
        FlowSourceType sourceState = this.overlayState;
        // While the feature is disabled, every action except UpdateConfigAction is dropped and the
        // overlay is forced back to NoOverlay, so a config update is the only way to turn the
        // feature back on.
        if (!sourceEnabled && !(sourcePayload instanceof UpdateConfigAction)) {
            Logger2 sourceLogger = LogSource.shared;
            Level sourceLevel = Level.CONFIG;
            sourceLevel.getClass();
            if (sourceLogger.enabled) {
                sourceLogger.logger.log(sourceLevel, "[CCProtectionFeature] feature disabled, ignore " + sourcePayload + " dispatch");
            }
            sourceState.getClass();
            sourceState.updateState(null, NoOverlay.INSTANCE);
            return;
        }
        Logger2 sourceLogger2 = LogSource.shared;
        Level sourceLevel2 = Level.CONFIG;
        sourceLevel2.getClass();
        if (sourceLogger2.enabled) {
            sourceLogger2.logger.log(sourceLevel2, "[CCProtectionFeature] dispatch(" + sourcePayload + ")");
        }
        // The update is applied even while the feature is disabled; turning the feature off also
        // clears the overlay, but turning it on leaves the overlay unchanged.
        if (sourcePayload instanceof UpdateConfigAction) {
            UpdateConfigAction sourceUpdateAction = (UpdateConfigAction) sourcePayload;
            this.config = sourceUpdateAction.config;
            if (!sourceUpdateAction.config.enabled) {
                sourceState.getClass();
                sourceState.updateState(null, NoOverlay.INSTANCE);
            }
            Level sourceLevelFine = Level.FINE;
            sourceLevelFine.getClass();
            if (sourceLogger2.enabled) {
                sourceLogger2.logger.log(sourceLevelFine, "[CCProtectionFeature] config has been updated: " + this.config);
                return;
            }
        } else if (sourcePayload instanceof AdShowAction) {
            // The previous timer is stopped and dropped first, even when this ad's network turns
            // out to be unsupported, so no timer from an earlier show stays referenced.
            OneTimeTimer sourceOldTimer = this.timer;
            if (sourceOldTimer != null) {
                sourceOldTimer.stop();
            }
            this.timer = null;
            AdNetwork sourceNetwork = ((AdShowAction) sourcePayload).ad.getNetwork();
            List sourceNetworks = SUPPORTED_NETWORKS;
            ProtectionEventDispatcher sourceEventDispatcher = this.eventDispatcher;
            if (!sourceNetworks.contains(sourceNetwork)) {
                if (sourceLogger2.enabled) {
                    sourceLogger2.logger.log(sourceLevel2, "[CCProtectionFeature] Network [" + sourceNetwork + "] not supported for CC protection.");
                }
                sourceState.getClass();
                sourceState.updateState(null, NoOverlay.INSTANCE);
                return;
            }
            // ShowEvent is sent before the overlay is chosen.
            sourceEventDispatcher.dispatch(ShowEvent.INSTANCE);
            // A positive clickDelay takes precedence over the hide zone. For example, clickDelay
            // 500 gives a fullscreen DelayClick overlay and a one-shot timer of 500 ms, while a
            // clickDelay of 0 or less falls through to the hide-zone branch.
            if (this.config.clickDelay > 0) {
                FullscreenOverlay sourceTimerCountHideZone = new FullscreenOverlay(DelayClick.INSTANCE);
                sourceState.getClass();
                sourceState.updateState(null, sourceTimerCountHideZone);
                ClockSource sourceTimeSource = DurationUtils.clock;
                DurationUnit sourceUnit = DurationUnit.MILLISECONDS;
                long sourceDelayMillis = DurationUtils.toMillis(FlowFactory.toDuration(this.config.clickDelay, sourceUnit));
                // The timer's callback is built around this feature.
                SupportAction sourceFactory = new SupportAction(this, (byte) 11);
                OneTimeTimer sourceTimer = new OneTimeTimer("[CCProtectionFeature]", sourceDelayMillis, sourceLogger2, sourceFactory);
                // The timer starts at once; later BannerVisibilityChange actions stop it when the
                // banner hides and start it again when the banner shows.
                sourceTimer.start();
                this.timer = sourceTimer;
            } else {
                // With no delay, a configured hideZone gives a HideZoneOverlay placed at
                // hideZoneOffset, and a null hideZone clears the overlay.
                HideZone sourceZoneHit = this.config.hideZone;
                if (sourceZoneHit == null) {
                    sourceState.getClass();
                    sourceState.updateState(null, NoOverlay.INSTANCE);
                } else {
                    if (sourceZoneHit == null) {
                        if (sourceLogger2.enabled) {
                            sourceLogger2.logger.log(sourceLevel2, "[CCProtectionFeature] HideZone disabled, skipped.");
                            return;
                        }
                        return;
                    }
                    int sourceOffset = this.config.hideZoneOffset;
                    HideZoneOverlay sourceHideZoneImmidiately = new HideZoneOverlay(sourceZoneHit, sourceOffset);
                    sourceState.getClass();
                    sourceState.updateState(null, sourceHideZoneImmidiately);
                }
            }
        } else {
            // A payload from a supported network is wrapped in a PayloadEvent and sent; this
            // branch never changes the overlay, not even for an unsupported network.
            if (sourcePayload instanceof AdPayloadAction) {
                AdPayloadAction sourceNetwork = (AdPayloadAction) sourcePayload;
                AdNetwork sourceNetwork2 = sourceNetwork.ad.getNetwork();
                List sourceNetworks2 = SUPPORTED_NETWORKS;
                if (sourceNetworks2.contains(sourceNetwork2)) {
                    this.eventDispatcher.dispatch(new PayloadEvent(sourceNetwork.payload));
                    return;
                } else if (sourceLogger2.enabled) {
                    sourceLogger2.logger.log(sourceLevel2, "[CCProtectionFeature] Network [" + sourceNetwork2 + "] not supported for CC protection.");
                    return;
                } else {
                    return;
                }
            }
            // For a supported network, a hide action sends only a ResetEvent and leaves the
            // overlay and timer as they are; for an unsupported network it clears the overlay.
            if (sourcePayload instanceof AdHideAction) {
                AdNetwork sourceNetwork3 = ((AdHideAction) sourcePayload).ad.getNetwork();
                List sourceNetworks3 = SUPPORTED_NETWORKS;
                if (!sourceNetworks3.contains(sourceNetwork3)) {
                    if (sourceLogger2.enabled) {
                        sourceLogger2.logger.log(sourceLevel2, "[CCProtectionFeature] Network [" + sourceNetwork3 + "] not supported for CC protection.");
                    }
                    sourceState.getClass();
                    sourceState.updateState(null, NoOverlay.INSTANCE);
                    return;
                }
                this.eventDispatcher.dispatch(ResetEvent.INSTANCE);
                return;
            }
            // After a ResetEvent, stopClickEnabled puts up a fullscreen StopClick overlay, which
            // the OverlayClickAction branch later maps to StopClickEvent; when it is off, the
            // current overlay is kept.
            if (sourcePayload instanceof AdClickAction) {
                AdNetwork sourceNetwork4 = ((AdClickAction) sourcePayload).ad.getNetwork();
                List sourceNetworks4 = SUPPORTED_NETWORKS;
                if (!sourceNetworks4.contains(sourceNetwork4)) {
                    if (sourceLogger2.enabled) {
                        sourceLogger2.logger.log(sourceLevel2, "[CCProtectionFeature] Network [" + sourceNetwork4 + "] not supported for CC protection.");
                    }
                    sourceState.getClass();
                    sourceState.updateState(null, NoOverlay.INSTANCE);
                    return;
                }
                this.eventDispatcher.dispatch(ResetEvent.INSTANCE);
                if (this.config.stopClickEnabled) {
                    FullscreenOverlay sourceClickHideZone = new FullscreenOverlay(StopClick.INSTANCE);
                    sourceState.getClass();
                    sourceState.updateState(null, sourceClickHideZone);
                    return;
                } else if (sourceLogger2.enabled) {
                    sourceLogger2.logger.log(sourceLevel2, "[CCProtectionFeature] stop click disabled or , skipped.");
                    return;
                } else {
                    return;
                }
            }
            // A click on the overlay is translated by the overlay's current mode: DelayClick gives
            // DelayedClickEvent and StopClick gives StopClickEvent. An unsupported network is
            // ignored without touching the overlay.
            if (sourcePayload instanceof OverlayClickAction) {
                AdNetwork sourceNetwork5 = ((OverlayClickAction) sourcePayload).ad.getNetwork();
                List sourceNetworks5 = SUPPORTED_NETWORKS;
                if (!sourceNetworks5.contains(sourceNetwork5)) {
                    if (sourceLogger2.enabled) {
                        sourceLogger2.logger.log(sourceLevel2, "[CCProtectionFeature] Network [" + sourceNetwork5 + "] not supported for CC protection.");
                        return;
                    }
                    return;
                }
                OverlayState sourceCurrentState = (OverlayState) this.overlayStateAlias.getValue();
                if (sourceCurrentState instanceof FullscreenOverlay) {
                    Ranges sourceMode = ((FullscreenOverlay) sourceCurrentState).mode;
                    if (sourceMode.equals(DelayClick.INSTANCE)) {
                        this.eventDispatcher.dispatch(DelayedClickEvent.INSTANCE);
                        return;
                    }
                    if (sourceMode.equals(StopClick.INSTANCE)) {
                        this.eventDispatcher.dispatch(StopClickEvent.INSTANCE);
                        return;
                    } else {
                        io.bidmachine.g.a();
                        return;
                    }
                } else {
                    // A click while the current state is not a FullscreenOverlay sends nothing and
                    // only logs a warning.
                    Level sourceLevelWarning = Level.WARNING;
                    sourceLevelWarning.getClass();
                    if (sourceLogger2.enabled) {
                        sourceLogger2.logger.log(sourceLevelWarning, "[CCProtectionFeature] click was registered on not fullscreen overlay state!");
                        return;
                    }
                    return;
                }
            } else if (sourcePayload instanceof OverlayDismissAction) {
                // A dismiss from a supported network sends DismissEvent; the overlay itself is
                // left in place.
                AdNetwork sourceNetwork6 = ((OverlayDismissAction) sourcePayload).ad.getNetwork();
                List sourceNetworks6 = SUPPORTED_NETWORKS;
                if (sourceNetworks6.contains(sourceNetwork6)) {
                    this.eventDispatcher.dispatch(DismissEvent.INSTANCE);
                    return;
                } else if (sourceLogger2.enabled) {
                    sourceLogger2.logger.log(sourceLevel2, "[CCProtectionFeature] Network [" + sourceNetwork6 + "] not supported for CC protection.");
                    return;
                } else {
                    return;
                }
            } else if (sourcePayload instanceof BannerVisibilityChange) {
                // The visibility is stored first. Then the pending timer, if any, is started on
                // SHOWN or stopped on HIDDEN; with no timer, only the stored state changes.
                boolean sourceNewBannerIsVisible = ((BannerVisibilityChange) sourcePayload).visible;
                if (sourceLogger2.enabled) {
                    sourceLogger2.logger.log(sourceLevel2, "[CCProtectionFeature] Banner visibility state has changed -> ".concat(sourceNewBannerIsVisible ? "SHOWN" : "HIDDEN"));
                }
                this.bannerState.getClass();
                this.bannerState = new ProtectionFeatureState(sourceNewBannerIsVisible);
                if (sourceNewBannerIsVisible) {
                    OneTimeTimer sourceActiveTimer = this.timer;
                    if (sourceActiveTimer != null) {
                        sourceActiveTimer.start();
                    }
                } else {
                    if (sourceNewBannerIsVisible) {
                        io.bidmachine.g.a();
                        return;
                    }
                    OneTimeTimer sourceActiveTimer2 = this.timer;
                    if (sourceActiveTimer2 != null) {
                        sourceActiveTimer2.stop();
                    }
                }
            } else {
                io.bidmachine.g.a();
            }
        }
    }
}
