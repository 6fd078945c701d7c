package unnamed

import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public final class PayloadBuilder(@JvmField val flagHolder: FlagHolderType,
                                   @JvmField val eventBuilder: AnalyticsEventBuilder2,
                                   @JvmField val requestSender: RequestSender) {

    /**
     * Adds events until the serialised JSON exceeds maxPayloadSize bytes; sentIds lists only the
     * events that fit.
     */
    public final suspend fun buildPayload(
        events: List<EventItem>,
        userId: String?,
        incompleteUserProperties: Set<String>
    ): PayloadResult {
        val maxPayloadSize = flagHolder.maxPayloadSize
        val json = JsonObjectWrapper()
        val eventsJson = JsonObjectWrapper()
        val sentIds = mutableSetOf<Long>()

        val globalParams = eventBuilder.collectBundle()
        if (userId != null) {
            globalParams.addString("user_id", userId)
        }
        // Runs after user_id is added, so listing "user_id" here removes it too.
        incompleteUserProperties.forEach { globalParams.members.remove(it) }
        json.add("global_parameters", globalParams)
        json.add("events", eventsJson)

        // groupBy keeps types in order of first appearance and events in input order.
        val eventsList = events.groupBy { it.type }
        for (entry in eventsList.entries) {
            val array = JsonArrayWrapper()
            eventsJson.add(entry.key, array)

            entry.value.forEach { eventItem ->
                val eventJson = ObjectsUtil.parse(eventItem.data).asObject()
                // A timestamp in the future gives age 0, not a negative one.
                val diff = (System.currentTimeMillis() - eventItem.timestamp).coerceAtLeast(0L)
                eventJson.addNumber(diff, "event_age")
                eventJson.addNumber(eventItem.timestamp, "timestamp")
                array.add(eventJson)

                AnalyticsModuleHolder.debugLogger.run {
                    if (isEnabled) {
                        logger.log(Level.FINE, "[FAIRFAX][PAYLOAD][SIZE_BYTES] Try to add event: ${eventItem.type}")
                    }
                }

                // Measured with the event already added, as UTF-8 bytes of the whole payload.
                val currentSize = json.toString().toByteArray(CharsetConstants.UTF_8).size

                AnalyticsModuleHolder.debugLogger.run {
                    if (isEnabled) {
                        logger.log(Level.FINE, "[FAIRFAX][PAYLOAD][SIZE_BYTES] Total size: ${currentSize}b")
                    }
                }

                // Example: limit 1000 and size 1040 drops this event and ends the build.
                if (currentSize <= maxPayloadSize) {
                    AnalyticsModuleHolder.debugLogger.run {
                        if (isEnabled) {
                            logger.log(Level.FINE, "[FAIRFAX][PAYLOAD][SIZE_BYTES] Event added: ${eventItem.type}")
                        }
                    }
                    sentIds.add(eventItem.id)
                } else {
                    AnalyticsModuleHolder.debugLogger.run {
                        if (isEnabled) {
                            logger.log(Level.INFO, "[FAIRFAX][PAYLOAD][SIZE_BYTES] Limit reached! Skipping last event: ${eventItem.type}")
                        }
                    }
                    val elements = array.elements
                    // Removing the event, and its array if left empty, restores the payload that
                    // last fit.
                    elements.removeAt(elements.size - 1)
                    if (elements.size == 0) {
                        eventsJson.members.remove(entry.key)
                    }
                    // Later events are not tried, even smaller ones. If the global parameters
                    // alone exceed the limit, sentIds is empty.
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
        // The event is built on Default; signing runs on IO.
        val event = withContext(Dispatchers.Default) {
            eventBuilder.buildEvent(type, value, timestamp, source)
        }

        val logger = AnalyticsModuleHolder.debugLogger
        if (logger.isEnabled) {
            logger.logger.log(Level.INFO, "[FAIRFAX][CONSENT_UPDATE] sending: $event")
        }

        return withContext(Dispatchers.IO) {
            requestSender.sign(event)
        }
    }
}
