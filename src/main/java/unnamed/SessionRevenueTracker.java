/*
 * Keeps a revenue history of (time, CPM) records in preferences under the event's name, capped at
 * the newest ten. buildRevenueHistory splits this history into three lists: all entries, those
 * since the in-memory sessionStartTime, and those since the stored session start. startNewSession
 * resets the in-memory start and pushes the rebuilt lists into a store that is created lazily.
 * save stamps the stored session start with the current time, and recordRevenue appends a record
 * through the editor passed in.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;

public final class SessionRevenueTracker implements SettingsProvider, SettingsChangeListener {
    public final StoredPreference revenueHistory;
    public final NamedEvent id;
    public final LazyHolder lazyRevenueHistory;
    public final StoredPreference sessionStartedAt;
    /**
     * Starts at 0 until startNewSession runs, so before then the session list holds every entry
     * with a non-negative time.
     */
    public long sessionStartTime;

    public SessionRevenueTracker(PreferenceStore revenueStore, PreferenceStore sessionStore, NamedEvent id,
                                 CoroutineScope coroutineScope) {
        this.id = id;
        ListDefault listDefault = new ListDefault(EmptyList.INSTANCE);
        this.revenueHistory = revenueStore.objectPref(id.getName(), listDefault);
        // Defaults to the construction time when nothing is stored yet.
        this.sessionStartedAt = sessionStore.longPref(System.currentTimeMillis(), "session_ns_started_at");
        SwitchAction switchAction = new SwitchAction(this, coroutineScope, (byte) 8);
        // The store is created on the first getValue call, from getStore or startNewSession, and
        // is then reused.
        this.lazyRevenueHistory = new LazyHolder(switchAction);
    }

    @Override
    public final NamedEvent getId() {
        return this.id;
    }

    @Override
    public final SettingsStore getStore() {
        return (SettingsStore) this.lazyRevenueHistory.getValue();
    }

    @Override
    public final TripleHolder getSettings() {
        return buildRevenueHistory((List) this.revenueHistory.get());
    }

    @Override
    public final void save(SharedPreferences.Editor editor) {
        editor.getClass();
        Preference preference = this.sessionStartedAt;
        if (preference != null) {
            // Later histories put only entries at or after this moment into the new-session list.
            long currentTimeMillis = System.currentTimeMillis();
            preference.write(editor, currentTimeMillis);
        }
    }

    @Override
    public final void startNewSession() {
        long currentTimeMillis = System.currentTimeMillis();
        this.sessionStartTime = currentTimeMillis;
        SettingsStore store = (SettingsStore) this.lazyRevenueHistory.getValue();
        TripleHolder history = buildRevenueHistory(
                (List) this.revenueHistory.get());
        FlowSourceType flow = (FlowSourceType) store;
        flow.getClass();
        // The rebuilt history is pushed as the store's new value, with null as the first argument.
        flow.update(null, history);
    }

    public final TripleHolder buildRevenueHistory(List list) {
        long longValue;
        Iterable<RawRevenueHistoryRecord> iterable = list;
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (RawRevenueHistoryRecord rawRevenueHistoryRecord : iterable) {
            arrayList.add(new RevenueEntry(rawRevenueHistoryRecord.getTime(), rawRevenueHistoryRecord.getCpm()));
        }
        StoredPreference storedPreference = this.sessionStartedAt;
        if (storedPreference != null) {
            longValue = ((Number) storedPreference.get()).longValue();
        } else {
            longValue = System.currentTimeMillis();
        }
        ArrayList sessionEntries = new ArrayList();
        // Both filters are inclusive: for times 100, 200 and 300, a sessionStartTime of 150 and a
        // stored start of 250, the session list keeps 200 and 300 and the new-session list keeps
        // 300.
        for (Object next : arrayList) {
            if (((RevenueEntry) next).time >= this.sessionStartTime) {
                sessionEntries.add(next);
            }
        }
        ArrayList newSessionEntries = new ArrayList();
        for (Object next2 : arrayList) {
            if (((RevenueEntry) next2).time >= longValue) {
                newSessionEntries.add(next2);
            }
        }
        TripleHolder result = new TripleHolder(arrayList, sessionEntries, newSessionEntries);
        LogChannel logger = LoggerHolder.logger;
        Level level = Level.FINE;
        level.getClass();
        // The message is built only when the logger is enabled, and it shows just the first entry
        // of each list.
        if (logger.enabled) {
            logger.javaLogger.log(level, this.id + " RevenueHistory real:" + Strings.firstOrNull(arrayList) + ", session: " + Strings.firstOrNull(sessionEntries) + ", newSession:" + Strings.firstOrNull(newSessionEntries));
        }
        return result;
    }

    public final void recordRevenue(SharedPreferences.Editor editor, double d) {
        StoredPreference storedPreference = this.revenueHistory;
        // Appends the new record and keeps the last ten, so an eleventh record drops the oldest;
        // the result goes into the editor passed in, not straight to storage.
        storedPreference.write(editor, Strings.takeLast(10, Strings.plus((Collection) storedPreference.get(), new RawRevenueHistoryRecord(System.currentTimeMillis(), d))));
    }
}
