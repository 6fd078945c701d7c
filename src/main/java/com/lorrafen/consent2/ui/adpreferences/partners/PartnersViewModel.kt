package com.lorrafen.consent2.ui.adpreferences.partners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import b8.VendorListCache
import consent.partners.PartnerHeaderData
import consent.partners.PartnerItem
import d9.ConsentRequestNavigator
import oj.ConsentStore

/**
 * The partners screen: the vendors of the cached vendor list with a switch each, filtered by the
 * search query. The switches edit [consentStore], the choice the ad preferences screen saves.
 */
class PartnersViewModel(
    vendorList: VendorListCache,
    val consentStore: ConsentStore,
    private val navigator: ConsentRequestNavigator,
) : ViewModel() {

    private val partners: List<PartnerItem> = vendorList.section("vendors").map {
        val id = it.getInt("id")
        val privacy = it.optJSONArray("urls")?.optJSONObject(0)?.optString("privacy")
        PartnerItem(id, it.optString("name"), privacy?.takeIf { url -> url.isNotEmpty() }, id in consentStore.vendorsConsent())
    }

    /** The "all partners" switch: on when every partner is, off when none is, null for a mix. */
    val header = PartnerHeaderData(null)

    private var query = ""

    private val mutableItems = MutableLiveData<List<PartnerItem>>()
    val items: LiveData<List<PartnerItem>> get() = mutableItems

    init {
        refresh()
    }

    fun onQueryChanged(text: String) {
        query = text.trim()
        refresh()
    }

    fun setPartnerConsent(item: PartnerItem, consent: Boolean) {
        item.isSelected = consent
        consentStore.vendorsConsent().setConsent(item.id, consent)
        refresh()
    }

    /** The header switch turns every partner on or off, also those the search hides. */
    fun setAllConsent(consent: Boolean) {
        partners.forEach {
            it.isSelected = consent
            consentStore.vendorsConsent().setConsent(it.id, consent)
        }
        refresh()
    }

    fun openPrivacyPolicy(item: PartnerItem) {
        navigator.openUrl(item.name, item.privacyPolicyUrl ?: return)
    }

    fun onBackPressed() {
        navigator.back()
    }

    private fun refresh() {
        header.isSelected = when {
            partners.isNotEmpty() && partners.all { it.isSelected } -> true
            partners.none { it.isSelected } -> false
            else -> null
        }
        mutableItems.value = partners.filter { query.isEmpty() || it.name.contains(query, ignoreCase = true) }
            .map { it.copy() }
    }
}
