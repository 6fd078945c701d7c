package consent.lat

import kotlinx.coroutines.launch
import logs.LatLogs
import scope.AppScope

/** Logs a failed refresh, drops the initial-value mark and releases the refresh lock. */
internal class RefreshErrorHandler(private val provider: LatProvider) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        LatLogs.logger warning "[LatProvider] Error on LAT refresh: ${error.message}"
        AppScope.launch {
            provider.stateFlow.let { flow ->
                flow.emit(flow.value.copy(isInitialValue = false))
            }
        }
        // Released immediately rather than after the launched emit, so a new refresh may start
        // before this state update lands.
        provider.refreshing.set(false)
    }
}
