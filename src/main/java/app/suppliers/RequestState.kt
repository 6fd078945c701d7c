/*
 * Applies request states: Loading at refresh start, then failed with its error or successful with
 * the parsed data.
 */
package app.suppliers

sealed class RequestState {
    object Idle : RequestState()
    object Loading : RequestState()
    data class RequestFailed(val error: Throwable) : RequestState()
    data class RequestSuccessful(val data: AppliesData) : RequestState()
}
