/*
 * Copies the Firebase instance ID and the limit-ad-tracking flag from the provider onto the
 * tracker; each read is caught on its own, so a failure leaves only its own field unchanged.
 */
package unnamed

internal class AdvertisingIdFetcher(
    private val config: FirebaseIdProvider,
    private val target: AnalyticsTracker,
) {
    suspend fun fetch() {
        runCatching {
            config.getFirebaseInstanceId()
        }.onSuccess { id ->
            target.advertisingId = id
        }
        runCatching {
            config.getAdvertisingIdInfo().isLimitAdTrackingEnabled
        }.onSuccess { limited ->
            target.limitAdTracking = limited
        }
    }
}
