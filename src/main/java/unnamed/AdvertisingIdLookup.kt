package unnamed

import com.google.android.gms.ads.identifier.AdvertisingIdClient

class AdvertisingIdLookup(private val firebaseIdProvider: FirebaseIdProvider) {
    // Loads the advertising id on the background dispatcher and hands it to the provider's holder.
    suspend fun run() {
        // The result is cast to a nullable Info, so update can receive null.
        firebaseIdProvider.clock.update(
            CoroutineLauncher2.runOn(AdvertisingIdFetch(firebaseIdProvider, null),
                AppDispatchers.background) as AdvertisingIdClient.Info?
        )
    }
}
