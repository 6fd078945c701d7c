/*
 * Declares a Room database for FairFax events with a single DAO. getInstance builds one
 * process-wide instance with double-checked locking on the companion itself and adds no
 * migrations.
 */
package com.lorrafen.analytics.fairfax.data.storage.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

import unnamed.FairFaxDao

abstract class FairFaxDatabase : RoomDatabase() {
    abstract fun fairFaxDao(): FairFaxDao

    companion object {
        /**
         * Volatile so the unlocked first read sees the instance once another thread publishes it.
         */
        @Volatile
        internal var instance: FairFaxDatabase? = null

        /** The process's FairFax events database, built on first use. */
        fun getInstance(context: Context): FairFaxDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, FairFaxDatabase::class.java, "fairfax_events.db")
                .build()
                .also { instance = it }
        }
    }
}
