/*
 * Handles a switch toggle in the consent lists, picking its action by the kind byte given at
 * construction. Kinds 0 and 1 pass a partner item to the PartnersViewModel. Kind 2 flips the
 * analytics master switch and rewrites vendor, purpose, partner and analytics consent state to
 * match. Any other kind toggles a header group in AdPreferencesPresenter. Owner and item are cast
 * to the types each kind expects, so a mismatched kind throws ClassCastException. isChecked is
 * ignored: the new value always comes from the item's stored state.
 */
package unnamed

import android.widget.CompoundButton

class ConsentToggleListener(
    private val owner: ConsentListAdapter,
    private val item: ConsentListItem,
    private val kind: Byte
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind.toInt()) {
            0 -> {
                val viewModel = owner as PartnersViewModel
                val partnerItem = item as PartnerItem
                viewModel.setItemState(partnerItem)
            }

            1 -> {
                val viewModel = owner as PartnersViewModel
                val partnerItem = item as OtherPartnerItem
                viewModel.setItemState(partnerItem)
            }

            2 -> {
                val viewModel = owner as PartnersViewModel
                val analyticsItem = item as AnalyticsItem
                val cm = viewModel.consentState
                // Computed once before any state changes, so every later step sees purpose consent
                // as it stood before the toggle.
                val hasConsentPurposes = viewModel.allAllowed(PurposeFilter.purposeIds)
                val v = analyticsItem.enabled
                // Toggling flips the current state; an unset state counts as "off"
                val newValue = when (v) {
                    true -> false
                    false, null -> true
                }
                // The event records the chosen action and the pre-toggle state; enabled is not
                // assigned until the item loop further down.
                viewModel.consent.apply {
                    val oldValue = analyticsItem.enabled
                    val eb = EventBuilder("gdpr_ads_partners_action", false, false)
                    analyticsLog.decorate(eb)
                    eb.put(if (newValue) "accept" else "reject", "action")
                    eb.put(ConsentAnalytics.stateOf(oldValue), "state")
                    eventSink.send(eb.build())
                }
                // When turning on, a vendor with vendor consent gets purpose consent if any of its
                // purposes is allowed, and other vendors get false; for example, a vendor with
                // purposes 1 and 3 where only 3 is allowed ends up true.
                if (newValue) {
                    cm.vendorList.forEach { vendor ->
                        if (cm.vendorsConsent.contains(vendor.id)) {
                            val ids = vendor.purposes.map { it.id }
                            val any = viewModel.anyAllowed(ids)
                            cm.purposesConsent.set(vendor.id, any)
                            cm.hasChanges = true
                        } else {
                            cm.purposesConsent.set(vendor.id, false)
                            cm.hasChanges = true
                        }
                    }
                } else {
                    // Turning off writes false only for vendors listed in vendorsConsent; other
                    // purposesConsent entries keep their values.
                    val iterator = cm.vendorsConsent.iterator()
                    while (iterator.hasNext()) {
                        val vendorId = iterator.next()
                        cm.purposesConsent.set(vendorId, newValue)
                    }
                    cm.hasChanges = true
                }
                // Each legitimate-interest purpose is allowed only if the toggle is on and all
                // consent purposes are allowed; turning on while one of them is denied still
                // writes false.
                cm.legIntPurposes.forEach { purpose ->
                    val purposeAllowed = newValue && hasConsentPurposes
                    val states = cm.legIntPurposeStates
                    states.values[purpose.id] = purposeAllowed
                    states.changes[purpose.id] = purposeAllowed
                    states.isChanged = true
                }
                cm.partners.forEach { partner ->
                    val allowed = newValue && viewModel.isIdAllowed(partner.id, hasConsentPurposes)
                    val states = cm.partnerStates
                    states.values[partner.id] = allowed
                    states.changes[partner.id] = allowed
                    states.isChanged = true
                }
                cm.lockedAnalytics.forEach { analytic ->
                    val value = newValue && viewModel.allAllowed(analytic.purposes)
                    cm.setLockedAnalyticsConsent(analytic, value)
                }
                // Selectable legitimate-interest analytics are only switched on here; turning off
                // leaves them unchanged.
                if (newValue) {
                    cm.selectableLegIntAnalytics.forEach { analytic ->
                        cm.setLockedAnalyticsLegIntConsent(analytic, true)
                    }
                }
                // Every list item is refreshed from the updated state before updateVisibleItems
                // runs; VendorItem reads the purpose consent written above.
                val iterator = viewModel.items.listIterator()
                while (iterator.hasNext()) {
                    val state = iterator.next()
                    if (state is AnalyticsItem) {
                        state.enabled = newValue
                    } else if (state is VendorItem) {
                        state.primaryValue = cm.purposesConsent.get(state.partner.id)
                    } else if (state is OtherPartnerItem) {
                        state.selected = newValue && hasConsentPurposes
                    } else if (state is PartnerItem) {
                        state.selected = newValue && viewModel.isIdAllowed(state.data.id, hasConsentPurposes)
                    } else if (state is LabelItem) {
                        // A missing map entry shows as off.
                        state.enabled = cm.analyticsConsent[state.data] ?: false
                        state.flag = cm.analyticsLegIntConsent[state.data] ?: false
                    }
                }
                viewModel.updateVisibleItems()
            }

            else -> {
                val presenter = owner as AdPreferencesPresenter
                val data = item as ConsentHeaderItem
                val cm = presenter.consentState
                val v = data.enabled
                // Same flip rule as kind 2: true becomes false, and false or unset becomes true.
                val newValue = when (v) {
                    true -> false
                    false, null -> true
                }
                val old = data.items
                val oldSz = old.size
                // Every child setting and the header itself take the same new value.
                for (i in 0 until oldSz) {
                    val si = old[i]
                    cm.settings.set(si.data.id, newValue)
                    si.enabled = newValue
                }
                data.enabled = newValue
                // Throws if purposeItems holds no AdPrefsHeaderData, because a null result cannot
                // be cast to the non-null type.
                val headerData = presenter.purposeItems.firstOrNull { it is AdPrefsHeaderData } as AdPrefsHeaderData
                val ids = cm.selectableVendorIds
                val settings = cm.settings
                // The header state is recomputed from the settings of every selectable vendor id,
                // not just this group's items.
                headerData.state = combinedState(ids.map { id -> settings.get(id) })
                presenter.updateItems()
                cm.markModified(false)
            }
        }
    }
}
