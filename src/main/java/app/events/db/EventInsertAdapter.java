/*
 * Binds an EventEntity's five fields to the positional placeholders of an insert into events.
 * Nullable text fields are written as SQL NULL and the boolean flag as an integer.
 */
package app.events.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import entity.EventEntity;

public final class EventInsertAdapter extends EntityInsertAdapter<EventEntity> {
    @Override // androidx.room.EntityInsertAdapter
    public final void bind(@NonNull SQLiteStatement statement, @NonNull EventEntity entity) {
        // The placeholder order must match the column list in createQuery: id, time, name,
        // payload_text, immediate_event.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.time);
        final String _tmpName = entity.name;
        if (_tmpName == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, _tmpName);
        }
        final String _tmpPayloadText = entity.payloadText;
        if (_tmpPayloadText == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, _tmpPayloadText);
        }
        // True is stored as 1 and false as 0, and the select actions read these back as non-zero
        // and zero.
        final int _tmp = entity.immediate ? 1 : 0;
        statement.bindLong(5, _tmp);
    }

    @Override // androidx.room.EntityInsertAdapter
    @NonNull
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an id of 0 leaves the key for SQLite to
        // assign when id is an integer primary key, while an id of 7 inserts as 7. OR ABORT makes
        // a conflicting row fail the statement.
        return "INSERT OR ABORT INTO `events` (`id`,`time`,`name`,`payload_text`,`immediate_event`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
