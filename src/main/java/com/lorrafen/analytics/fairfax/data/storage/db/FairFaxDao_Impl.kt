package com.lorrafen.analytics.fairfax.data.storage.db

import androidx.room.RoomDatabase
import androidx.room.util.getLastInsertedRowId
import androidx.room.util.performSuspending
import com.lorrafen.analytics.fairfax.data.storage.db.entity.EventDbo
import unnamed.FairFaxDao

@Suppress("ClassName", "unused")
internal class FairFaxDao_Impl(private val database: RoomDatabase) : FairFaxDao {

    /** Writable and in a transaction; the id is the new row's. */
    override suspend fun insertEvent(event: EventDbo): Long = performSuspending(database, false, true) { connection ->
        connection.prepare("INSERT INTO `events` (`timestamp`,`name`,`params`) VALUES (?,?,?)").use { statement ->
            statement.bindLong(1, event.timestamp)
            statement.bindText(2, event.name)
            statement.bindText(3, event.params)
            statement.step()
        }
        getLastInsertedRowId(connection)
    }

    override suspend fun deleteAll() = performSuspending(database, false, true) { connection ->
        connection.prepare("DELETE FROM `events`").use { it.step() }
        Unit
    }
}
