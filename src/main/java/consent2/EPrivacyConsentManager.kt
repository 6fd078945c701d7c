/*
 * Keeps the ePrivacy consent state and two stored partner consent maps, and decides whether a
 * given analytics item may run. Outside the GDPR path, a basic consent mode allows every item;
 * otherwise the item's entry in the current state info decides. While the state is unknown, the
 * manager subscribes to purpose agreement changes. If purposes are accepted but no partner maps
 * are stored yet, it writes an easy-accepted set. Region changes are passed to a
 * ConsentStateListener.
 */
package consent2

import analyticsconfig.AnalyticsDataHolder
import analyticsconfig.AnalyticsListPolicy

import app.suppliers.AppliesProvider
import app.suppliers.EditSession

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListStateInfo

import consent.purpose.PurposeState
import consent.purpose.PurposeStore

import consentcore.BaseConsentManager
import consentcore.ConsentManagerApi

import consentlog.ConsentLog

import consentmode.ConsentMode
import consentmode.ConsentModes

import consentstore.ConsentStore

import java.util.logging.Level

import remoteconsent.ConsentRemoteConfig

internal class EPrivacyConsentManager(
    private val settings: SettingsStorage,
    store: ConsentStore,
    private val regionProvider: AppliesProvider,
    private val agreementState: PurposeStore,
    private val analyticsDataHolder: AnalyticsDataHolder,
    private val remoteConfig: ConsentRemoteConfig
) : BaseConsentManager<ConsentState>(settings, store), ConsentManagerApi<ConsentState> {

    private val analyticsPolicy = AnalyticsListPolicy

    /**
     * Prevents a second subscription to purpose changes, since observeStateChanges runs from init
     * and again on every resetState.
     */
    private var isObservingStateChanges = false

    init {
        // Only an unknown state needs to watch purposes at start-up; a decided state is left as
        // stored.
        if (state == ConsentState.UNKNOWN) {
            observeStateChanges()
        }

        regionProvider.stream
            .g()
            .subscribe(ConsentStateListener(this)::invoke)
    }

    fun updateState(state: ConsentState, analyticsListStateInfo: AnalyticsListStateInfo) {
        // Both maps are written before setState, so they are already stored when the state
        // changes.
        settings.analyticsPartnerConsent.set(analyticsListStateInfo.partnerConsent)
        settings.analyticsPartnerLegIntConsent.set(analyticsListStateInfo.partnerLegIntConsent)

        setState(state)
    }

    fun getAnalyticsListStateInfo(): AnalyticsListStateInfo {
        // Outside the EU and unknown regions
        if (!isGdprRegion()) {
            return AnalyticsListStateInfo.NON_GDPR
        }

        // EU or unknown region
        return with(settings) {
            // Both maps must be set. With only one, for example after resetState deletes the
            // leg-int map, DEFAULT is returned.
            if (analyticsPartnerConsent.isSet() && analyticsPartnerLegIntConsent.isSet()) {
                AnalyticsListStateInfo(analyticsPartnerConsent.get(), analyticsPartnerLegIntConsent.get())
            } else {
                AnalyticsListStateInfo.DEFAULT
            }
        }
    }

    fun isGdprRegion(): Boolean {
        // An unknown region takes the same path as the EU.
        return regionProvider.region == EditSession.EU || regionProvider.region == EditSession.UNKNOWN
    }

    fun isAnalyticsEnabled(analyticsData: AnalyticsData): Boolean {
        if (!isGdprRegion()) {
            // Here a mode matching BASIC enables every item without looking at the stored maps.
            if (ConsentModes.matches(remoteConfig.consentConfig.state.value.mode, ConsentMode.BASIC)) {
                return true
            }
        }

        // An item that is missing from the map or mapped to false counts as disabled.
        return getAnalyticsListStateInfo()
            .analyticsState[analyticsData] == true
    }

    fun acceptAll() {
        // The policy gives the partner consent to store with ACCEPTED for the current analytics
        // list.
        updateState(ConsentState.ACCEPTED, analyticsPolicy[analyticsDataHolder.analyticsList])
    }

    fun resetState() {
        // Afterwards partner consent is an empty map and the leg-int map is gone. The pair is
        // incomplete, so getAnalyticsListStateInfo returns DEFAULT and autoAcceptIfNeeded sees no
        // agreement.
        with(settings) {
            analyticsPartnerConsent.set(AnalyticsListStateInfo.DEFAULT.partnerConsent)
            analyticsPartnerLegIntConsent.set(AnalyticsListStateInfo.DEFAULT.partnerLegIntConsent)
            analyticsPartnerConsent.set(emptyMap())
            setState(ConsentState.UNKNOWN)
            analyticsPartnerLegIntConsent.delete()
        }

        // Checks again and subscribes if not yet subscribed, so a later purpose acceptance can update state.
        observeStateChanges()
    }

    private fun observeStateChanges() {
        // This runs on every call, even when already subscribed, so a reset can auto-accept right
        // away if purposes are already accepted.
        autoAcceptIfNeeded()

        if (isObservingStateChanges) return
        isObservingStateChanges = true

        // Each emitted pair of version and purposes info is wrapped in PurposeInfo for
        // ConsentStateObserver.
        agreementState.stateChanges
            .map { (version, purposesInfo) ->
                PurposeInfo(version, purposesInfo)
            }
            .subscribe(ConsentStateObserver(this)::invoke)
    }

    private fun autoAcceptIfNeeded() {
        val hasAgreement =
            settings.analyticsPartnerConsent.isSet() && settings.analyticsPartnerLegIntConsent.isSet()

        // All three must hold. Once EASY_ACCEPTED is stored, both maps are set, so this branch
        // does not run again until a reset.
        if (state == ConsentState.UNKNOWN && !hasAgreement && agreementState.state == PurposeState.ACCEPTED) {
            val log = ConsentLog.logger
            if (log.isEnabled) {
                log.logger.log(Level.CONFIG, "[EPrivacyConsentManager] Update privacy state to easyAcceptedState")
            }
            // The state stays UNKNOWN; only the partner maps change.
            updateState(ConsentState.UNKNOWN, AnalyticsListStateInfo.EASY_ACCEPTED)
        }
    }

}
