/*
 * Room database implementation over a single table, events, with one DAO reached through
 * fairFaxDao(). Room calls the create methods while building the database. The open delegate
 * handles the schema and opening, and the invalidation tracker watches events with no views. No
 * type converters, auto-migration specs or auto-migrations are declared.
 */
package com.lorrafen.analytics.fairfax.data.storage.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import fairfaxdao.EventsDaoImpl;

public final class FairFaxDatabase_Impl extends FairFaxDatabase {

    /**
     * Volatile so that the double-checked creation in getEventsDao shows other threads a fully
     * built DAO.
     */
    public volatile fairfaxdao.EventsDaoImpl eventsDao;

    public static final int version = 0;

    @Override
    @NonNull
    public final RoomOpenDelegateMarker createOpenDelegate() {
        return new fairfaxschema.FairFaxOpenDelegate(this);
    }

    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {

        // Both maps are empty because no views or shadow tables depend on events.
        final HashMap<String, String> tableViewsMap = new HashMap<>(0);
        final HashMap<String, Set<String>> viewTablesMap = new HashMap<>(0);
        return new InvalidationTracker(this,
                tableViewsMap,
                viewTablesMap,
                "events");
    }

    @Override
    public final void clearAllTables() {
        // false tells Room the table has no foreign keys; only events is cleared.
        super.performClear(false, "events");
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        // The DAO is registered with an empty list, meaning it needs no type converters.
        typeConvertersMap.put(fairfaxdao.EventsDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public final List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        final List<Migration> _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public final fairfaxdao.EventsDao fairFaxDao() {
        return getEventsDao();
    }

    public final fairfaxdao.EventsDao getEventsDao() {
        if (eventsDao != null) {
            return eventsDao;
        } else {
            synchronized (this) {
                // The second check under the lock stops two threads that both saw null from
                // building two DAOs. The first check skips locking once the DAO exists.
                if(eventsDao == null) {
                    eventsDao = new EventsDaoImpl(this);
                }
                return eventsDao;
            }
        }
    }
}
