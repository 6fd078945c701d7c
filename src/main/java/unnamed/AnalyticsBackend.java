/*
 * Analytics adapter with two behaviours picked by the variant byte: variant 1 sends events and
 * revenue to the Facebook SDK under the FACEBOOK event type, and variant 0 is the ETS adapter that
 * sends through a MediaTrackHelper or a lazily built AnalyticsTracker. Each override switches on
 * variant and otherwise defers to AdapterBase2. The tracker field is shared state whose type
 * depends on the variant: the MediaTrackHelper that variant 0 creates in onInitialize, or the
 * latest consent job of variant 1. For variant 0, onInitialize must run before any non-instant
 * event or revenue is sent.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Set;
import java.util.logging.Level;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsBackend extends AdapterBase2 {
    public final byte variant;
    /**
     * Holds a MediaTrackHelper for variant 0 and the running consent Job for variant 1; the casts
     * below rely on that split, and it stays null until onInitialize or onConsent sets it.
     */
    public Object tracker;
    /**
     * Built on the first getValue call, from a SwitchSupplier for variant 1 and from a
     * SupportAction otherwise; handleRequest and handleResponse cast its value to the type their
     * branch expects.
     */
    public final LazyHolder lazyTracker;
    public final Context context;

    public AnalyticsBackend(Context context, byte type) {
        super(type == 1 ? EventType.FACEBOOK : EventType.ETS);
        this.variant = type;
        this.context = context;
        if (type == 1) {
            SwitchSupplier switchSupplier = new SwitchSupplier(this, (byte) 1);
            this.lazyTracker = new LazyHolder(switchSupplier);
        } else {
            SupportAction supportAction = new SupportAction(this, (byte) 27);
            this.lazyTracker = new LazyHolder(supportAction);
        }
    }

    private final void noOp() {}

    /**
     * Acts only when p.l is true. The empty options array is passed when neither limitedDataUse
     * nor dataUseBlocked is set, or when the state enables the FACEBOOK type; otherwise the single
     * option "LDU" is passed. E.g. limitedDataUse true with FACEBOOK not enabled gives "LDU".
     */
    public void applyDataProcessingOptions(StateMap stateMap) {
        if (com.facebook.p.l.get()) {
            boolean limitedDataUse = stateMap.limitedDataUse;
            String tag = this.logTag;
            if (!limitedDataUse && !stateMap.dataUseBlocked || stateMap.isEnabledFor(EventType.FACEBOOK)) {
                String[] options = new String[0];
                // The empty-array call is skipped while the p class is in the ignored set, and any
                // throwable from it is reported instead of thrown.
                if (!ErrorReporter2.ignored.contains(com.facebook.p.class)) {
                    try {
                        com.facebook.p.j(options);
                    } catch (Throwable error) {
                        ErrorReporter2.report(com.facebook.p.class, error);
                    }
                }
                Logger2 logger = AnalyticsModuleHolder.INSTANCE;
                if (logger.enabled) {
                    MessageLogger.log(tag, " setDataProcessingOptions: empty array", logger.logger, Level.FINE);
                }
            } else {
                com.facebook.p.j(new String[]{"LDU"});
                Logger2 logger = AnalyticsModuleHolder.INSTANCE;
                if (logger.enabled) {
                    MessageLogger.log(tag, " setDataProcessingOptions: 'LDU', 0, 0", logger.logger, Level.FINE);
                }
            }
        }
    }

    @Override // unnamed.AdapterBase2
    public final Object initAdapter(Context context, kotlin.coroutines.Continuation continuation) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        String tag = this.logTag;
        switch (variant) {
            case 0: {
                Logger2 logger = AnalyticsModuleHolder.INSTANCE;
                if (logger.enabled) {
                    MessageLogger.log(tag, ": deleteAnalyticsData -> do nothing", logger.logger, Level.FINE);
                }
                return unit;
            }
            default: {
                Logger2 logger = AnalyticsModuleHolder.INSTANCE;
                if (logger.enabled) {
                    MessageLogger.log(tag, ": deleteAnalyticsData", logger.logger, Level.FINE);
                }
                disable();
                return unit;
            }
        }
    }

    @Override // unnamed.AdapterBase2
    public void markDisabled() {
        byte variant = this.variant;
        switch (variant) {
            case 0:
                break;
            default:
                super.markDisabled();
                return;
        }
    }

    @Override // unnamed.AdapterBase2
    public void disable() {
        byte variant = this.variant;
        switch (variant) {
            case 1:
                super.disable();
                com.facebook.p sdk = com.facebook.p.a;
                com.facebook.e0.l(false);
                com.facebook.p.i(false);
                return;
            default:
                super.disable();
                return;
        }
    }

    @Override // unnamed.AdapterBase2
    public void enable() {
        byte variant = this.variant;
        switch (variant) {
            case 1:
                super.enable();
                com.facebook.p sdk = com.facebook.p.a;
                com.facebook.e0.l(true);
                com.facebook.p.i(true);
                return;
            default:
                super.enable();
                return;
        }
    }

    @Override // unnamed.AdapterBase2
    public final void handleRequest(AnalyticsRequest analyticsRequest, AnalyticsResponse analyticsResponse) {
        byte variant = this.variant;
        String tag = this.logTag;
        LazyHolder lazyHolder = this.lazyTracker;
        switch (variant) {
            case 0: {
                Logger2 logger = AnalyticsModuleHolder.INSTANCE;
                if (logger.enabled) {
                    MessageLogger.log(tag, ": sendEvent", logger.logger, Level.FINE);
                }
                // A fresh Bundle is filled from the request data, so the payload gets its own
                // Bundle rather than the request's.
                Bundle bundle = new Bundle();
                bundle.putAll(analyticsRequest.getData());
                String name;
                boolean instant;
                AnalyticsPayload analyticsPayload = new AnalyticsPayload(name = analyticsRequest.getName(), bundle, analyticsRequest.getTimestamp(), analyticsResponse.getSessionId(), instant = analyticsRequest.isInstant());
                // Instant events go to the lazily built AnalyticsTracker, launched with that
                // tracker as the scope; non-instant events go to the MediaTrackHelper on
                // TrackerScope.
                if (instant) {
                    AnalyticsTracker analyticsTracker = (AnalyticsTracker) lazyHolder.getValue();
                    Logger2 trackerLogger = TrackerLog.LOGGER;
                    if (trackerLogger.enabled) {
                        trackerLogger.logger.log(Level.FINE, "Sending instant event name=" + name + ", params=" + bundle);
                    }
                    CoroutineLauncher.launch(analyticsTracker, null, null, new SuspendBlock(analyticsTracker, analyticsPayload, null, (byte) 28), 3);
                } else {
                    MediaTrackHelper mediaTracker = (MediaTrackHelper) this.tracker;
                    // tracker is still null if onInitialize has not run for variant 0, so a
                    // non-instant send before then ends in UninitializedPropertyAccessException.
                    if (mediaTracker == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tracker");
                        throw null;
                    }
                    CoroutineLauncher.launch(TrackerScope.INSTANCE, null, null, new SuspendBlock(mediaTracker, analyticsPayload, null, (byte) 14), 3);
                }
                return;
            }
            default: {
                Logger2 logger = AnalyticsModuleHolder.INSTANCE;
                if (logger.enabled) {
                    logger.logger.log(Level.FINE, tag + ": sendEvent " + analyticsRequest);
                }
                // Variant 1 passes the request's own Bundle and name to the lazily built SDK
                // logger, without making a copy.
                com.facebook.appevents.j facebookLogger = (com.facebook.appevents.j) lazyHolder.getValue();
                String name = analyticsRequest.getName();
                Bundle data = analyticsRequest.getData();
                facebookLogger.a.d(data, name);
                return;
            }
        }
    }

    @Override // unnamed.AdapterBase2
    public final void onInitialize() {
        byte variant = this.variant;
        Context context = this.context;
        switch (variant) {
            case 0: {
                Logger2 logger = AnalyticsModuleHolder.INSTANCE;
                if (logger.enabled) {
                    TextLogger.log("Initialize ", this.logTag, logger.logger, Level.FINE);
                }
                // Creates the MediaTrackHelper that non-instant sends and revenue need, using the
                // Firebase id from the provider's factory.
                this.tracker = new MediaTrackHelper(context, ((FirebaseIdProvider) FirebaseIdProvider.FACTORY_HOLDER.get()).getFirebaseId(), new TrackerCallback(this, (byte) 10));
                return;
            }
            default: {
                Object result;
                // Any throwable from p.h is caught as a ResultFailure and passed to
                // eventChannel.reportError, so this branch does not throw.
                try {
                    com.facebook.p.h(context, new ListenerAdapter2(this, (byte) 9));
                    result = Unit.INSTANCE;
                } catch (Throwable error) {
                    result = new ResultFailure(error);
                }
                Throwable failure = OptionalWrapper.exceptionOrNull(result);
                if (failure != null) {
                    this.eventChannel.reportError(failure);
                }
                return;
            }
        }
    }

    @Override // unnamed.AdapterBase2
    public final void handleResponse(AnalyticsRevenue analyticsRevenue, AnalyticsResponse analyticsResponse) {
        byte variant = this.variant;
        AdRevenueType adRevenueType = AdRevenueType.DAILY_REVENUE;
        String tag = this.logTag;
        LazyHolder lazyHolder = this.lazyTracker;
        switch (variant) {
            case 0: {
                Logger2 logger = AnalyticsModuleHolder.INSTANCE;
                if (logger.enabled) {
                    MessageLogger.log(tag, ": sendRevenueEvent", logger.logger, Level.FINE);
                }
                // Only DAILY_REVENUE entries are sent; every other revenue type is dropped, in
                // this variant and in the one below.
                if (analyticsRevenue.type == adRevenueType) {
                    Bundle bundle = new Bundle();
                    bundle.putAll(analyticsRevenue.data);
                    // Value and currency are written after the revenue data, so they overwrite any
                    // "value" or "currency" keys already in it.
                    bundle.putDouble("value", analyticsRevenue.revenue);
                    bundle.putString("currency", analyticsRevenue.currency);
                    MediaTrackHelper mediaTracker = (MediaTrackHelper) this.tracker;
                    if (mediaTracker == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tracker");
                        throw null;
                    }
                    // Revenue always goes as a non-instant payload through the MediaTrackHelper,
                    // so onInitialize must have run first.
                    AnalyticsPayload analyticsPayload = new AnalyticsPayload(analyticsRevenue.name, bundle, analyticsRevenue.timestamp, analyticsResponse.getSessionId(), false);
                    CoroutineLauncher.launch(TrackerScope.INSTANCE, null, null, new SuspendBlock(mediaTracker, analyticsPayload, null, (byte) 14), 3);
                }
                return;
            }
            default: {
                Logger2 logger = AnalyticsModuleHolder.INSTANCE;
                if (logger.enabled) {
                    logger.logger.log(Level.FINE, tag + ": sendRevenueEvent " + analyticsRevenue);
                }
                if (analyticsRevenue.type == adRevenueType) {
                    com.facebook.appevents.j facebookLogger = (com.facebook.appevents.j) lazyHolder.getValue();
                    // BigDecimal.valueOf uses the double's shortest string form, so 0.1 becomes
                    // exactly 0.1. Currency.getInstance throws for an unknown code, and that throw
                    // happens before the reporting below.
                    BigDecimal amount = BigDecimal.valueOf(analyticsRevenue.revenue);
                    Currency currency = Currency.getInstance(analyticsRevenue.currency);
                    com.facebook.appevents.k loggerImpl = facebookLogger.a;
                    Set ignored = ErrorReporter2.ignored;
                    // Each failure is reported instead of thrown, as the Facebook SDK expects
                    if (!ignored.contains(loggerImpl)) {
                        Throwable outerError;
                        // The call is skipped if the logger or its class is in the ignored set. An
                        // error from h is reported against the class; if that report fails, the
                        // failure is reported against the logger instance, and a failure there is
                        // reported once more against the instance.
                        outer: {
                            Throwable innerError;
                            inner: {
                                try {
                                    if (ignored.contains(loggerImpl)) {
                                        return;
                                    }
                                    try {
                                        if (ignored.contains(com.facebook.appevents.k.class)) {
                                            return;
                                        }
                                    } catch (Throwable error) {
                                        innerError = error;
                                        break inner;
                                    }
                                } catch (Throwable error) {
                                    outerError = error;
                                    break outer;
                                }
                                try {
                                    loggerImpl.h(amount, currency, null, false, null);
                                    return;
                                } catch (Throwable error) {
                                    try {
                                        ErrorReporter2.report(com.facebook.appevents.k.class, error);
                                        return;
                                    } catch (Throwable reportFailure) {
                                        innerError = reportFailure;
                                    }
                                }
                            }
                            try {
                                ErrorReporter2.report(loggerImpl, innerError);
                                return;
                            } catch (Throwable error) {
                                outerError = error;
                            }
                        }
                        ErrorReporter2.report(loggerImpl, outerError);
                    }
                }
                return;
            }
        }
    }

    @Override // unnamed.AdapterBase2
    public void onConsent(StateMap stateMap) {
        byte variant = this.variant;
        switch (variant) {
            case 1:
                // Variant 1 acts when consent for its config is TRUE or initialisation has left
                // NOT_INITIALIZED. It cancels the previous consent job and then stores the new one
                // launched on the main scope, so the newest launch replaces the older ones in
                // tracker.
                if (ObjectsUtil.isEqual(stateMap.values.get(this.adapterConfig), Boolean.TRUE) || this.initState.get() != InitStatus.NOT_INITIALIZED) {
                    Job job = (ProcessKillerHandle) this.tracker;
                    if (job != null) {
                        job.cancel(null);
                    }
                    this.tracker = CoroutineLauncher.launch(AppScopes.mainScope, null, null, new SuspendBlock(this, stateMap, null, (byte) 15), 3);
                }
                return;
            default:
                super.onConsent(stateMap);
                return;
        }
    }

    @Override // unnamed.AdapterBase2
    public boolean isEnabled() {
        byte variant = this.variant;
        switch (variant) {
            case 0:
                return false;
            default:
                return super.isEnabled();
        }
    }

    @Override // unnamed.AdapterBase2
    public Object sendEvent(AnalyticsEvent analyticsEvent) {
        byte variant = this.variant;
        switch (variant) {
            case 0:
                AnalyticsRequest analyticsRequest = analyticsEvent.request;
                // Variant 0 sends instant requests straight to handleRequest, bypassing the base
                // class; non-instant ones, and every event of other variants, go through
                // super.sendEvent.
                if (analyticsRequest.isInstant()) {
                    handleRequest(analyticsRequest, analyticsEvent.response);
                    return Unit.INSTANCE;
                }
                return super.sendEvent(analyticsEvent);
            default:
                return super.sendEvent(analyticsEvent);
        }
    }
}
