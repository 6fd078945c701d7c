/*
 * Holds one process-wide, lazily built view of the event metric configuration stored in shared
 * preferences. getInstance creates it under a lock on first use, and reset clears it so the next
 * call reads preferences again. Construction parses the stored string, falling back to an empty
 * JSONObject, and then indexes the "event" array into a map from event name to payload strings.
 * containsEvent and payloadContains answer queries from that map.
 */
package com.amazon.aps.ads.metrics

import com.amazon.aps.ads.ApsLog
import com.amazon.device.ads.DtbSharedPreferences
import org.json.JSONObject

class ApsEventMetricConfig private constructor(configJson: String?) {

    companion object {
        private const val TAG = "ApsEventMetricConfig"
        private const val KEY_EVENT = "event"
        private const val KEY_NAME = "name"
        private const val KEY_PAYLOAD = "payload"

        @Volatile
        private var instance: ApsEventMetricConfig? = null

        /**
         * Any failure while reading becomes null, which init then turns into an empty config.
         */
        private fun readConfigString(): String? {
            return try {
                DtbSharedPreferences.getInstance().eventMetricConfig
            } catch (t: Throwable) {
                ApsLog.e(TAG, "Failed to read event metric config from shared preferences")
                null
            }
        }

        @JvmStatic
        fun getInstance(): ApsEventMetricConfig =
            instance ?: synchronized(this) {
                instance ?: ApsEventMetricConfig(readConfigString()).also { instance = it }
            }

        @JvmStatic
        fun reset() {
            synchronized(this) {
                instance = null
            }
        }
    }

    val config: JSONObject
    private val events: Map<String, Set<String>>

    init {
        config = try {
            // A null string becomes "", which JSONObject rejects; the catch below then leaves an
            // empty config with no events.
            JSONObject(configJson ?: "")
        } catch (t: Throwable) {
            ApsLog.e(TAG, "Failed to parse event metric config, defaulting to empty JSONObject")
            JSONObject()
        }
        events = parseEvents(config)
    }

    private fun parseEvents(config: JSONObject): Map<String, Set<String>> {
        val parsedEvents = mutableMapOf<String, Set<String>>()
        val eventArray = config.optJSONArray(KEY_EVENT)
        if (eventArray != null) {
            for (i in 0 until eventArray.length()) {
                // Entries that are not objects, or that have no name, are skipped.
                val eventObject = eventArray.optJSONObject(i)
                val eventName = eventObject?.optString(KEY_NAME, null)
                if (eventName != null) {
                    val payloadArray = eventObject.optJSONArray(KEY_PAYLOAD)
                    // Storing payloads in a set collapses repeated values.
                    val payloadValues = mutableSetOf<String>()
                    if (payloadArray != null) {
                        for (j in 0 until payloadArray.length()) {
                            payloadValues.add(payloadArray.optString(j))
                        }
                    }
                    // A later entry with the same name replaces the earlier one: entries "click"
                    // with payload [a] and then "click" with [b] leave only {b}.
                    parsedEvents[eventName] = payloadValues
                }
            }
        }
        return parsedEvents
    }

    fun containsEvent(key: String): Boolean = events.containsKey(key)

    fun payloadContains(name: String, payloadValue: String): Boolean {
        // An unknown event name yields false instead of null.
        return events[name]?.contains(payloadValue) ?: false
    }
}
