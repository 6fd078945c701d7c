package com.lorrafen.analytics.unity

import android.os.BaseBundle
import android.os.Bundle

import org.json.JSONException

import unnamed.AnalyticsEventBuilder
import unnamed.EventTracker
import unnamed.JsonParams

object AnalyticsPlugin {

    private val analytics = EventTracker.get()

    /**
     * Remove custom event parameter
     *
     * @param key parameter name
     */
    @JvmStatic
    fun AnalyticsRemoveProperty(key: String) {
        analytics.params.remove(key)
    }

    /**
     * Sends custom event with params.
     *
     * @param eventName name of analytics event
     * @param params json object with event parameters
     */
    @JvmStatic
    fun AnalyticsSendEvent(eventName: String, params: String) {
        val json = JsonParams.parse(params, "couldn't parse Event params")
        val event = AnalyticsEventBuilder(eventName).apply {
            val bundle: BaseBundle = Bundle()
            val jsonObject = json.json
            // Each top-level key is read as text, so nested values arrive as their JSON string
            // form.
            for (key in jsonObject.keys()) {
                try {
                    val value = jsonObject.getString(key)
                    if (value != null) {
                        bundle.putString(key, value)
                    }
                } catch (e: JSONException) {
                    // values that can't be read as strings are skipped
                }
            }
            // Every entry copied into the bundle is added to the event as a string parameter.
            bundle.keySet().forEach { key ->
                val value = bundle.getString(key)
                putValue(value, key)
            }
        }

        event.build().send(analytics)
    }

    /**
     * Set custom event parameter
     *
     * @param key parameter name
     * @param value parameter value
     */
    @JvmStatic
    fun AnalyticsSetProperty(key: String, value: String?) {
        analytics.putValue(value, key)
    }
}
