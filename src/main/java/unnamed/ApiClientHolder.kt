package unnamed

import okhttp3.OkHttpClient

/** Gives the HTTP client the ETS sender posts with, for the given event store. */
internal fun interface ApiClientHolder {
    fun invoke(store: EventStore): OkHttpClient
}
