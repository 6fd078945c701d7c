/*
 * Connection action that deletes every row of the events table and returns Unit; unlike
 * DeleteImmediateEventsAction, it reports no row count.
 */
package app.events.db;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Empties the events table. */
public final class ClearEventsAction implements Function1 {
    @Override
    public final Object invoke(Object connection) {
        SQLite.execSQL((SQLiteConnection) connection, "DELETE FROM events");
        return kotlin.Unit.INSTANCE;
    }
}
