/*
 * Holds the persisted consent region settings and the refresh state, and exposes a chain that
 * triggers AppliesRefresher. The refresher reads enabled, refreshGuard and the ids from here.
 * AppliesUpdateHandler writes the server answer back into the same stores and state.
 */
package app.suppliers

import androidx.compose.animation.core.b0_2
import androidx.compose.foundation.text.i1_2
import appid.AppIdProvider
import consent3.GdprConsentSettings
import optin.OptInConsentSettings
import prefs.RxSetting
import prefs.Setting
import session.SessionTracker
import sync.RefreshGuard

class AppliesProvider(
    val sessionTracker: SessionTracker,
    settings: ConsentSettings,
    val gdprConsentSettings: GdprConsentSettings,
    val optInConsentSettings: OptInConsentSettings,
    val appIdSource: AppIdProvider,
    val appliesClient: AppliesResponseParser
): ValueHolderTwo {
     /**
      * Starts false, so every refresh is skipped until something sets it to true.
      */
     var enabled = false
    val refreshGuard: RefreshGuard = RefreshGuard()
    val regionStore: Setting<EditSession> = settings.region
    val regionSourceStore: Setting<RegionSource> = settings.regionSource
    val gdprVendorListVersionStore: Setting<Int> = settings.serverGdprVendorListVersion
    val cmpVersionStore: Setting<Int> = settings.serverGdprVendorListSpecification
    override val region: EditSession
        get() = regionStore.get()
    val regionSource: RegionSource
        get() = regionSourceStore.get()
    val gdprVendorListVersion: Int
        get() = gdprVendorListVersionStore.get()
    val updateSignal = cy.a_2<Unit>()
    /**
     * The cast holds because ConsentSettings types region as RxSetting.
     */
    val stream = (regionStore as RxSetting<EditSession>).asObservable().g()
    val stateLazy: Lazy<iz.o1_2<RequestState>> = lazy(ResultSupplier())
    /**
     * Reading the value here forces the lazy state to be created during construction.
     */
    val state: iz.o1_2<RequestState> = stateLazy.value

    // Runs a refresh, then chains the two follow-up steps on its result
    val applies
        get() = sx.e_2(
            sx.e_2(
                sx.f_2(AppliesRefresher(this)),
                androidx.media3.common.o(i1_2(this, 1), 1)
            ),
            ValueAdapter(b0_2(this, 2))
        )
}
