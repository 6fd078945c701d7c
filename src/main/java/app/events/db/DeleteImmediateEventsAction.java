package app.events.db;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/** Removes the events that were to be sent at once and are older than beforeTime; gives how many rows went. */
public final class DeleteImmediateEventsAction implements Function1 {
    public final long beforeTime;

    public DeleteImmediateEventsAction(long beforeTime) {
        this.beforeTime = beforeTime;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement statement = connection.prepare("DELETE FROM events WHERE immediate_event = 1 AND time < ?");
        try {
            statement.bindLong(1, beforeTime);
            statement.step();
            return SQLiteConnectionUtil.getTotalChangedRows(connection);
        } finally {
            statement.close();
        }
    }
}
