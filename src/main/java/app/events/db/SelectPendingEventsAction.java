/*
 * Reads up to limit events still marked immediate_event = 0 into a list of EventEntity, for
 * EventDao.getPendingEvents on a read-only connection. Columns are located by name once, then each
 * result row is mapped with the same null and flag handling as the by-id lookup.
 */
package app.events.db;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import entity.EventEntity;

import kotlin.jvm.functions.Function1;

public final class SelectPendingEventsAction implements Function1 {
    public final int limit;

    public SelectPendingEventsAction(int limit) {
        this.limit = limit;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int limit = this.limit;

        SQLiteConnection _connection = (SQLiteConnection) obj;
        // There is no ORDER BY, so SQLite decides which pending rows fill the limit and in what
        // order they come back.
        String _sql = "SELECT * FROM events WHERE immediate_event = 0 LIMIT ?";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            // The int limit is bound as a long. A limit of 50 returns at most 50 rows, and a
            // negative value removes the cap in SQLite.
            _stmt.bindLong(_argIndex, limit);
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfPayloadText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payload_text");
            final int _columnIndexOfImmediate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "immediate_event");
            // Starts empty and is returned as it is when nothing is pending, so callers get an
            // empty list rather than null.
            final List<EventEntity> _result = new ArrayList();
            // Steps until the result is used up, adding one EventEntity per row.
            while (_stmt.step()) {
                final long _tmpId;
                _tmpId = _stmt.getLong(_columnIndexOfId);
                final long _tmpTime;
                _tmpTime = _stmt.getLong(_columnIndexOfTime);
                final String _tmpName;
                // name and payload_text may be SQL NULL, which maps to Java null instead of being
                // read as text.
                if (_stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _stmt.getText(_columnIndexOfName);
                }
                final String _tmpPayloadText;
                if (_stmt.isNull(_columnIndexOfPayloadText)) {
                    _tmpPayloadText = null;
                } else {
                    _tmpPayloadText = _stmt.getText(_columnIndexOfPayloadText);
                }
                final boolean _tmpImmediate;
                final int _tmp;
                // Non-zero becomes true, but the query only selects rows stored as 0, so this
                // comes out false for each row returned.
                _tmp = (int) (_stmt.getLong(_columnIndexOfImmediate));
                _tmpImmediate = _tmp != 0;
                _result.add(new EventEntity(_tmpId,_tmpTime,_tmpName,_tmpPayloadText,_tmpImmediate));
            }
            return _result;
        } finally {
            // The finally block closes the statement even if mapping a row throws partway through
            // the loop.
            _stmt.close();
        }
    }
}
