/*
 * Looks up one events row by an id fixed at construction and maps it to an EventEntity, or returns
 * null when no row matches. Room supplies the connection when EventDao.findEventById runs this on
 * a read-only connection. Column positions are resolved by name from the SELECT * result, so the
 * mapping does not depend on column order.
 */
package app.events.db;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import entity.EventEntity;

import kotlin.jvm.functions.Function1;

public final class SelectEventByIdAction implements Function1 {
    public final long eventId;

    public SelectEventByIdAction(long eventId) {
        this.eventId = eventId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long eventId = this.eventId;

        SQLiteConnection _connection = (SQLiteConnection) obj;
        String _sql = "SELECT * FROM events WHERE id = ?";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, eventId);
            // Each lookup throws if its column is missing from the result, so a schema lacking any
            // of these five names fails here before any row is read.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfPayloadText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payload_text");
            final int _columnIndexOfImmediate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "immediate_event");
            EventEntity _result = null;
            // Only the first matching row is read. When nothing matches, step() returns false and
            // the result stays null.
            if (_stmt.step()) {
                final long _tmpId;
                _tmpId = _stmt.getLong(_columnIndexOfId);
                final long _tmpTime;
                _tmpTime = _stmt.getLong(_columnIndexOfTime);
                final String _tmpName;
                // name and payload_text may hold SQL NULL, which is mapped to Java null instead of
                // being read as text.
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
                // Any non-zero stored value becomes true, so 1 or 2 map to true and 0 maps to
                // false, which matches the 1/0 that EventInsertAdapter writes.
                _tmp = (int) (_stmt.getLong(_columnIndexOfImmediate));
                _tmpImmediate = _tmp != 0;
                _result = new EventEntity(_tmpId,_tmpTime,_tmpName,_tmpPayloadText,_tmpImmediate);
            }
            return _result;
        } finally {
            // Closing in finally frees the statement whether the read succeeds, returns null or
            // throws.
            _stmt.close();
        }
    }
}
