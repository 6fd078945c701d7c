/*
 * Shows the view model's header switch at position 0 and the submitted items after it, so item i
 * sits at position i + 1. Each row's switch calls back into the view model. Rows are recycled, so
 * each bind first clears the old switch listener, then sets the state, then attaches the new
 * listener.
 */
package com.lorrafen.consent2.ui.adpreferences.partners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrafen.block.puzzle.games.R
import consent.partners.PartnerItem
import oj.HeaderItem
import unnamed.AnalyticsItem
import unnamed.AnalyticsPartnerHeader
import unnamed.PartnerHeaderViewHolder

/** The "all partners" row, then one row per partner shown, and the analytics partners' section. */
class PartnersAdapter(private val viewModel: PartnersViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var partners: List<HeaderItem> = emptyList()

    /**
     * Keeps the given list as is and redraws every row without computing a diff.
     */
    fun submitList(items: List<HeaderItem>) {
        partners = items
        notifyDataSetChanged()
    }

    /**
     * One more than the items, for the header row, so an empty list still shows the header.
     */
    override fun getItemCount(): Int = partners.size + 1

    /**
     * Position 0 takes the header's own view type; position 3, for example, takes the type of
     * partners[2].
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) viewModel.header.viewType else partners[position - 1].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Checked before the header's type, so type 6 always gets a PartnerHeaderViewHolder.
        if (viewType == ANALYTICS_HEADER) return PartnerHeaderViewHolder(parent)
        // Every other type except the header's gets the partner row layout, and both are bound
        // through RowHolder.
        val layout = if (viewType == viewModel.header.viewType) R.layout.eb_consent_iab_partner_header else R.layout.eb_consent_partner_item
        return RowHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is PartnerHeaderViewHolder) {
            // This holder's position is an item's, so the item is read at position - 1 and must be
            // an AnalyticsPartnerHeader.
            val header = partners[position - 1] as AnalyticsPartnerHeader
            viewHolder.binding.subtitleView.setText(header.description.strId)
            viewHolder.binding.rootView.visibility = if (header.pendingRestart) View.VISIBLE else View.GONE
            return
        }
        val holder = viewHolder as RowHolder
        // Cleared before isChecked is set, so a listener left from another row doesn't fire for
        // this one.
        holder.switch.setOnCheckedChangeListener(null)
        if (position == 0) {
            val header = viewModel.header
            holder.title.setText(header.checkboxTitleId)
            holder.switch.isEnabled = true
            // isSelected is nullable, and null, for a mixed selection, shows as unchecked.
            holder.switch.isChecked = header.isSelected == true
            holder.switch.setOnCheckedChangeListener { _, checked -> viewModel.setAllConsent(checked) }
            return
        }
        val row = partners[position - 1]
        if (row is AnalyticsItem) {
            holder.title.text = viewModel.analyticsTitle(row)
            holder.switch.isChecked = row.enabled
            // A service that isn't allowed keeps its shown state but cannot be switched.
            holder.switch.isEnabled = row.allowed
            holder.switch.setOnCheckedChangeListener { _, checked -> viewModel.setAnalyticsConsent(row, checked) }
            // privacyPolicyLink is null when the row's layout lacks that view, and then the link
            // setup is skipped.
            holder.privacyPolicyLink?.visibility = if (row.data.privacyPolicyUrl != null) View.VISIBLE else View.GONE
            holder.privacyPolicyLink?.setOnClickListener { viewModel.openPrivacyPolicy(row) }
            return
        }
        val item = row as PartnerItem
        holder.switch.isEnabled = true
        holder.title.text = item.name
        holder.switch.isChecked = item.isSelected
        holder.switch.setOnCheckedChangeListener { _, checked -> viewModel.setPartnerConsent(item, checked) }
        holder.privacyPolicyLink?.visibility = if (item.privacyPolicyUrl != null) View.VISIBLE else View.GONE
        holder.privacyPolicyLink?.setOnClickListener { viewModel.openPrivacyPolicy(item) }
    }

    private companion object {
        /** The view type of [AnalyticsPartnerHeader]. */
        const val ANALYTICS_HEADER = 6
    }

    /**
     * The title and switch must exist in both row layouts; the privacy link is optional.
     */
    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.requireViewById(R.id.titleText)
        val switch: Switch = view.requireViewById(R.id.mainSwitch)
        val privacyPolicyLink: TextView? = view.findViewById(R.id.privacyPolicyLink)
    }
}
