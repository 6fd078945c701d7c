package com.lorrafen.consent2.ui.adpreferences.partners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import b8.VendorListCache
import com.lorrafen.block.puzzle.games.R
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import consent.partners.PartnerHeaderData
import consent.partners.PartnerItem
import d9.ConsentRequestNavigator
import i9.ResourceProvider
import oj.ConsentStore
import oj.HeaderItem
import unnamed.AnalyticsItem
import unnamed.AnalyticsPartnerHeader
import unnamed.PartnerDescription

/**
 * The partners screen: the vendors of the cached vendor list, then the analytics partners, with a
 * switch each, filtered by the search query. The switches edit [consentStore], the choice the ad
 * preferences screen saves.
 */
class PartnersViewModel(
    vendorList: VendorListCache,
    val consentStore: ConsentStore,
    private val navigator: ConsentRequestNavigator,
    private val strings: ResourceProvider,
) : ViewModel() {

    private val partners: List<PartnerItem> = vendorList.section("vendors").map {
        val id = it.getInt("id")
        val privacy = it.optJSONArray("urls")?.optJSONObject(0)?.optString("privacy")
        PartnerItem(id, it.optString("name"), privacy?.takeIf { url -> url.isNotEmpty() }, id in consentStore.vendorsConsent())
    }

    /**
     * The analytics services: on as last answered (on before any answer); a service can be
     * switched only while every purpose it needs is chosen.
     */
    private val analyticsPartners: List<AnalyticsItem> = AnalyticsData.getAnalyticsList().map {
        val allowed = consentStore.purposesConsent.ids().containsAll(it.purposes)
        AnalyticsItem(it, allowed && consentStore.analyticsConsent[it.analytics.key] != false, allowed)
    }

    private val analyticsHeader = AnalyticsPartnerHeader(PartnerDescription(R.string.eb_consent_privacy_analytics_partners_dsc), false)

    /** The "all partners" switch: on when every partner is, off when none is, null for a mix. */
    val header = PartnerHeaderData(null)

    private var query = ""

    private val mutableItems = MutableLiveData<List<HeaderItem>>()
    val items: LiveData<List<HeaderItem>> get() = mutableItems

    init {
        refresh()
    }

    fun onQueryChanged(text: String) {
        query = text.trim()
        refresh()
    }

    fun setPartnerConsent(item: PartnerItem, consent: Boolean) {
        (partners.find { it.id == item.id } ?: item).isSelected = consent
        consentStore.vendorsConsent().setConsent(item.id, consent)
        refresh()
    }

    internal fun setAnalyticsConsent(item: AnalyticsItem, consent: Boolean) {
        if (!item.allowed) return
        item.enabled = consent
        consentStore.analyticsConsent[item.key] = consent
        refresh()
    }

    /** The header switch turns every partner on or off, also those the search hides. */
    fun setAllConsent(consent: Boolean) {
        partners.forEach {
            it.isSelected = consent
            consentStore.vendorsConsent().setConsent(it.id, consent)
        }
        analyticsPartners.filter { it.allowed }.forEach {
            it.enabled = consent
            consentStore.analyticsConsent[it.key] = consent
        }
        refresh()
    }

    fun openPrivacyPolicy(item: PartnerItem) {
        navigator.openUrl(item.name, item.privacyPolicyUrl ?: return)
    }

    internal fun openPrivacyPolicy(item: AnalyticsItem) {
        navigator.openUrl(strings.getString(item.data.titleResId), item.data.privacyPolicyUrl ?: return)
    }

    internal fun analyticsTitle(item: AnalyticsItem): String = strings.getString(item.data.titleResId)

    fun onBackPressed() {
        navigator.back()
    }

    private fun refresh() {
        val states = partners.map { it.isSelected } + analyticsPartners.filter { it.allowed }.map { it.enabled }
        header.isSelected = when {
            states.isNotEmpty() && states.all { it } -> true
            states.none { it } -> false
            else -> null
        }
        val analytics = analyticsPartners.filter { query.isEmpty() || analyticsTitle(it).contains(query, ignoreCase = true) }
        mutableItems.value = partners.filter { query.isEmpty() || it.name.contains(query, ignoreCase = true) }
            .map { it.copy() } + (if (analytics.isEmpty()) emptyList() else listOf(analyticsHeader)) + analytics
    }
}
