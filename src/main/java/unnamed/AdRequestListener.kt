package unnamed

import com.applovin.mediation.MaxAdListener

/** The requester of a load: adds its own parameters (placement, common params) to the loader's events. */
fun interface AdRequestListener {
    fun fillEvent(event: AnalyticsEventBuilder)

    /** A request went to the SDK and waits on [callbacks]. */
    fun onRequestStarted(callbacks: MaxAdListener) {}
}
