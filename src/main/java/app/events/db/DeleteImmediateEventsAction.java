package app.events.db;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import functions.Function1;

/** Removes the events that were to be sent at once; gives how many rows went. */
public final class DeleteImmediateEventsAction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLite.execSQL(connection, "DELETE FROM events WHERE immediate_event = 1");
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }
}
