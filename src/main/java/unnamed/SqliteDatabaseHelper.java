/*
 * Closeable SQLite helper contract: database name, writable database and a write-ahead logging
 * switch.
 */
package unnamed;

import java.io.Closeable;

public interface SqliteDatabaseHelper extends Closeable {
    String getDatabaseName();

    SqliteDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
