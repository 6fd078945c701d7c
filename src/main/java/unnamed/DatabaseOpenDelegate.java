package unnamed;

import com.lorrafen.analytics.ets.db.EtsDatabase_Impl;
import com.lorrafen.analytics.fairfax.data.storage.db.FairFaxDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Open delegate for two databases. variant 0 pairs with EtsDatabase_Impl and variant 1 with
 * FairFaxDatabase_Impl, and the casts in onOpen depend on this pairing.
 */
public final class DatabaseOpenDelegate extends OpenDelegateBase {
    public final byte variant;
    public final DatabaseBase database;

    public DatabaseOpenDelegate(EtsDatabase_Impl etsDatabase_Impl) {
        // The first hash string equals the identity_hash written in createAllTables, so both must
        // change together.
        super(2, "e4a8c43342f7e7b006d3f8d2d41c6e81", "93ad2e7bc1fbb3f68f2aa1655463fbef");
        this.variant = 0;
        this.database = etsDatabase_Impl;
    }

    public DatabaseOpenDelegate(FairFaxDatabase_Impl fairFaxDatabase_Impl) {
        super(1, "ad6c927ae175020a770ec7e02eedce46", "8da703a35271c7ec4b792152ce7f58fc");
        this.variant = 1;
        this.database = fairFaxDatabase_Impl;
    }

    @Override
    public final void createAllTables(StatementPreparer connection) {
        switch (variant) {
            case 0: {
                connection.getClass();
                // The column names, types and NOT NULL flags must match the expected spec in
                // onValidateSchema, or validation fails.
                AppUtils.executeStatement(connection, "CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `name` TEXT NOT NULL, `payload_text` TEXT NOT NULL, `immediate_event` INTEGER NOT NULL)");
                AppUtils.executeStatement(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on id 42 keeps a single identity row even if table creation
                // runs again.
                AppUtils.executeStatement(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4a8c43342f7e7b006d3f8d2d41c6e81')");
                break;
            }
            default: {
                connection.getClass();
                // The FairFax schema uses timestamp and params in place of time and payload_text,
                // and has no immediate_event column.
                AppUtils.executeStatement(connection, "CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `name` TEXT NOT NULL, `params` TEXT NOT NULL)");
                AppUtils.executeStatement(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                AppUtils.executeStatement(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad6c927ae175020a770ec7e02eedce46')");
                break;
            }
        }
    }

    @Override
    public final void dropAllTables(StatementPreparer connection) {
        switch (variant) {
            case 0: {
                connection.getClass();
                // Only events is dropped; room_master_table is left in place.
                AppUtils.executeStatement(connection, "DROP TABLE IF EXISTS `events`");
                break;
            }
            default: {
                connection.getClass();
                AppUtils.executeStatement(connection, "DROP TABLE IF EXISTS `events`");
                break;
            }
        }
    }

    /**
     * onCreate, like onPreMigrate, does nothing beyond a null check on the connection.
     */
    @Override
    public final void onCreate(StatementPreparer connection) {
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
    public final void onOpen(StatementPreparer connection) {
        switch (variant) {
            case 0: {
                connection.getClass();
                ((EtsDatabase_Impl) this.database).internalInitInvalidationTracker(connection);
                break;
            }
            default: {
                connection.getClass();
                ((FairFaxDatabase_Impl) this.database).internalInitInvalidationTracker(connection);
                break;
            }
        }
    }

    @Override
    public final void onPreMigrate(StatementPreparer connection) {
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
    public final void onPostMigrate(StatementPreparer connection) {
        switch (variant) {
            case 0: {
                connection.getClass();
                // Both variants run the same post-migration step.
                SchemaMaintenance.prepare(connection);
                break;
            }
            default: {
                connection.getClass();
                SchemaMaintenance.prepare(connection);
                break;
            }
        }
    }

    @Override
    public final SchemaCheck onValidateSchema(StatementPreparer connection) {
        switch (variant) {
            case 0: {
                connection.getClass();
                // This spec must stay in step with the Ets CREATE TABLE statement column for
                // column.
                Map columns = new LinkedHashMap<>();
                columns.put("id", new ColumnSpec(1, 1, "id", "INTEGER", null, true));
                columns.put("time", new ColumnSpec(0, 1, "time", "INTEGER", null, true));
                columns.put("name", new ColumnSpec(0, 1, "name", "TEXT", null, true));
                columns.put("payload_text", new ColumnSpec(0, 1, "payload_text", "TEXT", null, true));
                columns.put("immediate_event", new ColumnSpec(0, 1, "immediate_event", "INTEGER", null, true));
                LinkedHashSet foreignKeys = new LinkedHashSet<>();
                LinkedHashSet indices = new LinkedHashSet<>();
                TableSpec expected = new TableSpec("events", columns, foreignKeys, indices);
                TableSpec found = FlowUtilsKt.readTableInfo(connection, "events");
                // No foreign keys or indices are expected, so adding one to the table also
                // requires adding it here. A mismatch returns false with both specs in the
                // message.
                if (!expected.equals(found)) {
                    return new SchemaCheck(false, "events(com.lorrafen.analytics.ets.db.entity.EventDbo).\n Expected:\n" + expected + "\n Found:\n" + found, (byte) 0);
                }
                return new SchemaCheck(true, null, (byte) 0);
            }
            default: {
                connection.getClass();
                Map columns2 = new LinkedHashMap<>();
                columns2.put("id", new ColumnSpec(1, 1, "id", "INTEGER", null, true));
                columns2.put("timestamp", new ColumnSpec(0, 1, "timestamp", "INTEGER", null, true));
                columns2.put("name", new ColumnSpec(0, 1, "name", "TEXT", null, true));
                columns2.put("params", new ColumnSpec(0, 1, "params", "TEXT", null, true));
                LinkedHashSet foreignKeys2 = new LinkedHashSet<>();
                LinkedHashSet indices2 = new LinkedHashSet<>();
                TableSpec expected2 = new TableSpec("events", columns2, foreignKeys2, indices2);
                TableSpec found2 = FlowUtilsKt.readTableInfo(connection, "events");
                // Same check as the Ets variant, against the FairFax column set.
                if (!expected2.equals(found2)) {
                    return new SchemaCheck(false, "events(com.lorrafen.analytics.fairfax.data.storage.db.entity.EventDbo).\n Expected:\n" + expected2 + "\n Found:\n" + found2, (byte) 0);
                }
                return new SchemaCheck(true, null, (byte) 0);
            }
        }
    }
}
