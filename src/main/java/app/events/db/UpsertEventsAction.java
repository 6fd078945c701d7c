/*
 * Upserts a whole list of events through the DAO's upsert adapter in one handleMultiple call.
 * EventDao.upsertEvents runs it inside one write transaction, so the whole batch shares that
 * transaction.
 */
package app.events.db;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class UpsertEventsAction implements Function1 {
    public final EventDao dao;
    public final List events;

    public UpsertEventsAction(EventDao dao, List events) {
        this.dao = dao;
        this.events = events;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        return this.dao.upsertAdapter.handleMultiple(_connection, this.events);
    }
}
