package app.events.db

import entity.EventEntity
import kotlinx.coroutines.flow.Flow

/** The ETS events table: stored events wait here until they are sent. */
interface EventRecord {
    /** Events waiting for a batch (immediate ones left out), now and after each change. */
    fun observeEventCount(): Flow<Long?>

    suspend fun clearEvents()

    suspend fun deleteAllEvents(): Int

    suspend fun deleteEvent(event: EventEntity): Int

    suspend fun deleteEventsBefore(beforeTime: Long): Int

    /** Removes the events to be sent at once that are older than [beforeTime]. */
    suspend fun deleteImmediateEventsBefore(beforeTime: Long): Int

    suspend fun findEventById(eventId: Long): EventEntity?

    suspend fun getPendingEvents(limit: Int): List<EventEntity>

    /** Inserts a new event (id 0) or replaces a stored one; gives the row id. */
    suspend fun upsertEvent(event: EventEntity): Long

    suspend fun updateEvent(event: EventEntity): Int

    suspend fun upsertEvents(events: List<EventEntity>): List<Long>
}
