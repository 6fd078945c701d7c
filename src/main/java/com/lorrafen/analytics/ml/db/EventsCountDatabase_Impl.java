/*
 * Room database implementation over the single table events_count, exposing one lazily created
 * DAO. Room calls the create methods while building the database: the open delegate manages the
 * schema, and the invalidation tracker observes events_count with no views. Clearing deletes only
 * from that table. No type converters, auto-migration specs or auto-migrations are declared.
 */
package com.lorrafen.analytics.ml.db;

import countdao.EventsCountDao;
import countdao.EventsCountDaoImpl;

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

import countschema.EventsCountOpenDelegate;

public final class EventsCountDatabase_Impl extends EventsCountDatabase {
    public static final int version = 0;
    /**
     * Volatile so that the double-checked creation in getEventsCountDao publishes a fully
     * constructed DAO.
     */
    public volatile EventsCountDaoImpl eventsCountDao;

    @NonNull
    public final RoomOpenDelegateMarker createOpenDelegate() {
        return new EventsCountOpenDelegate(this);
    }

    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // The empty maps record that no shadow tables or views are tied to events_count.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "events_count");
    }

    public final void clearAllTables() {
        super.performClear(false, "events_count");
    }

    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap();
        typeConvertersMap.put(EventsCountDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return new ArrayList();
    }

    public final EventsCountDao getEventsCountDao() {
        EventsCountDaoImpl _result;
        if (this.eventsCountDao != null) {
            return this.eventsCountDao;
        }
        synchronized(this) {
            // Re-checks under the lock so that concurrent first callers share one instance.
            if (this.eventsCountDao == null) {
                this.eventsCountDao = new EventsCountDaoImpl(this);
            }
            // Copying to a local inside the lock returns the instance this call saw, without
            // another volatile read after unlocking.
            _result = this.eventsCountDao;
        }
        return _result;
    }
}
