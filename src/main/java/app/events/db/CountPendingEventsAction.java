/*
 * Counts the events rows whose immediate_event flag is 0, using the SQLite connection passed in as
 * the function argument. EventDao gives it to FlowUtil.createFlow with events as the watched
 * table.
 */
package app.events.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class CountPendingEventsAction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        String _sql = "SELECT COUNT(*) FROM events WHERE immediate_event = 0";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // Stays null only if no row comes back or the count is SQL NULL. COUNT(*) normally
            // yields one row, for example 0 on an empty table.
            Long _result = null;
            if (_stmt.step()) {
                final long _tmp;
                if (!_stmt.isNull(0)) {
                    _tmp = _stmt.getLong(0);
                    _result = Long.valueOf(_tmp);
                }
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
