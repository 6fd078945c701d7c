/*
 * Concrete Room database behind EtsDatabase. It supplies a shared EventDao, the open delegate and
 * an invalidation tracker that watches only the events table. It registers an empty type-converter
 * list for EventRecord and defines no auto-migrations, so schema upgrades depend only on
 * migrations added through the builder. initInvalidationTracker lets the open delegate start
 * Room's tracking once a connection exists.
 */
package com.lorrafen.analytics.ets.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.events.db.EventDao
import app.events.db.EventRecord

import kotlin.reflect.KClass

import unnamed.DatabaseOpenDelegate

@Suppress("ClassName", "unused")
internal class EtsDatabase_Impl : EtsDatabase() {

    /**
     * Built on the first eventDao call and reused afterwards, so every caller shares one DAO bound
     * to this database.
     */
    private val lazyEventDao: Lazy<EventDao> = lazy { EventDao(this) }

    override fun eventDao(): EventDao = lazyEventDao.value

    /** For the open delegate, which stands outside this class. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun createOpenDelegate(): RoomOpenDelegate {
        return DatabaseOpenDelegate(this)
    }

    /**
     * No shadow tables and no views, so only writes to events notify observers.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "events")
    }

    /**
     * Deletes every row from events; Room's false flag says there are no foreign keys to toggle
     * around the clear.
     */
    override fun clearAllTables() {
        performClear(false, "events")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
        put(EventRecord::class, emptyList())
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return mutableListOf()
    }
}
