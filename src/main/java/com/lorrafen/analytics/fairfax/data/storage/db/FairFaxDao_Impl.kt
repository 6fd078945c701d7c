/*
 * Keeps analytics events in the Room `events` table, one SQL statement per call on a connection
 * from performSuspending. Inserts and deletes run writable and in a transaction, and the read runs
 * read-only without one. Rows are added one at a time, come back in ascending id order, and are
 * removed by id, by age or all at once.
 */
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
        // Read on the same connection right after the step, so it gives the id of the row just
        // inserted; the id column is not bound, so the database assigns it.
        getLastInsertedRowId(connection)
    }

    override suspend fun deleteAll() = performSuspending(database, false, true) { connection ->
        connection.prepare("DELETE FROM `events`").use { it.step() }
        // Ends the block with Unit so the method returns Unit rather than the Boolean from step.
        Unit
    }

    override suspend fun getEvents(): List<EventDbo> = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT `id`,`timestamp`,`name`,`params` FROM `events` ORDER BY `id`").use { statement ->
            val rows = ArrayList<EventDbo>()
            while (statement.step()) {
                // Column indexes follow the SELECT list: 0 id, 1 timestamp, 2 name, 3 params.
                rows += EventDbo(statement.getLong(0), statement.getLong(1), statement.getText(2), statement.getText(3))
            }
            rows
        }
    }

    /**
     * Builds one placeholder per id, so ids [4, 9] give IN (?,?), and binds them from index 1
     * because SQLite parameters count from 1.
     */
    override suspend fun deleteEvents(ids: Collection<Long>) = performSuspending(database, false, true) { connection ->
        connection.prepare("DELETE FROM `events` WHERE `id` IN (${ids.joinToString(",") { "?" }})").use { statement ->
            ids.forEachIndexed { i, id -> statement.bindLong(i + 1, id) }
            statement.step()
        }
        Unit
    }

    /**
     * Deletes only strictly older rows: with a timestamp of 1000, a row stamped 999 goes and one
     * stamped 1000 stays.
     */
    override suspend fun deleteOlderThan(timestamp: Long) = performSuspending(database, false, true) { connection ->
        connection.prepare("DELETE FROM `events` WHERE `timestamp` < ?").use { statement ->
            statement.bindLong(1, timestamp)
            statement.step()
        }
        Unit
    }
}
