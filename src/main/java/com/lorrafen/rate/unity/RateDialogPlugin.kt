/*
 * Connects the rate prompt to Unity: RateInit forwards filtered rate events to Unity as
 * ERDialogStateChanged messages, and two RateDialogShow overloads decide whether to show the
 * prompt. Both overloads check the config flag first, then the rate_is_disabled preference, then
 * raise rate_count before asking storage.shouldRate. Every call that passes the first two checks
 * is therefore counted, even when no dialog appears. The no-argument form shows the prompt at once
 * and returns the show result, while the JSON form may wait first and returns true once the show
 * is scheduled.
 */
package com.lorrafen.rate.unity

import android.content.SharedPreferences

import java.util.logging.Level

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

import unnamed.ExposedToUnity
import unnamed.JsonParams
import unnamed.RateDispatcher
import unnamed.RateJob
import unnamed.RateLog
import unnamed.RateManager
import unnamed.RateScope
import unnamed.UnityMessageDispatcher
import unnamed.filterRateEvents

object RateDialogPlugin {

    private val rateModule = RateManager.get()

    @JvmStatic
    fun RateInit() {
        // Each call starts a new collector in a fresh scope, so calling RateInit twice sends every
        // event twice. The empty catch ends collection quietly when the upstream flow fails.
        rateModule.events
            .filterRateEvents()
            .onEach { event -> UnityMessageDispatcher.send("ERDialogStateChanged", JSONObject(mapOf("state" to event)).toString()) }
            .catch { }
            .launchIn(CoroutineScope(RateDispatcher + RateJob))
    }

    @JvmStatic
    fun RateDialogShow(): Boolean {
        val storage = rateModule.storage
        return if (!rateModule.config.enabled) {
            val log = RateLog.log
            val level = Level.FINE
            if (log.enabled) {
                log.logger.log(level, "Unable to create rate dialog: disabled in config")
            }
            false
        } else if (storage.preferences.getBoolean("rate_is_disabled", false)) {
            val log = RateLog.log
            val level = Level.FINE
            if (log.enabled) {
                log.logger.log(level, "Unable to create rate dialog: functionality completed")
            }
            false
        } else {
            // The count is written before shouldRate runs: a stored 2 becomes 3, so the check runs
            // after the current call has been counted. apply updates the in-memory preferences at
            // once and writes to disk later.
            val rateCount = storage.getRateCount() + 1
            val editor: SharedPreferences.Editor = storage.preferences.edit()
            editor.putInt("rate_count", rateCount)
            editor.apply()
            if (storage.shouldRate(rateModule.config)) {
                rateModule.showRateDialog()
            } else {
                val log = RateLog.log
                val level = Level.CONFIG
                if (log.enabled) {
                    log.logger.log(level, "Rate dialog was skipped, rateCount = ${storage.getRateCount()}")
                }
                false
            }
        }
    }

    @JvmStatic
    @ExposedToUnity
    fun RateDialogShow(params: String?): Boolean {
        val convertedParams = JsonParams.parse(params, "couldn't parse rate params")
        // A missing or null show_delay_ms means no delay. A value that is not an int becomes -1,
        // and delay returns at once for a negative value, so that case also shows immediately.
        val showDelay = if (convertedParams.hasNonNull("show_delay_ms")) {
            val json: JSONObject = convertedParams.json
            val delayMs = try {
                json.getInt("show_delay_ms")
            } catch (e: JSONException) {
                json.toString()
                -1
            }
            delayMs.toLong()
        } else {
            0L
        }

        val storage = rateModule.storage
        return if (!rateModule.config.enabled) {
            val log = RateLog.log
            val level = Level.FINE
            if (log.enabled) {
                log.logger.log(level, "Unable to create rate dialog: disabled in config")
            }
            false
        } else if (storage.preferences.getBoolean("rate_is_disabled", false)) {
            val log = RateLog.log
            val level = Level.FINE
            if (log.enabled) {
                log.logger.log(level, "Unable to create rate dialog: functionality completed")
            }
            false
        } else {
            val rateCount = storage.getRateCount() + 1
            val editor: SharedPreferences.Editor = storage.preferences.edit()
            editor.putInt("rate_count", rateCount)
            editor.apply()
            if (storage.shouldRate(rateModule.config)) {
                // True is returned as soon as the launch is scheduled, before the delay ends, and
                // the result of showRateDialog is never passed back to Unity.
                RateScope.launch {
                    delay(showDelay)
                    rateModule.showRateDialog()
                }
                true
            } else {
                val log = RateLog.log
                val level = Level.CONFIG
                if (log.enabled) {
                    log.logger.log(level, "Rate dialog was skipped, rateCount = ${storage.getRateCount()}")
                }
                false
            }
        }
    }
}
