package unnamed

import com.lorrafen.analytics.fairfax.data.storage.db.entity.EventDbo

/** The FairFax events table's DAO. */
interface FairFaxDao {
    suspend fun insertEvent(event: EventDbo): Long

    suspend fun deleteAll()

    /** The stored events, oldest first. */
    suspend fun getEvents(): List<EventDbo>

    suspend fun deleteEvents(ids: Collection<Long>)

    suspend fun deleteOlderThan(timestamp: Long)
}
