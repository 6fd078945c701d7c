/*
 * Builds a size-capped JSON upload body from stored events and sends signed consent updates.
 * buildPayload puts the global parameters and a per-type events map into one JsonObject. It
 * appends events one at a time, reserializes the whole object after each append, and stops at the
 * first event that pushes the UTF-8 size past the configured limit. It returns the JSON text
 * together with the ids of the events that made it in. sendConsentUpdate builds an event on the
 * Default dispatcher and hands it to requestSender on the IO dispatcher.
 */
package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public final class PayloadBuilder(@JvmField val flagHolder: FairfaxConfig,
                                   @JvmField val eventBuilder: FairfaxParams,
                                   @JvmField val requestSender: RequestSender) {

    public final suspend fun buildPayload(
        events: List<EventItem>,
        userId: String?,
        incompleteUserProperties: Set<String>
    ): PayloadResult {
        val maxPayloadSize = flagHolder.maxPayloadSizeBytes
        val json = JsonObject()
        val eventsJson = JsonObject()
        val sentIds = mutableSetOf<Long>()

        val globalParams = eventBuilder.collectBundle()
        if (userId != null) {
            globalParams.addProperty("user_id", userId)
        }
        // Removal runs after user_id is added, so a set containing "user_id" drops it again.
        incompleteUserProperties.forEach { globalParams.remove(it) }
        json.add("global_parameters", globalParams)
        json.add("events", eventsJson)

        // groupBy keeps the first-seen order of types and the input order inside each type.
        val eventsList = events.groupBy { it.type }
        for (entry in eventsList.entries) {
            val array = JsonArray()
            // The array is attached before it is filled, so the size check below counts each event
            // as soon as it is appended.
            eventsJson.add(entry.key, array)

            entry.value.forEach { eventItem ->
                val eventJson = JsonParser.parseString(eventItem.data).asJsonObject
                // A timestamp ahead of the current clock, for example by 1500 ms, would give -1500
                // and is sent as 0.
                val diff = (System.currentTimeMillis() - eventItem.timestamp).coerceAtLeast(0L)
                eventJson.addProperty("event_age", diff)
                eventJson.addProperty("timestamp", eventItem.timestamp)
                array.add(eventJson)

                AnalyticsLog.INSTANCE.run {
                    if (isEnabled) {
                        logger.log(Level.FINE, "[FAIRFAX][PAYLOAD][SIZE_BYTES] Try to add event: ${eventItem.type}")
                    }
                }

                // The whole document is measured, global parameters included, so the limit applies
                // to the full request body.
                val currentSize = json.toString().toByteArray(Charsets.UTF_8).size

                AnalyticsLog.INSTANCE.run {
                    if (isEnabled) {
                        logger.log(Level.FINE, "[FAIRFAX][PAYLOAD][SIZE_BYTES] Total size: ${currentSize}b")
                    }
                }

                // Example: with a 1000-byte limit, a payload of 980 bytes after an append keeps
                // the id. At 1020 bytes the event is removed and building stops, so later events,
                // including every type not yet reached, are left out of this payload.
                if (currentSize <= maxPayloadSize) {
                    AnalyticsLog.INSTANCE.run {
                        if (isEnabled) {
                            logger.log(Level.FINE, "[FAIRFAX][PAYLOAD][SIZE_BYTES] Event added: ${eventItem.type}")
                        }
                    }
                    sentIds.add(eventItem.id)
                } else {
                    AnalyticsLog.INSTANCE.run {
                        if (isEnabled) {
                            logger.log(Level.INFO, "[FAIRFAX][PAYLOAD][SIZE_BYTES] Limit reached! Skipping last event: ${eventItem.type}")
                        }
                    }
                    // Gson's asList view is backed by the array, so removing from it drops the
                    // event from the JSON itself.
                    val elements = array.asList()
                    elements.removeAt(elements.size - 1)
                    // If the dropped event was the first of its type, the empty type key is
                    // removed as well. If it was the very first event overall, the result has no
                    // events and an empty id set.
                    if (elements.size == 0) {
                        eventsJson.remove(entry.key)
                    }
                    return PayloadResult(json.toString(), sentIds)
                }
            }
        }

        return PayloadResult(json.toString(), sentIds)
    }

    public final suspend fun sendConsentUpdate(type: String,
                                                value: String,
                                                timestamp: Long,
                                                source: String): Result<Any?> {
        val event = withContext(Dispatchers.Default) {
            eventBuilder.buildEvent(type, value, timestamp, source)
        }

        val logger = AnalyticsLog.INSTANCE
        if (logger.isEnabled) {
            logger.logger.log(Level.INFO, "[FAIRFAX][CONSENT_UPDATE] sending: $event")
        }

        return withContext(Dispatchers.IO) {
            requestSender.sign(event)
        }
    }
}
