/*
 * Serves as the Room open delegate for two databases, EtsDatabase_Impl and FairFaxDatabase_Impl,
 * and the constructor that ran sets variant. Room calls its hooks to create, drop, open, migrate
 * and validate the schema, and every hook branches on variant. Each variant has a single events
 * table with its own columns. Each also writes its identity hash into room_master_table.
 */
package unnamed;

import com.lorrafen.analytics.ets.db.EtsDatabase_Impl;
import com.lorrafen.analytics.fairfax.data.storage.db.FairFaxDatabase_Impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public final class DatabaseOpenDelegate extends RoomOpenDelegate {
    /**
     * 0 for the EtsDatabase_Impl constructor and 1 for the FairFaxDatabase_Impl one; any value
     * other than 0 takes the default branches.
     */
    public final byte variant;
    /**
     * Stored as the base type and cast back in onOpen according to variant, so this field and
     * variant must always come from the same constructor.
     */
    public final RoomDatabase database;

    public DatabaseOpenDelegate(EtsDatabase_Impl database) {
        // Schema version 2; the first hash string must equal the one that createAllTables inserts
        // for variant 0.
        super(2, "e4a8c43342f7e7b006d3f8d2d41c6e81", "93831c62ed9cc3539b0415a598bfd2a4");
        this.variant = 0;
        this.database = database;
    }

    public DatabaseOpenDelegate(FairFaxDatabase_Impl database) {
        // Schema version 1; the first hash string must equal the one that createAllTables inserts
        // for the default branch.
        super(1, "ad6c927ae175020a770ec7e02eedce46", "8dfd22731fb4296db3003e7d811cae43");
        this.variant = 1;
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        switch (variant) {
            case 0: {
                // connection.getClass() only forces a NullPointerException on a null connection
                // before any SQL runs; the same pattern appears in every hook.
                connection.getClass();
                // IF NOT EXISTS leaves an existing table untouched. The columns must match
                // onValidateSchema exactly, or validation fails when the database is next opened.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `name` TEXT NOT NULL, `payload_text` TEXT NOT NULL, `immediate_event` INTEGER NOT NULL)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash, and INSERT OR REPLACE overwrites an earlier row
                // instead of failing on the duplicate id.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4a8c43342f7e7b006d3f8d2d41c6e81')");
                break;
            }
            default: {
                connection.getClass();
                // Same layout idea as variant 0, but with timestamp and params columns and no
                // immediate_event column.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `name` TEXT NOT NULL, `params` TEXT NOT NULL)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad6c927ae175020a770ec7e02eedce46')");
                break;
            }
        }
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        switch (variant) {
            case 0: {
                connection.getClass();
                // Only events is dropped; room_master_table is kept.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `events`");
                break;
            }
            default: {
                connection.getClass();
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `events`");
                break;
            }
        }
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        switch (variant) {
            case 0: {
                // Creation needs no extra work in either variant beyond the null check.
                connection.getClass();
                break;
            }
            default: {
                connection.getClass();
                break;
            }
        }
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        switch (variant) {
            case 0: {
                // The cast that follows holds only because variant 0 is set solely by the
                // EtsDatabase_Impl constructor.
                connection.getClass();
                ((EtsDatabase_Impl) this.database).initInvalidationTracker(connection);
                break;
            }
            default: {
                connection.getClass();
                ((FairFaxDatabase_Impl) this.database).initInvalidationTracker(connection);
                break;
            }
        }
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        switch (variant) {
            case 0: {
                connection.getClass();
                break;
            }
            default: {
                connection.getClass();
                break;
            }
        }
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        switch (variant) {
            case 0: {
                connection.getClass();
                // Room's helper removes full-text-search sync triggers after a migration; neither
                // shown schema defines such tables.
                DBUtil.dropFtsSyncTriggers(connection);
                break;
            }
            default: {
                connection.getClass();
                DBUtil.dropFtsSyncTriggers(connection);
                break;
            }
        }
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        switch (variant) {
            case 0: {
                connection.getClass();
                Map columns = new LinkedHashMap<>();
                // The arguments are name, SQL type, NOT NULL, primary-key position (1 for id, 0
                // for the rest), default value (none) and origin, and each must mirror the CREATE
                // TABLE statement.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("payload_text", new TableInfo.Column("payload_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("immediate_event", new TableInfo.Column("immediate_event", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                LinkedHashSet foreignKeys = new LinkedHashSet<>();
                LinkedHashSet indices = new LinkedHashSet<>();
                // The expected table has no foreign keys and no indices, so a live table that has
                // an index added fails the equality check.
                TableInfo expected = new TableInfo("events", columns, foreignKeys, indices);
                // Reads the actual layout of events from the open connection to compare against
                // the expected one.
                TableInfo found = TableInfo.Companion.read(connection, "events");
                // On a mismatch the result carries both layouts in its message; a passing result
                // has no message.
                if (!expected.equals(found)) {
                    return new RoomOpenDelegate.ValidationResult(false, "events(com.lorrafen.analytics.ets.db.entity.EventDbo).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
            default: {
                connection.getClass();
                Map columns2 = new LinkedHashMap<>();
                // Four columns for the default variant, matching its CREATE TABLE statement and in
                // the same argument order as variant 0.
                columns2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns2.put("params", new TableInfo.Column("params", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                LinkedHashSet foreignKeys2 = new LinkedHashSet<>();
                LinkedHashSet indices2 = new LinkedHashSet<>();
                TableInfo expected2 = new TableInfo("events", columns2, foreignKeys2, indices2);
                TableInfo found2 = TableInfo.Companion.read(connection, "events");
                if (!expected2.equals(found2)) {
                    return new RoomOpenDelegate.ValidationResult(false, "events(com.lorrafen.analytics.fairfax.data.storage.db.entity.EventDbo).\n Expected:\n" + expected2 + "\n Found:\n" + found2);
                }
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        }
    }
}
