/*
 * Contract for the GDPR agreement manager: it exposes the ads partner config, a version, the
 * partner source and a Single that yields the current status together with its state info.
 */
package consent3

import adspartners.AdsPartnerConfig
import adspartners.AdsPartnerListStateInfo
import agreement.AgreementManager
import app.consent.vendorlist.VendorListData
import app.consent.vendorlist.VendorListSource
import app.consent.vendorlist.VendorListStateInfo
import io.reactivex.rxjava3.core.Single

interface GdprConsentManager : AgreementManager<ConsentStatus> {
    val config: AdsPartnerConfig
    val version: Int
    val stateFlow: Single<Pair<ConsentStatus, GdprConsentStateInfo>>
    /**
     * A suspend function, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun fetchConsent()
    /**
     * Only the status is required; the vendor list and both state infos default to null when left
     * out.
     */
    fun updateState(state: ConsentStatus, vendorList: VendorListData? = null, vendorListStateInfo: VendorListStateInfo? = null, adsPartnerListStateInfo: AdsPartnerListStateInfo? = null)
    fun reset()
    val partnerHelper: VendorListSource
}
