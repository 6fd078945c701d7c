/*
 * Keeps the LAT flag in a preference and a state flow, refreshed from storage at start and
 * whenever the application tracker emits 101. A non-null stored value is written to both and
 * clears the initial mark; an error clears only the mark.
 */
package consent.lat

import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.rxMaybe
import lifecycle.ApplicationTracker
import logs.LatLogs
import prefs.Preference
import prefs.PreferenceImpl
import scope.AppScope
import storage.ValueStorage
import java.util.concurrent.atomic.AtomicBoolean

public class LatProvider(
    applicationTracker: ApplicationTracker,
    latSettings: LatSettings,
    private val storage: ValueStorage,
) : LatApi {

    /**
     * Claimed by refresh and released on every outcome, so overlapping triggers are skipped, not
     * queued.
     */
    internal val refreshing = AtomicBoolean(false)

    private val latEnabled: Preference<Boolean> = latSettings.latEnabledSetting()

    private val latChanges = (latEnabled as PreferenceImpl<Boolean>).asObservable().share()

    val stateFlow: MutableStateFlow<LatState> by lazy {
        // Initial state mirrors the preference until a refresh settles.
        MutableStateFlow(LatState(latEnabled.get(), true))
    }

    private val latStateFlow: MutableStateFlow<LatState> = stateFlow

    /** Public LAT flag. */
    override fun isEnabled(): Boolean = latEnabled.get()

    override fun flow() = latStateFlow

    init {
        AppScope.launch {
            refresh()
            applicationTracker.asFlow(false).filter { it == 101 }.collect { refresh() }
        }
    }

    private fun refresh() {
        // compareAndSet checks and claims in one step, so two triggers cannot both start a load.
        if (!refreshing.compareAndSet(false, true)) {
            LatLogs.logger fine "[LatProvider] Refresh already in progress, skipped"
            return
        }
        LatLogs.logger fine "[LatProvider] refresh started"
        // A null load completes empty, leaving preference and flow unchanged.
        rxMaybe { storage.loadLatEnabled() }
            .filter(PredicateAdapter<Boolean> { it != null })
            .subscribeBy(
                onError = RefreshErrorHandler(this),
                onComplete = { refreshing.set(false) },
                onSuccess = { value ->
                    AppScope.launch { emitValue(this@LatProvider, value) }
                    latEnabled.set(value)
                    refreshing.set(false)
                },
            )
    }
}
