/*
 * Drives the ad-preferences consent screen: it builds intro, header, purpose, special-purpose,
 * feature and footer rows from a vendor list and the restored consent state, keeps header and
 * group check states in step as purposes are toggled, and on save turns the edited consents into
 * GDPR, ads and analytics statuses. The rows live in purposeItems and reach the UI through items;
 * handlers change rows in place and then call update. The inherited isCheckPassed flag guards the
 * actions that navigate, save or signal a selection.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.lorrafen.block.puzzle.games.R
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import java.util.ArrayDeque
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdPreferencesPresenter(private val consentComponents: ConsentManager2, dataProvider: LatProvider, prefsHost: PrefsHost, private val environment: ConsentEnvironment, private val purposeMapper: PurposeItemsMapper, private val analytics: StateCoordinator, private val keyValueStorage: ComponentHolder, private val consentState: ConsentStateInitializer, private val selection: ServiceHolder) : ConsentViewModel(prefsHost) {
    private val mutableVisible = z36(false)
    val visible: z36<Boolean> = mutableVisible
    private val mutableHidden = z36(true)
    val hidden: z36<Boolean> = mutableHidden
    /**
     * Starts empty and is set to only the intro row in init. It must hold a header row before
     * onPurposeToggled runs, because that method casts the first header it finds without a null
     * check.
     */
    var purposeItems: List<Any> = emptyList()
    private val mutableItems = z36<List<Any>>()
    val items: z36<List<Any>> = mutableItems
    private val mutableSelection = z36<ToggleInfo>()
    val selection2: z36<ToggleInfo> = mutableSelection

    init {
        purposeItems = listOf(AdPrefsIntroItem)
        // update runs before the launch, so the intro row reaches mutableItems before preferences
        // load. The launched load belongs to viewModelScope and ends when the ViewModel is
        // cleared.
        update()
        viewModelScope.launch {
            consentComponents.loadAdPreferences(this@AdPreferencesPresenter)
        }
    }

    override fun onBackPressed() {
        // Without a restored state the screen always closes normally. With one, any difference in
        // vendor, analytics or ads consents keeps the user on the screen.
        if (consentState.isRestored) {
            // leave without asking only when nothing differs from the restored state
            if (consentState.initialVendorState == consentState.currentVendorState()) {
                val initialAnalytics = consentState.initialAnalytics
                // A null initialAnalytics counts as a change, so the back press is intercepted.
                if (initialAnalytics != null && initialAnalytics == consentState.analyticsConsents()) {
                    // The current ads consents are wrapped in an AdsSnapshot with 1 so they can be
                    // compared with the stored initialAdsState.
                    if (consentState.initialAdsState == AdsSnapshot(consentState.adsConsents(), 1)) {
                        super.onBackPressed()
                        return
                    }
                }
            }
            // Signals ToggleInfo.EMPTY instead of leaving; isCheckPassed is not cleared here.
            if (isCheckPassed) {
                mutableSelection.j(ToggleInfo.EMPTY)
            }
            return
        }
        super.onBackPressed()
    }

    suspend fun buildItems(vendorList: VendorList, consentData: CrashConfig, gdprStatus: ApprovalStatus, vendors: List<*>, adsSnapshot: AdsSnapshot, flags: ConsentFlags, mode: ServiceHolder): List<Any> {
        // Reinitialization is skipped only when the state was restored and the stored
        // vendor_list_version equals this list's version. A missing stored value never matches.
        val alreadyInitialized = consentState.isRestored &&
            (keyValueStorage.get("vendor_list_version") as Int?) == vendorList.version
        if (!alreadyInitialized) {
            // The version is stored first, and then consentState is built on Dispatchers.IO from
            // the GDPR and analytics helper lists. An UNKNOWN GDPR status is passed on as a flag.
            keyValueStorage.put("vendor_list_version", vendorList.version)
            val gdprHelper = (consentComponents.gdprManager as GdprConsentManager).helper
            val gdprState = gdprHelper.state as List<*>
            val gdprExtra = gdprHelper.extra as List<*>
            val analyticsState = (consentComponents.analyticsManager as AnalyticsConsentManager).helper.state as List<*>
            val isUnknown = gdprStatus == ApprovalStatus.UNKNOWN
            withContext(Dispatchers.IO) {
                consentState.initialize(gdprExtra, vendorList, consentData, gdprState, vendors, adsSnapshot, analyticsState, flags, isUnknown, environment)
            }
        }
        val purposeConsents = consentState.purposeConsents()
        val header = AdPrefsHeaderData(1)
        header.checkState = combinedState(consentState.purposeIds.map { purposeConsents.isChecked(it) })
        // For example, when the vendor list has neither purpose 1 nor stack 42, the result is:
        // intro, header, purposes title, required-purposes title, matching special purposes,
        // features title, matching features, footer.
        val headerItems = listOf<Any>(AdPrefsIntroItem) + header + AdPrefsSectionTitle(R.string.eb_consent_ads_pref_purposes)
        // A row offers legitimate interest only when this mode is SHOW_LEGITIMATE_INTEREST and its
        // purpose id is in TcfIds.legIntPurposeIds.
        val showLegInt = mode == ServiceHolder.SHOW_LEGITIMATE_INTEREST

        val purposeEntries = ArrayList<Any>()
        // Only purpose id 1 gets a standalone row. If the vendor list lacks it, no row is added.
        val firstPurpose = vendorList.purposes.firstOrNull { it.id == 1 }
        if (firstPurpose != null) {
            val id = firstPurpose.id
            purposeEntries.add(PurposeItem(showLegInt && TcfIds.legIntPurposeIds.contains(id), consentState.purposeConsents().isChecked(id), TcfIds.legIntPurposeIds.contains(id), false, firstPurpose))
        }
        // purposes of stack 42 are shown as one expandable group
        val stack = vendorList.stacks.firstOrNull { it.id == 42 }
        if (stack != null) {
            val stackPurposes = stack.purposes
            val stackConsents = consentState.purposeConsents()
            val stackState = combinedState(stackPurposes.filter { consentState.purposeIds.contains(it.id) }.map { stackConsents.isChecked(it.id) })
            // Only stack purposes listed in purposeIds become rows, and stackState above counts
            // only those purposes.
            val groupPurposes = stackPurposes
                .filter { consentState.purposeIds.contains(it.id) }
                .map {
                    val legIntAvailable = TcfIds.legIntPurposeIds.contains(it.id)
                    PurposeItem(showLegInt && legIntAvailable, consentState.purposeConsents().isChecked(it.id), legIntAvailable, consentState.legIntConsents().isChecked(it.id), it)
                }
            purposeEntries.add(PurposeGroupItem(showLegInt, stackState, stack.id, stack.name, stack.description, groupPurposes))
        }
        val requiredSection = headerItems + purposeEntries + AdPrefsSectionTitle(R.string.eb_consent_ads_pref_required_purposes)
        // Special purposes and features are kept only when their ids are listed in TcfIds, and
        // they stay in vendor-list order.
        val specialPurposeItems = vendorList.specialPurposes
            .filter { TcfIds.specialPurposeIds.contains(it.id) }
            .map { SpecialPurposeItem(it.id, it.name, it.description, it) }
        val featureSection = requiredSection + specialPurposeItems + AdPrefsSectionTitle(R.string.eb_consent_ads_pref_features)
        val featureItems = vendorList.features
            .filter { TcfIds.featureIds.contains(it.id) }
            .map { AdPrefsFeatureItem(it) }
        return featureSection + featureItems + AdPrefsFooterItem
    }

    fun checkUnsavedChanges() {
        consentState.syncState()
        val analyticsItems = consentState.analyticsItems
        if (!analyticsItems.isEmpty()) {
            for (analyticsData in analyticsItems) {
                // A missing initial or current value counts as off.
                val initial = consentState.initialAnalytics?.get(analyticsData) ?: false
                val current = consentState.analyticsConsents()[analyticsData] ?: false
                val sameOption = initial == current
                // a required analytics option was switched off
                if (RequiredAnalytics.items.contains(analyticsData) && current != true && !sameOption) {
                    if (isCheckPassed) {
                        mutableSelection.k(ToggleInfo.EXPANDED)
                    }
                    // Returns on the first blocking option without saving. The EXPANDED signal is
                    // sent only when isCheckPassed holds.
                    return
                }
            }
        }
        saveConsent()
    }

    fun openPurposeDetails(purposeData: PurposeData) {
        if (isCheckPassed) {
            // Clearing isCheckPassed before acting turns repeated taps into no-ops until the flag
            // is set again. saveConsent uses the same guard.
            isCheckPassed = false
            val host = this.host as PrefsHost
            val event = EventBuilder("gdpr_ads_preferences_action", false, false, 8)
            analytics.commonParams.applyTo(event)
            event.param("learn_more", "action")
            analytics.sender.send(event.build())
            val router = host.router as Container
            val screen = PurposeDetailsScreen::class
            val args = Bundle()
            args.putParcelable("KEY_PURPOSE_DATA", purposeData)
            val destination = ScreenDestination(screen, args)
            (router.store as ArrayDeque<Any>).push(BackStackEntry(screen, null))
            router.navigate(destination)
        }
    }

    fun saveConsent() {
        if (isCheckPassed) {
            isCheckPassed = false
            val host = this.host as PrefsHost
            (consentComponents.gdprManager as GdprConsentManager).beginUpdate()
            val consentData = consentState.currentVendorState().toConsentData()
            val gdprManager = consentComponents.gdprManager as GdprConsentManager
            val purposeConsents = consentState.purposeConsents()
            val purposesState = combinedState(consentState.purposeIds.map { purposeConsents.isChecked(it) })
            // GDPR status stays PARTIAL when either the purpose or the leg-int combined state is
            // null. Otherwise the two are combined once more, and true, false and null map to
            // ACCEPTED, REJECTED and PARTIAL.
            var gdprStatus = ApprovalStatus.PARTIAL
            if (purposesState != null) {
                val legIntConsents = consentState.legIntConsents()
                val legIntState = combinedState(consentState.legIntPurposeIds.map { legIntConsents.isChecked(it) })
                if (legIntState != null) {
                    gdprStatus = when (combinedState(listOf(purposesState, legIntState))) {
                        true -> ApprovalStatus.ACCEPTED
                        false -> ApprovalStatus.REJECTED
                        null -> ApprovalStatus.PARTIAL
                    }
                }
            }
            gdprManager.updateConsent(gdprStatus, consentState.consentOrigin, consentData.tcString, consentData.acString)

            val adsManager = consentComponents.adsManager as AdsConsentManager
            // An ads entry with no stored consent counts as rejected.
            val adsState = combinedState(consentState.adsList().map { consentState.adsConsents()[it.id] ?: false })
            val adsStatus = when (adsState) {
                true -> AdsApprovalStatus.ACCEPTED
                false -> AdsApprovalStatus.REJECTED
                null -> AdsApprovalStatus.PARTIAL
            }
            val adsConsents = consentState.adsConsents()
            val settings = adsManager.settings as AdsConsentSettings
            // The raw map, format version 2, flag 1 and the encoded consents are all written to
            // settings before updateState receives the status.
            settings.consentsPreference().set(adsConsents)
            val formatVersion = settings.formatVersion
            val encoder = adsManager.encoder as ConsentEncoder
            formatVersion.set(2)
            settings.flag.set(1)
            settings.encodedConsents.set(encoder.encode(adsConsents))
            adsManager.updateState(adsStatus)

            val analyticsMap = consentState.analyticsConsents()
            val legIntMap = consentState.analyticsLegInts()
            val analyticsSnapshot = AnalyticsConsents(analyticsMap.toMap(), legIntMap.toMap())
            val analyticsManager = consentComponents.analyticsManager as AnalyticsConsentManager
            val analyticsState = combinedState(consentState.analyticsData().map { consentState.analyticsConsents()[it] ?: false })
            var analyticsStatus = AnalyticsApprovalStatus.PARTIAL
            if (analyticsState != null) {
                // Only leg-int entries whose key is in legIntAnalyticsData count. If there are
                // none, all returns true, so the analytics state alone decides.
                val legInts = consentState.analyticsLegInts().filterKeys { consentState.legIntAnalyticsData().contains(it) }
                val allLegIntsGranted = legInts.all { it.value }
                analyticsStatus = when (combinedState(listOf(analyticsState, allLegIntsGranted))) {
                    true -> AnalyticsApprovalStatus.ACCEPTED
                    false -> AnalyticsApprovalStatus.REJECTED
                    null -> AnalyticsApprovalStatus.PARTIAL
                }
            }
            analyticsManager.updateConsent(analyticsStatus, analyticsSnapshot)
            // After all three managers are updated, consentState is marked saved, listeners are
            // notified and the router is closed.
            consentState.onSaved()
            consentComponents.notifyConsentChanged()
            (host.router as Container).close()
        }
    }

    fun update() {
        // Hands the same purposeItems list to mutableItems. The toggle handlers change rows in
        // place and call this afterwards.
        mutableItems.j(purposeItems)
    }

    fun onPurposeToggled(item: PurposeItem) {
        // The new value is the row's own flag flipped, not a value read from consentState, so rows
        // and consents must stay in step.
        val newValue = !item.isChecked
        val purposeId = item.purposeData.id
        consentState.purposeConsents().setChecked(purposeId, newValue)

        // update header check state
        val headerItem = purposeItems.firstOrNull { it is AdPrefsHeaderData } as AdPrefsHeaderData
        val purposeConsents = consentState.purposeConsents()
        headerItem.checkState = combinedState(consentState.purposeIds.map { purposeConsents.isChecked(it) })
        // update purpose item
        item.isChecked = newValue

        // Any group containing the purpose gets its row updated and its groupState recomputed over
        // all of its rows.
        for (group in purposeItems.filterIsInstance<PurposeGroupItem>()) {
            val groupItem = group.purposes.firstOrNull { it.purposeData.id == purposeId }
            if (groupItem != null) {
                groupItem.isChecked = newValue
                val groupConsents = consentState.purposeConsents()
                group.groupState = combinedState(group.purposes.map { groupConsents.isChecked(it.purposeData.id) })
            }
        }

        update()
        consentState.refresh(false)
    }

    fun onGroupToggled(item: ExpandableItem) {
        item.expand(!item.isExpanded())
        update()
    }
}
