package com.lorrafen.consent2.ui.adpreferences.partners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrafen.block.puzzle.games.R
import consent.partners.PartnerItem

/** The "all partners" row, then one row per partner shown. */
class PartnersAdapter(private val viewModel: PartnersViewModel) : RecyclerView.Adapter<PartnersAdapter.RowHolder>() {

    private var partners: List<PartnerItem> = emptyList()

    fun submitList(items: List<PartnerItem>) {
        partners = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = partners.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) viewModel.header.viewType else partners[position - 1].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val layout = if (viewType == viewModel.header.viewType) R.layout.eb_consent_iab_partner_header else R.layout.eb_consent_partner_item
        return RowHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.switch.setOnCheckedChangeListener(null)
        if (position == 0) {
            val header = viewModel.header
            holder.title.setText(header.checkboxTitleId)
            holder.switch.isChecked = header.isSelected == true
            holder.switch.setOnCheckedChangeListener { _, checked -> viewModel.setAllConsent(checked) }
            return
        }
        val item = partners[position - 1]
        holder.title.text = item.name
        holder.switch.isChecked = item.isSelected
        holder.switch.setOnCheckedChangeListener { _, checked -> viewModel.setPartnerConsent(item, checked) }
        holder.privacyPolicyLink?.visibility = if (item.privacyPolicyUrl != null) View.VISIBLE else View.GONE
        holder.privacyPolicyLink?.setOnClickListener { viewModel.openPrivacyPolicy(item) }
    }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.requireViewById(R.id.titleText)
        val switch: Switch = view.requireViewById(R.id.mainSwitch)
        val privacyPolicyLink: TextView? = view.findViewById(R.id.privacyPolicyLink)
    }
}
