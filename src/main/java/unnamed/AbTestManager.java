package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Maps test names to groups and persists them under "current_ab_groups". The first group assigned
 * to a test is kept, and each new assignment emits an update.
 */
public final class AbTestManager {
    public static final InstanceHolder holder;
    public final MutableSharedFlow updates;
    public boolean ready;
    public final LinkedHashMap abGroups;
    public final SharedStore preferences;
    public final ArrayList pendingCallbacks;
    public final SharedFlow stateFlow;

    public AbTestManager(Context context) {
        // Initialize core components
        this.preferences = new SharedStore(context);

        this.abGroups = new LinkedHashMap<>();
        this.pendingCallbacks = new ArrayList<>();

        // Updates go to a 128-slot buffer using DROP_OLDEST, so on overflow older updates are
        // discarded rather than new ones.
        MutableSharedFlow buffer = SharedFlowKt.MutableSharedFlow(0, 128, BufferOverflow.DROP_OLDEST);
        this.updates = buffer;

        stateFlow = FlowKt.asSharedFlow(buffer);

        // Restore previously stored groups
        SharedPreferences prefs = (SharedPreferences) this.preferences.prefs;
        // Groups stored by earlier runs are loaded before any setAbGroup call, so those tests keep
        // their group. A null string falls back to "{}".
        if (prefs.contains("current_ab_groups")) {
            String string = prefs.getString("current_ab_groups", "{}");
            abGroups.putAll(GroupsParser.parse(string != null ? string : "{}"));
        }

        Logger2 log = AbTestLog.log;
        Level level = Level.CONFIG;

        // This early return skips only the log line. All initialization above has already run.
        if (log.enabled == false) return;

        // Log initialization
        log.logger.log(level, "AbTest module is initialized");
    }

    /** The current groups now and again after each new assignment. */
    public final Flow abTestsFlow() {
        return AbTestScope.groupsFlow(this);
    }

    /** A copy of the groups, safe to read on another thread. */
    public synchronized final Map getAbGroups() {
        return new LinkedHashMap<>(abGroups);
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

        Logger2 log = AbTestLog.log;
        Level level = Level.CONFIG;

        if (log.enabled == true) {
            String message = "Applying ab group testName = " + testName + ", groupName = " + groupName;
            log.logger.log(level, message);
        }

        // An existing group is never overwritten. Persisting and emitting happen only on a first
        // assignment.
        if (!abGroups.containsKey(testName)) {
            abGroups.put(testName, groupName);

            // The whole map is rewritten on each new assignment.
            preferences.putValue("current_ab_groups", abGroups, false);
            this.updates.tryEmit(kotlin.Unit.INSTANCE);
        }
    }

    /**
     * Remote config hands over its A/B groups here: they replace the current ones, are saved and
     * the pending callbacks flushed, as one step under the manager's monitor.
     */
    public synchronized final void applyConfig(Map groups) {
        abGroups.clear();
        pendingCallbacks.clear();
        abGroups.putAll(groups);
        preferences.putValue("current_ab_groups", abGroups, false);
        flushPendingCallbacks();
        this.updates.tryEmit(kotlin.Unit.INSTANCE);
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
            ArrayList destination = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(callbacks, 10));
            int size = callbacks.size();
            int i = 0;

            while (i < size) {
                Object item = callbacks.get(i);
                i++;
                destination.add(((ServerEventData) item).toAnalyticsEvent());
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
        InstanceHolder tag = new InstanceHolder();
        tag.factory = AbTestManager::new;

        holder = tag;
    }
}
