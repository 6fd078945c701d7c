/*
 * Deletes one given event through the owning EventDao's delete adapter. It carries the dao and the
 * event until Room supplies the connection, when EventDao.deleteEvent runs it as a transactional
 * write.
 */
package app.events.db;

import androidx.sqlite.SQLiteConnection;

import entity.EventEntity;

import kotlin.jvm.functions.Function1;

public final class DeleteEventAction implements Function1 {
    public final EventDao dao;
    public final EventEntity event;

    public DeleteEventAction(EventDao eventDao, EventEntity event) {
        this.dao = eventDao;
        this.event = event;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        return this.dao.deleteAdapter.handle(_connection, this.event);
    }
}
