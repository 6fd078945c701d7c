package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.logging.Level;

/**
 * Maps test names to groups and persists them under "current_ab_groups". The first group assigned
 * to a test is kept, and each new assignment emits an update.
 */
public final class AbTestManager {
    public static final InstanceHolder defaultConfig;
    public final EventChannel updates;
    public boolean ready;
    public final LinkedHashMap abGroups;
    public final EventsHost preferences;
    public final StateHolder logger;
    public final ArrayList pendingCallbacks;
    public final FlowBuffer stateFlow;

    public AbTestManager(Context context) {
        // Initialize core components
        InstanceHolder apiClientLazy = ApiClientHolder.LAZY;
        apiClientLazy.getClass();
        ApiClientHolder apiClient = (ApiClientHolder) apiClientLazy.getOrCompute(context);
        EventsHost sharedPreferences = new EventsHost(context);
        this.preferences = sharedPreferences;

        AppServiceHolder appServiceLazy = new AppServiceHolder(this.preferences, (byte) 3);

        this.abGroups = new LinkedHashMap<>();
        this.pendingCallbacks = new ArrayList<>();
        Flow3 groupsFlow = this.preferences.loadAbGroups();
        groupsFlow.getClass();
        StateHolder logger = new StateHolder();
        logger.state = EmptyMaps.EMPTY;
        TaskContinuation loggerContinuation = new TaskContinuation(logger, null, (byte) 3);
        // Collects stored groups into the StateHolder on the background context.
        CoroutineLauncher.launch(new ChannelLauncher(groupsFlow, loggerContinuation, (byte) 3), DispatcherHolder.backgroundContext);

        this.logger = logger;

        // Updates go to a 128-slot buffer using DROP_OLDEST, so on overflow older updates are
        // discarded rather than new ones.
        EventChannel buffer = FlowFactory.createBuffer(0, 128, x91.DROP_OLDEST);
        this.updates = buffer;

        FlowBuffer flowBuffer = new FlowBuffer(buffer);
        stateFlow = flowBuffer;

        Clock2 clock = new Clock2();
        InstanceHolder locatorLazy = ServiceLocator.holder;
        ServiceLocator locator = (ServiceLocator) locatorLazy.getValue();
        SessionManager sessionManager = ServiceLocator.getSessionManager();
        TypedHolder typedHolder = new TypedHolder(context);
        new MultiPurposeHelper(sessionManager, this, typedHolder, clock, apiClient);

        // Restore previously stored groups
        SharedPreferences prefs = (SharedPreferences) this.preferences.prefs;
        // Groups stored by earlier runs are loaded before any setAbGroup call, so those tests keep
        // their group. A null string falls back to "{}".
        if (prefs.contains("current_ab_groups")) {
            String string = prefs.getString("current_ab_groups", "{}");
            abGroups.putAll(GroupsParser.parse(string != null ? string : "{}"));
        }

        Flow3 persistedFlow = this.preferences.loadAbGroups();
        TaskContinuation persistedContinuation = new TaskContinuation(appServiceLazy, null, (byte) 0);
        ChannelLauncher persistedLauncher = new ChannelLauncher(persistedFlow, persistedContinuation, (byte) 3);
        CoroutineLauncher.launch(persistedLauncher, DispatcherHolder.mainContext);

        Flow2 flow = FlowOps.merge((FlowOps) ProviderHolder.SHARED.get(), new FlowSource());
        FlowWrapper flowWrapper = new FlowWrapper(flow, (byte) 0);
        TaskContinuation flowContinuation = new TaskContinuation(this, null, (byte) 2);
        ChannelLauncher launcher = new ChannelLauncher(flowWrapper, flowContinuation, (byte) 3);
        CoroutineLauncher.launch(launcher, DispatcherHolder.mainContext);

        ServiceLocator currentLocator = (ServiceLocator) locatorLazy.getValue();
        FlowSourceType sourceFlow = ((ServiceLocator) locatorLazy.getValue()).sessionState.sourceType;
        ByteSwitchFlow filteredFlow = new ByteSwitchFlow(new StateFlowWrapper(sourceFlow), (byte) 0);
        SuspendTask5 consumer = new SuspendTask5(this, null, (byte) 1);
        ChannelLauncher launcher2 = new ChannelLauncher(filteredFlow, consumer, (byte) 3);
        CoroutineLauncher.launch(launcher2, DispatcherHolder.mainContext);

        Logger2 log = LogHolder.logger;
        Level level = Level.CONFIG;
        level.getClass();

        // This early return skips only the log line. All initialization above has already run.
        if (log.enabled == false) return;

        // Log initialization
        String msg = "AbTest module is initialized";
        log.logger.log(level, msg);
    }

    /**
     * Stores the group of a test unless one is already stored.
     *
     * @param testName name of the test
     * @param groupName group the user is in */
    public synchronized final void setAbGroup(String testName, String groupName) {
        // Null arguments throw NullPointerException.
        testName.getClass();
        groupName.getClass();

        Logger2 log = LogHolder.logger;
        Level level = Level.CONFIG;
        level.getClass();

        if (log.enabled == true) {
            String s = "Applying ab group testName = " + testName;

            String message = s + ", groupName = " + groupName;
            log.logger.log(level, message);
        }

        // An existing group is never overwritten. Persisting and emitting happen only on a first
        // assignment.
        if (!abGroups.containsKey(testName)) {
            abGroups.put(testName, groupName);

            EventsHost preferences = this.preferences;
            LinkedHashMap groups = this.abGroups;
            preferences.getClass();
            groups.getClass();
            // The whole map is rewritten on each new assignment.
            preferences.putValue("current_ab_groups", groups, false);
            this.updates.emit(o19.a);
        }
    }

    /**
     * Gets group of ab group test.
     *
     * @param testName name of the test
     * @return return group name of test */
    public synchronized final String getAbGroup(String testName) {
        // Returns null for a test with no assigned group.
        testName.getClass();

        return (String) abGroups.get(testName);
    }

    /**
     * Tracks the events of all pending entries once ready, then resets the ready flag.
     */
    public synchronized final void flushPendingCallbacks() {
        // Does nothing unless ready is set and entries are pending. Every pending entry is
        // converted before any event is tracked.
        if (ready == true && pendingCallbacks.isEmpty() == false) {
            ArrayList callbacks = pendingCallbacks;
            ArrayList destination = new ArrayList<>(CollectionUtils.sizeOrDefault(callbacks, 10));
            int size = callbacks.size();
            int i = 0;

            while (i < size) {
                Object item = callbacks.get(i);
                i++;
                destination.add(((ServerEventData) item).toEvent());
            }

            int size2 = destination.size();
            int j = 0;

            while (j < size2) {
                Object element = destination.get(j);
                j++;
                TrackableEvent event = (TrackableEvent) element;
                EventTracker tracker = (EventTracker) EventTracker.CONFIG.get();
                event.getClass();
                tracker.track(event);
            }

            // The next flush needs ready to be set again.
            this.ready = false;
            return;
        }
    }

    static {
        DefaultPrinter printer = DefaultPrinter.DEFAULT;
        InstanceHolder tag = new InstanceHolder();
        tag.factory = printer;

        defaultConfig = tag;
    }
}
