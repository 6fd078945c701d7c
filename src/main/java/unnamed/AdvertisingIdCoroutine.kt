package unnamed

import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Fetches the advertising id, falling back to "unknown" when none is available.
 */
class AdvertisingIdCoroutine(
    private val provider: FirebaseIdProvider
) : suspend () -> String {

    override suspend fun invoke(): String {
        val info: AdvertisingIdClient.Info = provider.clock.awaitInfo()
        // A null id is reported as the literal "unknown", so the result is never null.
        return info.id ?: "unknown"
    }
}
