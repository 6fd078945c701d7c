/*
 * Builds the consent sync payload from the consent stores, detected region, LAT setting and device
 * info, or declines to build one. Checks run in order: initial check passed, region known, GDPR
 * data complete when the GDPR state is known, and CCPA state known when the region is US_CA; the
 * first failure logs a CONFIG reason and yields no payload. Past those checks, every section whose
 * state is UNKNOWN is sent as null. A built payload is wrapped with o, and a skipped one returns
 * e_2.
 */
package consent

import analytics.analyticsConsentValue
import bitset.toBitString
import ccpa.CcpaState
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.sync.dto.SyncPayload
import gdpr.GdprState
import ij.e_2
import ij.o
import java.util.logging.Level
import logging.EtsLoggerHolder
import optin.OptInState
import purpose.PurposeState
import region.Region

class SyncPayloadBuilder(val syncManager: PurposesViewModel) : (Unit) -> Any {
    override fun invoke(unit: Unit): Any {
        // All stores and settings are read on each invoke, so the payload reflects state at call
        // time.
        val deviceInfo = syncManager.deviceInfo
        val consentManager = syncManager.consentManager
        val purposeStore = consentManager.purposeStore
        val ccpaStore = consentManager.ccpaStore
        val optInStore = consentManager.optInStore
        val gdprStore = consentManager.gdprStore

        val result: SyncPayload? = if (!consentManager.isInitialCheckPassed()) {
            EtsLoggerHolder.logger.let { if (it.isEnabled) it.logger.log(Level.CONFIG, "[Sync] initial check wasn't passed, skipped") }
            null
        } else {
            val region = syncManager.regionDetector.region
            if (region == Region.UNKNOWN) {
                EtsLoggerHolder.logger.let { if (it.isEnabled) it.logger.log(Level.CONFIG, "[Sync] region is unknown, skipped") }
                null
            } else {
                val gdprState = gdprStore.getState()
                val gdprInfo = gdprStore.info()
                val vendorListStateInfo = gdprInfo.vendorListStateInfo
                val cmpId = gdprStore.settings.cmpId()
                val tcString = gdprStore.settings.prefs.tcString().get()
                val adsPartnerListStateInfo = gdprInfo.adsPartnerListStateInfo
                val analyticsList = consentManager.gdprConsentSettings.analyticsList()

                // Only a known GDPR state demands complete data: specification version exactly 3,
                // both lists present, cmpId not -1 and a non-empty TC string. For example, a known
                // state with cmpId -1 is skipped, while an UNKNOWN state passes regardless and
                // leaves gdprSync null.
                if (gdprState != GdprState.UNKNOWN &&
                    (vendorListStateInfo == null || vendorListStateInfo.specificationVersion != 3 ||
                            adsPartnerListStateInfo == null || cmpId == -1 || tcString.isEmpty())
                ) {
                    EtsLoggerHolder.logger.let { if (it.isEnabled) it.logger.log(Level.CONFIG, "[Sync] gdpr consent not valid for sync, skipped") }
                    null
                } else {
                    val ccpaState = ccpaStore.getState()
                    // An UNKNOWN CCPA state blocks only in US_CA: region US_CA with UNKNOWN state
                    // is skipped, while any other region with UNKNOWN state continues with
                    // ccpaSync null.
                    if (ccpaState != CcpaState.UNKNOWN || region != Region.US_CA) {
                        val purposeState = purposeStore.getState()
                        val purposeUpdateTime = purposeStore.updateTime()
                        val syncPurpose: SyncPayload.Purpose? = if (purposeState == PurposeState.UNKNOWN) {
                            null
                        } else {
                            SyncPayload.Purpose(purposeState.value, PurposesViewModel.toISO8601(purposeUpdateTime))
                        }
                        val optStatus = if (syncManager.latProvider.isLatEnabled()) 1 else 0
                        val gdprSync = if (gdprState != GdprState.UNKNOWN) {
                            // These !! cannot fail, because the GDPR gate rejected a known state
                            // with either list null, and this branch runs only for a known state.
                            val vendorList = vendorListStateInfo!!
                            val partnerList = adsPartnerListStateInfo!!
                            val gdprUpdateTime = gdprStore.updateTime()
                            // Arguments are positional and must keep the constructor's order. A
                            // null disclosedVendors stays null, and partner consents map to 1 or
                            // 0, e.g. {a=true, b=false} becomes {a=1, b=0}. Analytics include only
                            // visible entries keyed by analytics.key; if two share a key,
                            // associateBy keeps the later one.
                            SyncPayload.Consent.Gdpr(
                                cmpId,
                                tcString,
                                toBitString(vendorList.specialFeaturePurposes),
                                toBitString(vendorList.legIntPurposes),
                                toBitString(vendorList.purposes),
                                vendorList.disclosedVendors?.let { toBitString(it) },
                                toBitString(vendorList.legIntVendors),
                                partnerList.partnerConsents.mapValues { if (it.value) 1 else 0 },
                                AnalyticsData.analyticsList
                                    .filter { it.isVisible }
                                    .associateBy(
                                        keySelector = { it.analytics.key },
                                        valueTransform = { analyticsConsentValue(it, analyticsList) }
                                    ),
                                PurposesViewModel.toISO8601(gdprUpdateTime),
                            )
                        } else {
                            null
                        }

                        val ccpaSync = if (ccpaState != CcpaState.UNKNOWN) {
                            SyncPayload.Consent.Ccpa(
                                if (ccpaState.applies) 1 else 0,
                                PurposesViewModel.toISO8601(ccpaStore.updateTime()),
                            )
                        } else {
                            null
                        }

                        val editSessionId = consentManager.sessionSettings.prefs.editSessionId().get()

                        val optInSync = if (optInStore.getState() != OptInState.UNKNOWN) {
                            val optInState = optInStore.getState()
                            // Integer division truncates both timestamps, so 1500 ms becomes 1 s.
                            val creationTime: Long = optInStore.prefs.creationTime().get()
                            val optInUpdateTime = optInStore.updateTime()
                            // both timestamps are sent in seconds
                            SyncPayload.Consent.OptIn(optInState.value, creationTime / 1000, optInUpdateTime / 1000)
                        } else {
                            null
                        }

                        // Positional order must match the Consent constructor; null sections are
                        // passed through as they are.
                        val consentSync = SyncPayload.Consent(
                            gdprSync,
                            ccpaSync,
                            editSessionId,
                            optInSync,
                            region.value,
                            optStatus,
                        )
                        SyncPayload(
                            syncPurpose,
                            consentSync,
                            deviceInfo.advertisingId(),
                            deviceInfo.instanceIdLazy.value,
                            deviceInfo.packageName,
                            deviceInfo.appVersion,
                            deviceInfo.osVersion,
                        )
                    } else {
                        EtsLoggerHolder.logger.let { if (it.isEnabled) it.logger.log(Level.CONFIG, "[Sync] ccpa consent not valid for sync, skipped") }
                        null
                    }
                }
            }
        }
        return if (result != null) o(result) else e_2
    }
}
