package app.events.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import entity.EventEntity;

public final class EventInsertAdapter extends EntityInsertAdapter<EventEntity> {
    @Override // androidx.room.EntityInsertAdapter
    public final void bind(@NonNull SQLiteStatement statement, @NonNull EventEntity entity) {
        int _argIndex = 1;
        statement.bindLong(_argIndex, entity.id);
        int _argIndex_1 = 2;
        statement.bindLong(_argIndex_1, entity.time);
        final String _tmpName = entity.name;
        if (_tmpName == null) {
            int _argIndex_2 = 3;
            statement.bindNull(_argIndex_2);
        } else {
            int _argIndex_3 = 3;
            statement.bindText(_argIndex_3, _tmpName);
        }
        final String _tmpPayloadText = entity.payloadText;
        if (_tmpPayloadText == null) {
            int _argIndex_4 = 4;
            statement.bindNull(_argIndex_4);
        } else {
            int _argIndex_5 = 4;
            statement.bindText(_argIndex_5, _tmpPayloadText);
        }
        // The boolean is stored as 1 or 0.
        final int _tmp = entity.immediate ? 1 : 0;
        int _argIndex_6 = 5;
        statement.bindLong(_argIndex_6, _tmp);
    }

    @Override // androidx.room.EntityInsertAdapter
    @NonNull
    public final String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, and any other id is inserted as given. OR ABORT
        // makes a constraint clash fail the statement instead of replacing the row.
        return "INSERT OR ABORT INTO `events` (`id`,`time`,`name`,`payload_text`,`immediate_event`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
