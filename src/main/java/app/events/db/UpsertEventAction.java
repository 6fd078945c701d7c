/*
 * Upserts a single event through the owning EventDao's upsert adapter once Room supplies a
 * connection. EventDao.upsertEvent builds it after null-checking the event and runs it as a
 * transactional write.
 */
package app.events.db;

import androidx.sqlite.SQLiteConnection;

import entity.EventEntity;

import kotlin.jvm.functions.Function1;

public final class UpsertEventAction implements Function1 {
    public final EventDao dao;
    public final EventEntity event;

    public UpsertEventAction(EventDao eventDao, EventEntity event) {
        this.dao = eventDao;
        this.event = event;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        return this.dao.upsertAdapter.handle(_connection, this.event);
    }
}
