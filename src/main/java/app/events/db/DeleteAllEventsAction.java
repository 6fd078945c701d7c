/*
 * Deletes every row in the events table on the given connection and returns the changed-row count.
 * EventDao runs it through performSuspending as a write.
 */
package app.events.db;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class DeleteAllEventsAction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        String _sql = "DELETE FROM events";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.step();
            // The count is read from the same connection right after step() and before the
            // statement is closed.
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            _stmt.close();
        }
    }
}
