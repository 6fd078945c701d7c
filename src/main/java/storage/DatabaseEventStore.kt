/*
 * Each method is a suspending pass-through to the DAO. Only save converts: it turns the event into
 * its database object first and returns the DAO's result.
 */
package storage

import converters.EventConverter
import unnamed.AnalyticsEvent
import unnamed.FairFaxDao

/** The FairFax events as rows of its database. */
class DatabaseEventStore(private val dao: FairFaxDao, private val converter: EventConverter) {
    suspend fun save(event: AnalyticsEvent): Long = dao.insertEvent(converter.toDbo(event))

    suspend fun clear() = dao.deleteAll()

    suspend fun pending() = dao.getEvents()

    suspend fun delete(ids: Collection<Long>) = dao.deleteEvents(ids)

    suspend fun deleteOlderThan(timestamp: Long) = dao.deleteOlderThan(timestamp)
}
