package app.ml

import androidx.compose.foundation.text.input.internal.l
import app.config.ConfigBase
import consent.ConsentHolder
import dispatchers.AppDispatchers
import events.EventDataSource
import io.bidmachine.media3.extractor.mp4.a_2
import java.util.logging.Level
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import logging.MlLog
import scopes.AppScopes

/**
 * This class loads data from [EventDataSource] and sends it to [MlEventSink],
 * as well as checking whether user gave consent to collect ML data or not.
 *
 * @param configBase Source to fetch config data.
 * @param dataSource Source to fetch raw event data.
 * @param eventSink Designated event sink to collect event data to.
 */
internal class MlEventLoader(
    configBase: ConfigBase,
    private val dataSource: EventDataSource,
    private val eventSink: MlEventSink,
) {

    private val consent: ConsentHolder = ConsentHolder()

    init {
        consent.observe()
            .onEach {
                // Anything but an explicit true, including null, triggers removal from the sink.
                if (it != true) {
                    eventSink.remove()
                }
            }
            .launchIn(AppScopes.default)

        configBase.observe(a_2(), false)
            .onEach { config ->
                val purpose = EventPurpose.values().firstOrNull {
                    it.tag == config.getString("purpose", "")
                }
                MlLog.log(Level.INFO) { "[ML] purpose: $purpose" }
                // Only ADS_PREFERENCES withholds device info; an unmatched or missing purpose tag
                // gives null and is treated as granted.
                val isDeviceInfoGranted = when (purpose) {
                    EventPurpose.AD_PERSONALIZATION -> true
                    EventPurpose.ADS_PREFERENCES -> false
                    else -> true
                }
                eventSink.setDeviceInfoPermissionGranted(isDeviceInfoGranted)
            }.launchIn(AppScopes.default)
    }

    suspend fun loadEvents(): List<Pair<String, Int>> {
        // Without consent, nothing is read from the data source.
        if (!consent.isAvailable) return emptyList()

        return runCatching {
            // Wait until the data source has finished loading.
            dataSource.loadingJob.join()

            val eventNames = dataSource.events(l(1))
            // An empty source skips the sink entirely.
            if (eventNames.isEmpty()) return@runCatching emptyList()

            val eventCount = withContext(AppDispatchers.default) {
                eventSink.add(eventNames)
            }

            // Keeps the source order; names absent from the sink's counts get 0.
            eventNames.map { eventName ->
                Pair(eventName, eventCount[eventName] ?: 0)
            }
        }.onFailure {
            if (it is CancellationException) throw it
            MlLog.log(Level.SEVERE, it) { "[ML] Unable to load ml events" }
        }.getOrElse {
            emptyList()
        }
    }

    fun setConsent(isAvailable: Boolean) {
        MlLog.log(Level.FINE) { "[ML] has consent: $isAvailable" }
        consent.set(isAvailable)
    }
}
