/*
 * Declares the Room database that holds events and exposes its EventDao. getInstance builds one
 * instance per process, with MIGRATION_1_2 registered, and hands it to every later caller.
 */
package com.lorrafen.analytics.ets.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.events.db.EventDao
import com.lorrafen.analytics.ets.db.entity.MIGRATION_1_2

abstract class EtsDatabase : RoomDatabase() {

    abstract fun eventDao(): EventDao

    companion object {

        /**
         * Volatile so a thread on the unlocked fast path in getInstance sees an instance another
         * thread has published.
         */
        @Volatile
        @JvmField
        var instance: EtsDatabase? = null

        @JvmField
        val lock = Any()

        /** The process's events database, built on first use. */
        @JvmStatic
        fun getInstance(context: Context): EtsDatabase = instance ?: synchronized(lock) {
            // Re-checked under lock so two threads that both read null still build only one
            // database.
            instance ?: Room.databaseBuilder(context.applicationContext, EtsDatabase::class.java, "easy_analytics_ets.db")
                .addMigrations(MIGRATION_1_2)
                .build()
                .also { instance = it }
        }

    }

}
