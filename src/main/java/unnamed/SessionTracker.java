/*
 * Reports ad-session analytics for app opens and closes. trackAppOpened stamps the open time in a
 * shared SessionState and sends an ad_app_opened event. trackAdClosed later uses that time, plus
 * the first ready ad from the providers, to send an ad_app_closed event. The constructor builds
 * the SessionState from the three banner providers, the repository and the preferences. It then
 * launches two flows in AppScopes.mainScope: one mapped and merged from appState.sourceType, and
 * one fed from the activity tracker's events, each handled by a lambda holding this tracker.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class SessionTracker {
    public final PayloadHolder scope;
    public final ActivityTracker tracker;
    /**
     * Polled in list order by trackAdClosed; entries whose getAd returns null are skipped.
     */
    public final List adProviders;
    public final AdsStabilityPreferences sessionSettings;
    public final SessionState sessionState;
    public int pendingCount;

    public SessionTracker(PayloadHolder scope, BannerInfoProvider interstitialProvider, BannerInfoProvider bannerProvider, BannerInfoProvider rewardedProvider, AdScope appState, EventDispatcher appRepo, ActivityTracker activityTracker, List adProviders, AdsStabilityPreferences sessionSettings, Clock2 clock, TaggedHolder preferences) {
        // appState and activityTracker must be non-null; getClass throws NullPointerException
        // otherwise.
        appState.getClass();
        activityTracker.getClass();
        this.scope = scope;
        this.tracker = activityTracker;
        this.adProviders = adProviders;
        this.sessionSettings = sessionSettings;
        this.sessionState = new SessionState(interstitialProvider, bannerProvider, rewardedProvider, appRepo, preferences);
        FlowSourceType sourceType = appState.sourceType;
        StateFlowWrapper flow = new StateFlowWrapper(sourceType);
        UnityEventCoroutine mapper = new UnityEventCoroutine(2, null, (byte) 22);
        int concurrency = ConcurrencyLevel.LEVEL;
        ContentFlowDispatcher dispatchingRoutes = new ContentFlowDispatcher(flow, mapper, (byte) 6);
        // A concurrency level of zero or less is reported as an error. A level of exactly 1 uses a
        // single Flow2, and any larger level uses a ChannelFlowImpl given that level, the default
        // dispatcher and the SUSPEND overflow policy.
        if (concurrency <= 0) {
            ErrorLog.report(StringFormatter.format(concurrency, "Expected positive concurrency level, but had "));
            throw null;
        }
        FlowSource flatMapMergeNotContinuation = concurrency == 1 ? new Flow2(dispatchingRoutes, (byte) 15) : new ChannelFlowImpl(dispatchingRoutes, concurrency, DispatcherHolder.DEFAULT, -2, BufferOverflow.SUSPEND);
        final StateSuspendLambda dispatchingRoutes2 = new StateSuspendLambda(this, null, (byte) 4);
        final ChannelLauncher flatMapMergeNotContinuation2 = new ChannelLauncher(flatMapMergeNotContinuation, dispatchingRoutes2, (byte) 3);
        LaunchScope mappedDependency = AppScopes.mainScope;
        FlowLauncher.launchIn(flatMapMergeNotContinuation2, mappedDependency);
        EventChannel eventChannel = activityTracker.events;
        final TypedFlow typedDependency = new TypedFlow(new FlowBuffer(eventChannel), (byte) 5);
        ActivityEventLambda suspendDependency = new ActivityEventLambda(this, null, (byte) 4);
        final ChannelLauncher flatMapLatestNotContextual = new ChannelLauncher(typedDependency, suspendDependency, (byte) 3);
        FlowLauncher.launchIn(flatMapLatestNotContextual, mappedDependency);
    }

    public final void trackAdClosed(CloseReason reason) {
        Iterable providers = (Iterable) this.adProviders;
        ArrayList ads = new ArrayList<>();
        for (AdSource source : (Iterable<AdSource>) providers) {
            AdResult2 ad = source.getAd();
            if (ad != null) {
                ads.add(ad);
            }
        }
        int size = ads.size();
        int index = 0;
        Object element;
        do {
            if (index >= size) {
                element = null;
                break;
            }
            element = ads.get(index);
            index++;
        } while (!((AdResult2) element).isReady());
        AdResult2 readyAd = (AdResult2) element;
        SessionState sessionState = this.sessionState;
        sessionState.getClass();
        long openedAt = sessionState.openedAt;
        // Without a recorded open time, start is taken as now, so the reported duration is near
        // zero. Both times come from elapsedRealtime, which keeps counting through deep sleep and
        // ignores wall-clock changes.
        long start = openedAt <= 0L ? SystemClock.elapsedRealtime() : openedAt;
        long elapsed = SystemClock.elapsedRealtime();
        AnalyticsEventBuilder event = new AnalyticsEventBuilder("ad_app_closed", false, false, 8);
        ((EventDispatcher) sessionState.analytics).dispatch(event);
        // put takes the value first and the key second.
        event.put(reason.name(), "reason");
        event.put(Format2.bucket(start, elapsed, TimeStep.STEP_1S), "time_1s");
        // With no ready ad, ad_type, creativeId and networkName are all set to no; a ready ad with
        // a null creative id reports unknown.
        if (readyAd == null) {
            event.put("no", "ad_type");
            event.put("no", "creativeId");
            event.put("no", "networkName");
        } else {
            event.put(readyAd.getAdType(), "ad_type");
            String creativeId = readyAd.getCreativeId();
            event.put(creativeId == null ? "unknown" : creativeId, "creativeId");
            event.put(readyAd.getNetwork().getNetworkName(), "networkName");
        }
        BuiltAnalyticsEvent build = event.build();
        // The built event is handed, with the reason and session state, to a coroutine launched in
        // the main scope, and is then sent to the session's event tracker.
        CoroutineLauncher.launch(AppScopes.mainScope, null, null, new SuspendTask2(reason, sessionState, build, null, (byte) 15), 3);
        EventTracker eventTracker = (EventTracker) sessionState.eventTracker;
        build.send(eventTracker);
    }

    public final void trackAppOpened() {
        SessionState sessionState = this.sessionState;
        sessionState.getClass();
        // Overwrites any earlier open time, so a later close measures from the most recent open.
        sessionState.openedAt = SystemClock.elapsedRealtime();
        Bundle targetBundle = new Bundle();
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(targetBundle, "ad_app_opened", false, false);
        EventTracker eventTracker = (EventTracker) sessionState.eventTracker;
        analyticsEvent.send(eventTracker);
    }
}
