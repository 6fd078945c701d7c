/*
 * Builds the state of a partner-consent list screen and keeps it in sync with consentState. On
 * construction it puts TCF vendors, ad tech providers, agap partners and analytics partners into
 * one flat item list, then posts the visible part through a main-thread value holder. Items that
 * share an agap id are linked in dependentsById, so toggling one flips and saves them all before
 * the header's overall switch is recomputed. Properties are initialized in source order, so the
 * lookup maps exist before displayItems is built, and init posts only after that.
 */
package unnamed

import com.lorrafen.block.puzzle.games.R
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import com.lorrafen.consent2.ui.base.navigation.NavigationAction
import java.util.logging.Level

class PartnersViewModel(
    host: PointerId,
    val consent: AppInitializer,
    val analytics: AnalyticsTracker,
    val consentState: VendorConsentManager
) : PrefsHost(host) {

    var listener: ActiveJob? = null

    /**
     * Observers read the same holder through items; updateVisibleItems is the only shown writer.
     */
    val itemsHolder = MainThreadPostedValue<List<Any>>()
    val items: MainThreadPostedValue<List<Any>> = itemsHolder

    // agap id -> dependent items
    val dependentsById = hashMapOf<Int, MutableSet<DataItem>>().apply {
        // tcf vendors
        val std1 = consentState.agapIdsByVendor().values
        putAll(std1.associateWithTo(mutableMapOf()) { mutableSetOf<DataItem>() })

        // google ad tech providers
        val vendorIds = consentState.adTechProviders().mapNotNull { it.agapId }
        putAll(vendorIds.associateWithTo(mutableMapOf()) { mutableSetOf<DataItem>() })

        // analytics partners
        val otherIds = consentState.analyticsPartners().mapNotNull { it.agapId }
        putAll(otherIds.associateWithTo(mutableMapOf()) { mutableSetOf<DataItem>() })
    }

    // agap id -> purposes of the tcf vendor
    val purposesByVendor = hashMapOf<Int, List<Int>>().apply {
        putAll(
            consentState.tcfVendors().mapNotNull {
                // TCF vendors without an agap id mapping are left out, so isIdAllowed returns
                // false for them unless analytics purposes allow them.
                val key = consentState.agapIdsByVendor()[it.id] ?: return@mapNotNull null
                val purposes = it.purposes.map { it.purposeId }
                key to purposes
            }
        )
    }

    // agap id -> purposes of the analytics partner
    val purposesByAnalytics = hashMapOf<Int, List<Int>>().apply {
        putAll(
            consentState.analyticsPartners().mapNotNull {
                // Pairs are put in order, so if two partners share an agap id, the later partner's
                // purposes replace the earlier ones.
                val key = it.agapId ?: return@mapNotNull null
                key to it.purposes.toList()
            }
        )
    }

    /**
     * When all is true, every id passes. Otherwise the id needs a TCF vendor entry whose purposes
     * pass anyAllowed, or an analytics entry whose purposes pass allAllowed. An id in neither map,
     * say 42, gives false.
     */
    fun isIdAllowed(i: Int, all: Boolean): Boolean {
        if (!all) {
            if (purposesByVendor[i]?.anyAllowed() != true) {
                if (purposesByAnalytics[i]?.allAllowed() != true) {
                    return false
                }
            }
        }

        return true
    }

    fun Collection<Number>.allAllowed(): Boolean {
        val filter = consentState.purposeConsents()
        // Counts as allowed only when commonValue over the purposes' enabled flags yields exactly
        // true.
        return StateLists.commonValue(map { filter.isEnabled(it.toInt()) }) == true
    }

    // true unless every purpose is disabled
    fun Collection<Number>.anyAllowed(): Boolean {
        val filter = consentState.purposeConsents()
        // Any result other than false counts as allowed, including null.
        return StateLists.commonValue(map { filter.isEnabled(it.toInt()) }) != false
    }

    /**
     * Built once at construction. Item order sets on-screen order: spacer, overall header,
     * description, vendors, ad tech providers, agap partners, analytics partners, spacer.
     */
    val displayItems = mutableListOf<Any>().also { items ->
        val stdPurposesAllowed = PurposeFilter.standardPurposeIds.allAllowed()
        items += SpaceItem()
        // Runs before any toggle, so the header starts from the stored consents.
        val allEnabled = computeAllEnabled()
        items += PartnerHeaderData(1).apply {
            all = allEnabled
        }
        val privacy = LinkSpan(
            textId = R.string.eb_consent_ads_privacy_policy,
            linkAction = LinkAction.UrlAction.open_privacy_url.action
        )
        items += PartnersItem(
            DescriptionData(
                strId = R.string.eb_consent_ads_pref_partners_dsc,
                links = arrayOf(privacy)
            )
        )

        // vendors
        items += consentState.tcfVendors().map {
            val allowed = it.purposes.map { it.purposeId }.anyAllowed()
            val listed = consentState.vendorIds().contains(it.id)
            // A vendor shows as on only if its purposes pass anyAllowed and its stored consent is
            // enabled. A stored consent alone is not enough.
            val on = allowed && consentState.vendorConsents().isEnabled(it.id)
            val locked = consentState.lockedVendors().isEnabled(it.id)
            VendorItem(
                on,
                consentState.agapIdsByVendor()[it.id],
                listed,
                allowed,
                locked,
                it,
                consentState.purposeConsents()
            ).apply {
                // Items without an agap id return early and never join a group, so toggling them
                // affects only themselves.
                dependentsById.compute(id ?: return@apply) { _, set ->
                    val res = set ?: mutableSetOf<DataItem>()
                    res.add(this)
                    return@compute res
                }
            }
        }

        items += PartnersSectionHeader(
            R.string.eb_consent_ads_pref_other_partners,
            DescriptionData(R.string.eb_consent_ads_pref_other_partners_dsc, links = emptyArray()),
            "OtherPartnersHeader"
        )

        // google ad tech providers
        items += consentState.adTechProviders().map {
            OtherPartnerItem(
                consentState.adTechConsents()[it.id] ?: false,
                stdPurposesAllowed,
                it
            ).apply {
                dependentsById.compute(provider.agapId ?: return@apply) { _, set ->
                    val res = set ?: mutableSetOf<DataItem>()
                    res.add(this)
                    return@compute res
                }
            }
        }

        // agap-list items
        items += PartnersSectionHeader(
            R.string.eb_consent_tcf_agap_title,
            DescriptionData(
                R.string.eb_consent_tcf_agap_description,
                links = arrayOf(
                    LinkSpan(
                        textId = R.string.eb_consent_tcf_agap_description_1,
                        linkAction = LinkAction.UrlAction.open_agap_policy.action
                    )
                )
            ),
            "AgapPartnersHeader"
        )

        // Agap partners are sorted by name ignoring case before mapping. The sequence is built in
        // full by the += assignment.
        items += consentState.agapPartners().asSequence()
            .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
            .map { i ->
                val isAllowed = isIdAllowed(i.id, stdPurposesAllowed)
                PartnerItem(
                    consentState.agapConsents()[i.id] ?: false,
                    isAllowed,
                    i
                ).apply {
                    // computeIfPresent adds a partner only when its id was seeded from another
                    // source. Partners with other ids stay out of dependentsById, so setItemState
                    // falls back to toggling the partner alone. itemId() must not be null here.
                    dependentsById.computeIfPresent(itemId()!!) { _, set ->
                        set.add(this)
                        return@computeIfPresent set
                    }
                }
            }

        items += AnalyticsPartnerHeader(
            DescriptionData(
                strId = R.string.eb_consent_privacy_analytics_partners_dsc,
                links = arrayOf(
                    LinkSpan(
                        textId = R.string.eb_consent_privacy_analytics_partners_dsc_1,
                        linkAction = LinkAction.UrlAction.open_privacy_url.action
                    )
                )
            ),
            consentState.showAnalyticsFooter()
        )

        // Analytics partners whose isVisible is false get no item at all. That differs from other
        // items, which are only filtered at publish time.
        items += consentState.analyticsPartners()
            .filter { it.isVisible }
            .map {
                val allowed = consentState.primaryAnalytics().contains(it)
                val allAllowed = it.purposes.allAllowed()
                val on = consentState.primaryAnalyticsStates()[it] ?: false
                // The locked flag comes from secondaryAnalyticsStates, with a missing entry
                // counting as false.
                val locked = consentState.secondaryAnalyticsStates()[it] ?: false
                AnalyticsItem(
                    on,
                    allowed,
                    allAllowed,
                    locked,
                    it
                ).apply {
                    data.agapId?.let { agapId ->
                        dependentsById.compute(agapId) { _, set ->
                            val res = set ?: mutableSetOf<DataItem>()
                            res.add(this)
                            return@compute res
                        }
                    }
                }
            }

        items += SpaceItem()
    }

    init {
        updateVisibleItems()
    }

    fun openUrl(title: String?, url: String) {
        // Only a call made while isLoaded is true navigates, and it clears the flag first, so
        // repeated taps do not open several pages.
        if (this.isLoaded) {
            isLoaded = false
            ((host as PointerId).router as HubRouter).openWeb(title, url)
        }
    }

    override fun onLinkAction(action: String) {
        val linkAction = NavigationAction.getLinkAction(action)
        // Only TitledUrlScreen actions navigate. They are tracked under "ads_vendors", and the
        // title comes from consent.getString.
        when (linkAction is TitledUrlScreen) {
            true -> {
                if (isLoaded) {
                    isLoaded = false
                    ((host as PointerId).router as HubRouter).apply {
                        // Repeats the type check inside the apply block so the title and url
                        // properties can be read.
                        linkAction as TitledUrlScreen
                        analytics.trackLinkClick(linkAction.url, "ads_vendors")
                        openWeb(
                            title = consent.getString(linkAction.titleResId),
                            url = linkAction.url
                        )
                    }
                }
            }
            else -> {
                // Unsupported actions are only logged, at CONFIG level, and only when the log is
                // enabled.
                val log = CcpaLogs.log
                val level = Level.CONFIG
                if (log.enabled) {
                    log.logger.log(
                        level,
                        "PartnersViewModel action=$action and " +
                                "linkAction=$linkAction should be implemented"
                    )
                }
            }
        }
    }

    fun updateVisibleItems() {
        // Every display item must implement ToggleInfo, or this cast throws.
        val visible = displayItems.filter { (it as ToggleInfo).isVisible }
        itemsHolder.postValue(visible)
    }

    /**
     * Gives the overall header's tri-state value. It returns null as soon as commonValue yields
     * null for ad tech providers, listed TCF vendors or agap partners.
     */
    fun computeAllEnabled(): Boolean? {
        return consentState
            .run {
                val agpsOn = StateLists.commonValue(
                    adTechProviders().map { adTechConsents()[it.id] ?: false }
                ) ?: return null
                val consents = vendorConsents()
                val tcfVendorsOn = StateLists.commonValue(
                    vendorIds().map { consents.isEnabled(it) }
                ) ?: return null
                // Missing states count as off. An empty primary or secondary list passes, because
                // all() on an empty list is true.
                val analyticsOn = primaryAnalytics().all { primaryAnalyticsStates()[it] ?: false } &&
                        secondaryAnalytics().all { secondaryAnalyticsStates()[it] ?: false }
                val stdVendorsOn = StateLists.commonValue(
                    agapPartners().map { agapConsents()[it.id] ?: false }
                ) ?: return null

                return@run when {
                    // When the standard purposes are not all allowed, only the TCF vendor value
                    // decides. For example, with all ad tech off and vendors on, the result is
                    // true.
                    !PurposeFilter.standardPurposeIds.allAllowed() -> tcfVendorsOn
                    agpsOn && tcfVendorsOn && analyticsOn && stdVendorsOn -> true
                    else -> false
                }
            }
    }

    fun toggleExpanded(data: PartnerHeader) {
        // Visibility may change after the flip, so the list is posted again.
        data.setExpanded(!data.isExpanded())
        updateVisibleItems()
    }

    fun setItemState(item: DataItem) {
        // The whole group takes the opposite of the tapped item's state, even members whose own
        // state differs.
        val newState = !item.isOn()
        // An id with no entry, including a null id, toggles only the tapped item.
        val items = dependentsById[item.itemId()] ?: setOf(item)
        val log = CcpaLogs.log
        val level = Level.CONFIG
        if (log.enabled) {
            log.logger.log(level, "set state $newState for items: ${items.map { it.name }}")
        }

        items.forEach {
            it.setOn(newState)
            when (it) {
                is VendorItem -> consentState.apply {
                    vendorConsents().setEnabled(it.vendor.id, newState)
                    vendorsChanged = true
                }
                is OtherPartnerItem -> consentState.apply {
                    val states = adTechConsents()
                    val id = it.provider.id
                    // Current and pending values are both written, and the changed flag is set so
                    // the change is picked up later.
                    states.current[id] = newState
                    states.pending[id] = newState
                    states.changed = true
                }
                is AnalyticsItem -> consentState.setAnalyticsState(it.data, newState)
                is PartnerItem -> consentState.apply {
                    val states = agapConsents()
                    val id = it.partner.id
                    states.current[id] = newState
                    states.pending[id] = newState
                    states.changed = true
                }
            }
        }

        // The header is found by type in displayItems. displayItems always adds one, so the cast
        // holds. Its value is recomputed after every toggle, before the list is posted again.
        val all = displayItems.firstOrNull { it is PartnerHeaderData }
        (all as PartnerHeaderData).all = computeAllEnabled()
        updateVisibleItems()
    }
}
