package consent.lat

import kotlinx.coroutines.flow.StateFlow

/** The limit-ad-tracking (LAT) state of the device. */
interface LatApi {
    fun isEnabled(): Boolean

    fun flow(): StateFlow<LatState>
}
