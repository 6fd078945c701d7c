/*
 * Room migration from schema version 1 to 2 that rebuilds the events table. It creates a new
 * table, copies every row with the same five columns, drops the old table and renames the new one
 * into place.
 */
package com.lorrafen.analytics.ets.db.entity

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2: Migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `events_new` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                `time` INTEGER NOT NULL, 
                `name` TEXT NOT NULL, 
                `payload_text` TEXT NOT NULL, 
                `immediate_event` INTEGER NOT NULL
            )""".trimIndent()
        )
        // Each row keeps its id, so SQLite's AUTOINCREMENT counter continues above the highest
        // copied id.
        database.execSQL(
            """
            INSERT INTO `events_new` (`id`, `time`, `name`, `payload_text`, `immediate_event`) 
                SELECT `id`, `time`, `name`, `payload_text`, `immediate_event` FROM `events`""".trimIndent()
        )
        // The old table has to be dropped before the rename, because events_new cannot take the
        // name events while that table still exists.
        database.execSQL("DROP TABLE `events`")
        database.execSQL("ALTER TABLE `events_new` RENAME TO `events`")
    }
}
