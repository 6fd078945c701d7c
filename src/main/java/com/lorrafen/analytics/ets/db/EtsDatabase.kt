package com.lorrafen.analytics.ets.db

import androidx.room.RoomDatabase

import unnamed.EtsDao

abstract class EtsDatabase : RoomDatabase() {

    abstract fun eventDao(): EtsDao

    companion object {

        /**
         * Volatile, so a write on one thread is seen by all others.
         */
        @Volatile
        private var instance: EtsDatabase? = null

    }

}
