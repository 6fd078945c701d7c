/*
 * Deletes the events whose time is strictly earlier than a cutoff fixed at construction, and
 * returns the changed-row count. EventDao.deleteEventsBefore runs it as a transactional write.
 */
package app.events.db;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class DeleteEventsBeforeAction implements Function1 {
    public final long beforeTime;

    public DeleteEventsBeforeAction(long beforeTime) {
        this.beforeTime = beforeTime;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long beforeTime = this.beforeTime;

        SQLiteConnection _connection = (SQLiteConnection) obj;
        String _sql = "DELETE FROM events WHERE time < ?";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            // Binds the cutoff to the only placeholder, at index 1 because SQLite parameters are
            // 1-based. With a cutoff of 1000, a row at time 999 is removed and a row at exactly
            // 1000 stays.
            _stmt.bindLong(_argIndex, beforeTime);
            _stmt.step();
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            _stmt.close();
        }
    }
}
