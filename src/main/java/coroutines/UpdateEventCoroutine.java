/*
 * Wraps one update of a stored EventEntity as a Function1. The caller invokes it with an
 * SQLiteConnection, and invoke hands that connection and the event to the DAO's update adapter and
 * returns the adapter's result.
 */
package coroutines;

import androidx.sqlite.SQLiteConnection;

import app.events.db.EventDao;
import entity.EventEntity;
import kotlin.jvm.functions.Function1;

/** Updates a stored event in place; gives the number of rows changed. */
public final class UpdateEventCoroutine implements Function1 {
    public final EventDao dao;
    public final EventEntity event;

    public UpdateEventCoroutine(int kind, EventDao dao, EventEntity event) {
        this.dao = dao;
        this.event = event;
    }

    @Override
    public final Object invoke(Object connection) {
        // The argument must be an SQLiteConnection, or the cast throws ClassCastException.
        return this.dao.upsertAdapter.updateAdapter.handle((SQLiteConnection) connection, this.event);
    }
}
