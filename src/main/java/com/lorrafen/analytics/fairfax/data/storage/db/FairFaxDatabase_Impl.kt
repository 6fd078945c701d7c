/*
 * Concrete Room database behind FairFaxDatabase. It hands out one lazily built FairFaxDao_Impl,
 * supplies the open delegate and tracks invalidation of the single events table. It registers an
 * empty type-converter list keyed by FairFaxDao and declares no auto-migration specs or
 * migrations. initInvalidationTracker exposes Room's internal tracker setup to the open delegate.
 */
package com.lorrafen.analytics.fairfax.data.storage.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

import kotlin.reflect.KClass

import unnamed.DatabaseOpenDelegate
import unnamed.FairFaxDao

@Suppress(names = ["ClassName", "unused"])
internal class FairFaxDatabase_Impl : FairFaxDatabase() {

    /**
     * Created on the first fairFaxDao call as a FairFaxDao_Impl bound to this database, then
     * reused by every caller.
     */
    private val lazyFairFaxDao: Lazy<FairFaxDao> = lazy { FairFaxDao_Impl(this) }

    override fun fairFaxDao(): FairFaxDao = lazyFairFaxDao.value

    /** For the open delegate, which stands outside this class. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun createOpenDelegate(): RoomOpenDelegate {
        return DatabaseOpenDelegate(this)
    }

    /**
     * No shadow tables and no views, so only changes to events invalidate observers.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "events")
    }

    /**
     * Empties events; Room's false flag means no foreign-key checks are toggled around the delete.
     */
    override fun clearAllTables() {
        performClear(false, "events")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
        put(FairFaxDao::class, emptyList())
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs:
            Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return mutableListOf()
    }
}
