/*
 * Gives coroutine callers access to the events table. Each operation wraps its SQL work in a small
 * Function1 action that receives a SQLiteConnection, then passes that action to
 * DBUtil.performSuspending, or to FlowUtil.createFlow for the pending count. The adapters are
 * built once per DAO, and the actions reach them through the dao reference they are given. Every
 * write runs on a writable connection inside a transaction, while the two lookups run read-only
 * without one. Results come back through the Kotlin continuation.
 */
package app.events.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;

import com.lorrafen.analytics.ets.db.EtsDatabase;

import coroutines.UpdateEventCoroutine;

import entity.EventEntity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;


import java.util.List;

public final class EventDao implements EventRecord {
    public final RoomDatabase database;
    public final EventInsertAdapter insertAdapter;
    public final EventDeleteAdapter deleteAdapter;
    public final EventUpsertAdapter upsertAdapter;

    /**
     * Keeps the database for every call below and creates the adapters once, so the action objects
     * share them.
     */
    public EventDao(@NonNull EtsDatabase etsDatabase) {
        this.database = etsDatabase;
        this.insertAdapter = new EventInsertAdapter();
        this.upsertAdapter = new EventUpsertAdapter();
        this.deleteAdapter = new EventDeleteAdapter();
    }

    @Override // app.events.db.EventRecord
    public final Flow<Long> observeEventCount() {
        String[] tables = {"events"};
        CountPendingEventsAction countPendingEventsAction = new CountPendingEventsAction();
        return FlowUtil.createFlow(database, false, tables, countPendingEventsAction);
    }

    @Override // app.events.db.EventRecord
    public final Object clearEvents(Continuation continuation) {
        ClearEventsAction action = new ClearEventsAction();

        // The arguments false, true ask for a writable connection inside a transaction. Every
        // mutating method here uses the same pair.
        return DBUtil.performSuspending(database, false, true, action, continuation);
    }

    @Override // app.events.db.EventRecord
    public final Object deleteAllEvents(Continuation continuation) {
        DeleteAllEventsAction deleteAllEventsAction = new DeleteAllEventsAction();

        return DBUtil.performSuspending(database, false, true, deleteAllEventsAction, continuation);
    }

    @Override // app.events.db.EventRecord
    public final Object deleteEvent(EventEntity event, Continuation continuation) {
        DeleteEventAction deleteEventAction = new DeleteEventAction(this, event);

        return DBUtil.performSuspending(database, false, true, deleteEventAction, continuation);
    }

    @Override // app.events.db.EventRecord
    public final Object deleteEventsBefore(long beforeTime, Continuation continuation) {
        DeleteEventsBeforeAction deleteEventsBeforeAction = new DeleteEventsBeforeAction(beforeTime);

        return DBUtil.performSuspending(database, false, true, deleteEventsBeforeAction, continuation);
    }

    @Override // app.events.db.EventRecord
    public final Object deleteImmediateEventsBefore(long beforeTime, Continuation continuation) {
        return DBUtil.performSuspending(database, false, true, new DeleteImmediateEventsAction(beforeTime), continuation);
    }

    @Override // app.events.db.EventRecord
    public final Object findEventById(long eventId, Continuation continuation) {
        SelectEventByIdAction selectEventByIdAction = new SelectEventByIdAction(eventId);

        // The arguments true, false ask for a read-only connection with no transaction. The result
        // is null when no row has this id.
        return DBUtil.performSuspending(database, true, false, selectEventByIdAction, continuation);
    }

    @Override // app.events.db.EventRecord
    public final Object getPendingEvents(int limit, Continuation continuation) {
        SelectPendingEventsAction selectPendingEventsAction = new SelectPendingEventsAction(limit);

        return DBUtil.performSuspending(database, true, false, selectPendingEventsAction, continuation);
    }

    @Override // app.events.db.EventRecord
    public final Object upsertEvent(EventEntity event, Continuation continuation) {
        // Calling getClass() on the argument throws NullPointerException for a null event, before
        // any database work is scheduled.
        event.getClass();
        UpsertEventAction upsertEventAction = new UpsertEventAction(this, event);

        return DBUtil.performSuspending(database, false, true, upsertEventAction, continuation);
    }

    @Override // app.events.db.EventRecord
    public final Object updateEvent(EventEntity event, Continuation continuation) {
        event.getClass();
        UpdateEventCoroutine updateEventCoroutine = new UpdateEventCoroutine(1, this, event);

        return DBUtil.performSuspending(database, false, true, updateEventCoroutine, continuation);
    }

    @Override // app.events.db.EventRecord
    public final Object upsertEvents(List events, Continuation continuation) {
        // This is the same null check, applied to the list only; the elements themselves are not
        // checked here.
        events.getClass();
        UpsertEventsAction upsertEventsAction = new UpsertEventsAction(this, events);

        return DBUtil.performSuspending(database, false, true, upsertEventsAction, continuation);
    }
}
