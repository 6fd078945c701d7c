/*
 * Records how long each screen stays current and, when the screen changes, logs an ad_screen_time
 * event with the previous screen's key and its duration bucket. The constructor merges screen
 * names from the tracker and from the activity lifecycle into one flow, which handleNewScreen
 * collects on the main scope. A second coroutine on the same scope observes currentScreen.
 * currentScreen and lastChangeTime carry the state from one change to the next.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenTimeTracker implements ScreenTracking {

    public final AdAttemptReporter eventSink;
    public final FlowSourceType currentScreen;
    public final AtomicReference pendingRef;

    public long lastChangeTime;

    public ScreenTimeTracker(
            TypedHolder tracker,
            ActivityTracker currentActivityLifecycle,
            AdAttemptReporter eventSink) {
        super();

        // getClass fails fast with a NullPointerException when the lifecycle argument is null.
        currentActivityLifecycle.getClass();

        this.eventSink = eventSink;
        this.currentScreen = TaggedView.create(null);
        this.pendingRef = new AtomicReference();

        Flow3 trackerFlow = tracker.fetch(true);
        FlowTransformAdapter trackerAdapter = new FlowTransformAdapter(trackerFlow, (byte) 0);
        FlowWrapper trackerScreens = new FlowWrapper(trackerAdapter, (byte) 19);
        ChannelLauncher activityFlow = currentActivityLifecycle.observe(102);
        FlowTransformOperator activityOperator = new FlowTransformOperator(activityFlow, (byte) 4);
        Flow3[] sources = {trackerScreens, new FlowWrapper(activityOperator, (byte) 20)};
        int concurrency = FlowMerger.concurrency;
        MergedFlow merged = FlowMerger.merge(CollectionHelpers.toList(sources));
        // The handler refers to handleNewScreen by name and descriptor, so renaming the method or
        // changing its String parameter must be matched here.
        ScreenHandlerFunction handler =
                new ScreenHandlerFunction(2, this, ScreenTimeTracker.class, "handleNewScreen", "handleNewScreen(Ljava/lang/String;)V", 4, (byte) 4);
        ChannelLauncher screenLauncher = new ChannelLauncher(merged, handler, (byte) 3);
        ScopeContext scope = AppScopes.mainScope;
        CoroutineLauncher.launch(screenLauncher, scope);

        Flow2 screenChanges = new Flow2(this.currentScreen, (byte) 16);
        SuspendTaskLambda task = new SuspendTaskLambda(this, currentActivityLifecycle, null, (byte) 14);
        CoroutineLauncher.launch(new ChannelLauncher(screenChanges, task, (byte) 3), scope);
    }

    public final void handleNewScreen(String screen) {
        FlowSourceType screenState = this.currentScreen;
        if (!Intrinsics.areEqual(screenState.getValue(), screen)) {
            // elapsedRealtime is monotonic, so wall-clock changes do not distort durations.
            long now = SystemClock.elapsedRealtime();
            long prev = this.lastChangeTime;
            this.lastChangeTime = now;
            String currentKey = (String) screenState.getValue();
            // No event for the first screen, whose predecessor is null, or for stays of 1000 ms or
            // less: prev 5000 and now 5800 give 800 ms and are skipped, though lastChangeTime
            // still moves to 5800.
            if (currentKey != null && (now - prev) > 1000L) {
                String duration = DurationBuckets.bucket(prev, now, TimeStep.STEP_1S);
                duration.getClass();
                AnalyticsEventBuilder builder =
                        new AnalyticsEventBuilder("ad_screen_time", false, false, 8);
                builder.put(currentKey, "screen");
                builder.put(duration, "time_1s");
                AnalyticsEvent event = builder.build();
                this.eventSink.logger.log(event);
            }
            // Updated after logging so that the event carries the screen being left.
            screenState.update(screen);
        }
    }
}
