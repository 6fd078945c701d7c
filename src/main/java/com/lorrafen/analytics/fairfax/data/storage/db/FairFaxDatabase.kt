package com.lorrafen.analytics.fairfax.data.storage.db

import androidx.room.RoomDatabase

import unnamed.FairFaxDao

abstract class FairFaxDatabase : RoomDatabase() {
    abstract fun fairFaxDao(): FairFaxDao

    companion object {
        /**
         * Volatile, so a write on one thread is seen by all others.
         */
        @Volatile
        private var instance: FairFaxDatabase? = null
    }
}
