/*
 * Builds the ad preferences list from the consent manager's cached vendor list and keeps the
 * user's purpose choices in a ConsentStore until they are saved. The init block reads purposes,
 * special purposes and features, seeds the store from stored answers or first-visit defaults,
 * hands it to the consent manager and builds the row list once. Later changes mutate row items in
 * place and republish a copy of the list through purposeItems. Listeners call setPurposeConsent,
 * toggleExpanded and the navigation methods, and saveConsent writes the result and closes the
 * screen.
 */
package adpreferences.purposes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import b8.ConsentManager
import c9.ConsentLogger
import com.lorrafen.block.puzzle.games.R
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import com.lorrafen.consent2.ui.base.navigation.`LinkAction$ScreenAction$open_leg_int`
import e8.ConsentStatus
import i9.ResourceProvider
import oj.ConsentStore
import oj.ExpandableItem
import oj.HeaderItem
import oj.ScreenAction
import pj.Router
import unnamed.LinkActionResolver
import unnamed.PurposeType

/**
 * The ad preferences screen: the purposes, special purposes and features of the cached vendor
 * list, the consent-to-all toggle and one switch per purpose. "Accept all" and "save" store the
 * chosen purposes and vendors through the consent manager.
 */
class PurposesViewModel(
    val consentManager: ConsentManager,
    val router: Router,
    val resourceProvider: ResourceProvider,
    val tracker: ConsentLogger,
    val selectionStore: SelectionStore,
) : ViewModel() {

    val consentStore: ConsentStore

    /** True until "accept all" runs; it runs once. */
    var isAcceptAllPending = true

    /**
     * Built once in init; the rows are mutable objects, so every refresh republishes the same
     * objects in a new list.
     */
    val items: List<HeaderItem>

    private val header = AdPrefsHeaderData()

    private val mutableItems = MutableLiveData<List<HeaderItem>>()
    val purposeItems: LiveData<List<HeaderItem>> get() = mutableItems

    val acceptAllVisible: LiveData<Boolean> = MutableLiveData(true)
    val saveEnabled: LiveData<Boolean> = MutableLiveData(true)

    val screenResult = MutableLiveData<ScreenAction>()
    val closeEvents: LiveData<ScreenAction> get() = screenResult

    init {
        val vendorList = consentManager.vendorList
        val purposes = vendorList.section("purposes").map { it.toPurpose(PurposeType.PURPOSE) }
        val specialPurposes = vendorList.section("specialPurposes").map { it.toPurpose(PurposeType.SPECIAL_PURPOSE) }
        val features = vendorList.section("features").map { it.toPurpose(PurposeType.FEATURE) }
        val vendorIds = vendorList.vendorIds()
        // Any status other than UNKNOWN counts as answered, so a stored rejection also seeds the
        // store from the stored purposes and vendors.
        val answered = consentManager.settings.gdprConsent != ConsentStatus.UNKNOWN
        // A first visit starts with no purpose chosen and every partner on; partners are turned
        // off on the partners screen.
        consentStore = ConsentStore(
            purposes.map { it.id },
            vendorIds,
            if (answered) consentManager.storedPurposes() else emptySet(),
            if (answered) consentManager.storedVendors() else vendorIds.toSet(),
            if (answered) consentManager.storedAnalytics() else emptyMap(),
            answered,
        ) { refresh() }
        consentManager.adPreferences = consentStore
        val purposeItems = purposes.map { PurposeItemData(it, it.id in consentStore.purposesConsent) }
        // A value saved in the state handle wins. Otherwise the toggle follows the purposes: with
        // purposes 1 and 2 on and 3 off, combined gives null, the mixed state.
        header.isSelected = selectionStore.selected() ?: combined(purposeItems.map { it.isSelected })
        // Row order is divider, header, the purposes label and rows, then the special purpose and
        // feature sections (each only when non-empty), and the footer last.
        items = buildList {
            add(DividerItemData.DIVIDER)
            add(header)
            add(AdPrefsLabelData(R.string.eb_consent_ads_pref_purposes))
            addAll(purposeItems)
            if (specialPurposes.isNotEmpty()) {
                add(AdPrefsLabelData(R.string.eb_consent_ads_pref_special_purposes))
                specialPurposes.forEach { add(SpecialPurposeItemData(it)) }
            }
            if (features.isNotEmpty()) {
                add(AdPrefsLabelData(R.string.eb_consent_ads_pref_features))
                features.forEach { add(FeatureItemData(it)) }
            }
            add(FooterItemData.FOOTER)
        }
        // Publishes the first list; until this runs, purposeItems has no value.
        refresh()
    }

    fun refresh() {
        // toList makes a new list instance each time, so observers get a fresh list even though
        // the row objects are the same ones.
        mutableItems.value = items.toList()
    }

    fun setPurposeConsent(item: PurposeItemData, consent: Boolean) {
        // The row, the store and the header change together so they stay in step; the header uses
        // the same combined rule as init.
        item.isSelected = consent
        consentStore.purposesConsent.setConsent(item.purposeData.id, consent)
        header.isSelected = combined(items.filterIsInstance<PurposeItemData>().map { it.isSelected })
        consentStore.notifyChanged(true)
    }

    fun toggleExpanded(item: ExpandableItem) {
        item.isExpanded = !item.isExpanded
        refresh()
    }

    /** "Save and exit": the chosen purposes, vendors and analytics services; ACCEPTED when every one is chosen, PARTIAL otherwise. */
    fun saveConsent() {
        val purposes = consentStore.purposesConsent.ids()
        val vendors = consentStore.vendorsConsent().ids()
        // Checks against every purpose id and every vendor id. With purposes 1 to 3 all chosen but
        // one vendor off, the status is PARTIAL.
        val all = purposes.containsAll(consentStore.purposeIds) && vendors.containsAll(consentStore.vendorIds())
        val status = if (all) ConsentStatus.ACCEPTED else ConsentStatus.PARTIAL
        consentManager.savePurposes(status, purposes, vendors, consentStore.analyticsConsent)
        tracker.logAdPrefsSaved(status)
        router.navigator.close()
    }

    fun onBackPressed() {
        router.navigator.back()
    }

    fun onLinkClick(link: String) {
        // Any other link action is ignored here.
        if (LinkActionResolver.resolve(link) == `LinkAction$ScreenAction$open_leg_int`) {
            openPartners()
        }
    }

    fun openLearnMore(purpose: PurposeData) {
        router.navigator.openLearnMore(purpose)
    }

    fun openPartners() {
        router.navigator.openPartners()
    }

    private fun org.json.JSONObject.toPurpose(type: PurposeType): PurposeData {
        // Missing illustrations give an empty list. The !! holds because the size is 0 when the
        // array is null, so the lambda never runs.
        val illustrations = optJSONArray("illustrations")
        return PurposeData(
            type,
            getInt("id"),
            getString("name"),
            optString("description"),
            List(illustrations?.length() ?: 0) { illustrations!!.getString(it) },
        )
    }

    private companion object {
        /** true when all are on, false when all are off, null for a mix. */
        fun combined(states: List<Boolean>): Boolean? = when {
            // isNotEmpty is needed because all is true for an empty list. With no purposes, none
            // gives false instead of true.
            states.isNotEmpty() && states.all { it } -> true
            states.none { it } -> false
            else -> null
        }
    }
}

/** The consent-to-all toggle's state, kept with the screen's saved state. */
class SelectionStore(private val state: SavedStateHandle) {
    /**
     * Null when nothing has been saved yet, which makes init fall back to the purposes' combined
     * state.
     */
    fun selected(): Boolean? = state[KEY]

    fun select(selected: Boolean?) {
        state[KEY] = selected
    }

    /**
     * Same as select.
     */
    fun save(selected: Boolean?) = select(selected)

    private companion object {
        const val KEY = "consentToAll"
    }
}
