/*
 * Applies a successful parse by recording the success state and storing the server region, the
 * vendor list version and a fixed CMP version. It emits a signal when post force is set.
 */
package app.suppliers

import consent.ConsentLog
import java.util.logging.Level

class AppliesUpdateHandler(private val provider: AppliesProvider) : Function1<AppliesData, Unit>{
    override fun invoke(appliesData: AppliesData) {
        val log = ConsentLog.instance
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[AppliesProvider] Applies data updated, data=$appliesData")
        }
        provider.stateLazy.value.h(RequestState.RequestSuccessful(appliesData))

        provider.regionSourceStore.set(RegionSource.SERVER)
        provider.regionStore.set(appliesData.region)
        provider.gdprVendorListVersionStore.set(appliesData.gdprVendorListVersion)
        provider.cmpVersionStore.set(3)

        if (appliesData.easyPostForce) provider.updateSignal.d(Unit)

        // Released last, so a refresh attempted while these writes run is still skipped by the
        // guard.
        provider.refreshGuard.finishRefresh()
    }
}
